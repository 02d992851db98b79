package lotus.domino.local;

/**
 * A local DbDirectory, held by its handle in the native runtime.
 */
public class DbDirectory extends Base implements lotus.domino.DbDirectory {

    DbDirectory(long handle) {
        super(handle);
    }

}
