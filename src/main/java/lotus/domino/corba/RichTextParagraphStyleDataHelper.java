/*
 * Marshals paragraph style data as three CORBA longs: alignment, left margin, then spacing above.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class RichTextParagraphStyleDataHelper
{
  public static RichTextParagraphStyleData read(InputStream istream)
  {
    // Arguments evaluate left to right, so the three reads match the order write uses.
    return new RichTextParagraphStyleData(istream.read_long(), istream.read_long(),
                                          istream.read_long());
  }

  public static void write(OutputStream ostream, RichTextParagraphStyleData value)
  {
    ostream.write_long(value.alignment);
    ostream.write_long(value.leftMargin);
    ostream.write_long(value.spacingAbove);
  }
}
