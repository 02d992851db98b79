package lotus.domino.local;

/**
 * A local Log, held by its handle in the native runtime.
 */
public class Log extends Base implements lotus.domino.Log {

    Log(long handle) {
        super(handle);
    }

}
