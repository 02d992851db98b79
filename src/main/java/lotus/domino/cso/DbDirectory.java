package lotus.domino.cso;

/**
 * A remote database directory, held by its server object.
 */
public class DbDirectory extends Base implements lotus.domino.DbDirectory
{

  DbDirectory(Session session, lotus.domino.corba.IDbDirectory rDbDirectory)
  {
    super(rDbDirectory, session);
  }
}
