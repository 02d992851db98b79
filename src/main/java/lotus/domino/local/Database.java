package lotus.domino.local;

/**
 * A local Database, held by its handle in the native runtime.
 */
public class Database extends Base implements lotus.domino.Database {

    Database(long handle) {
        super(handle);
    }

}
