package lotus.domino.corba;

/**
 * The IDL definition of the values of a DOM rich text paragraph style.
 */
public final class RichTextParagraphStyleData implements org.omg.CORBA.portable.IDLEntity
{
    public int alignment;
    public int leftMargin;
    public int spacingAbove;

    public RichTextParagraphStyleData ()
    {
    }

    public RichTextParagraphStyleData (int alignment, int leftMargin, int spacingAbove)
    {
        this.alignment = alignment;
        this.leftMargin = leftMargin;
        this.spacingAbove = spacingAbove;
    }

} // RichTextParagraphStyleData
