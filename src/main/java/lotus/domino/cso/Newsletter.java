package lotus.domino.cso;

/**
 * A remote newsletter, held by its server object.
 */
public class Newsletter extends Base implements lotus.domino.Newsletter
{

  Newsletter(Session session, lotus.domino.corba.INewsletter rNewsletter)
  {
    super(rNewsletter, session);
  }
}
