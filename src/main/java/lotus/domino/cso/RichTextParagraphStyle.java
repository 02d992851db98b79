package lotus.domino.cso;

/**
 * A rich text paragraph style, held as the values the server gave it.
 */
public class RichTextParagraphStyle extends Base implements lotus.domino.RichTextParagraphStyle
{
  final lotus.domino.corba.RichTextParagraphStyleData data;

  RichTextParagraphStyle(Session session, lotus.domino.corba.RichTextParagraphStyleData data)
  {
    super(null, session);
    this.data = data;
  }
}
