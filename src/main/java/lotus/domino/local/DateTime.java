package lotus.domino.local;

/**
 * A local DateTime, held by its handle in the native runtime.
 */
public class DateTime extends Base implements lotus.domino.DateTime {

    DateTime(long handle) {
        super(handle);
    }

}
