package lotus.domino.cso;

/**
 * A registration object; it is built on the client, as no operation makes one.
 */
public class Registration extends Base implements lotus.domino.Registration
{

  Registration(Session session)
  {
    super(null, session);
  }
}
