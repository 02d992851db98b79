package lotus.domino.local;

/**
 * A local Registration, held by its handle in the native runtime.
 */
public class Registration extends Base implements lotus.domino.Registration {

    Registration(long handle) {
        super(handle);
    }

}
