package lotus.domino.local;

/**
 * A local Name, held by its handle in the native runtime.
 */
public class Name extends Base implements lotus.domino.Name {

    Name(long handle) {
        super(handle);
    }

}
