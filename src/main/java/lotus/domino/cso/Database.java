package lotus.domino.cso;

/**
 * A remote database, held by its server object, with the names it was opened with.
 */
public class Database extends Base implements lotus.domino.Database
{
  final String server;
  final String fileName;

  Database(Session session, lotus.domino.corba.IBase rDatabase, String server, String fileName)
  {
    super(rDatabase, session);
    this.server = server;
    this.fileName = fileName;
  }
}
