package lotus.domino.local;

/**
 * A local International, held by its handle in the native runtime.
 */
public class International extends Base implements lotus.domino.International {

    International(long handle) {
        super(handle);
    }

}
