package lotus.domino.cso;

/**
 * The international settings; built on the client, as no operation reads them.
 */
public class International extends Base implements lotus.domino.International
{

  International(Session session)
  {
    super(null, session);
  }
}
