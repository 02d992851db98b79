package lotus.domino.cso;

/**
 * A date-time: the instant it holds and, when the server made one, its server object.
 */
public class DateTime extends Base implements lotus.domino.DateTime
{
  final lotus.domino.corba.DateTime data;

  DateTime(Session session, lotus.domino.corba.IDateTime rDateTime, lotus.domino.corba.DateTime data)
  {
    super(rDateTime, session);
    this.data = data;
  }
}
