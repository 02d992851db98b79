package lotus.domino.local;

/**
 * A local Newsletter, held by its handle in the native runtime.
 */
public class Newsletter extends Base implements lotus.domino.Newsletter {

    Newsletter(long handle) {
        super(handle);
    }

}
