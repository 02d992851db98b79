package lotus.domino.corba;

/**
 * The IDL definition of a DOM database reference, with the names it was opened with.
 */
public final class DbCache implements org.omg.CORBA.portable.IDLEntity
{
    public IDatabase db;
    public String server;
    public String fileName;

    public DbCache ()
    {
    }

    public DbCache (IDatabase db, String server, String fileName)
    {
        this.db = db;
        this.server = server;
        this.fileName = fileName;
    }

} // DbCache
