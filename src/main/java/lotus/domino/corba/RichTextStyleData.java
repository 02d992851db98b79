package lotus.domino.corba;

/**
 * The IDL definition of the values of a DOM rich text style.
 */
public final class RichTextStyleData implements org.omg.CORBA.portable.IDLEntity
{
    public int bold;
    public int italic;
    public int fontSize;
    public int color;

    public RichTextStyleData ()
    {
    }

    public RichTextStyleData (int bold, int italic, int fontSize, int color)
    {
        this.bold = bold;
        this.italic = italic;
        this.fontSize = fontSize;
        this.color = color;
    }

} // RichTextStyleData
