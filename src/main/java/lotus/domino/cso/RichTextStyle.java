package lotus.domino.cso;

/**
 * A rich text style, held as the values the server gave it.
 */
public class RichTextStyle extends Base implements lotus.domino.RichTextStyle
{
  final lotus.domino.corba.RichTextStyleData data;

  RichTextStyle(Session session, lotus.domino.corba.RichTextStyleData data)
  {
    super(null, session);
    this.data = data;
  }
}
