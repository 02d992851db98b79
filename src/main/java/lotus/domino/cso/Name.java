package lotus.domino.cso;

/**
 * A name, held as the parts the server split it into.
 */
public class Name extends Base implements lotus.domino.Name
{
  final lotus.domino.corba.NameData data;

  Name(Session session, lotus.domino.corba.NameData data)
  {
    super(null, session);
    this.data = data;
  }
}
