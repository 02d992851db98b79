package lotus.domino.cso;

/**
 * A remote log, held by its server object.
 */
public class Log extends Base implements lotus.domino.Log
{

  Log(Session session, lotus.domino.corba.ILog rLog)
  {
    super(rLog, session);
  }
}
