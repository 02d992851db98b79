/*
 * Marshals rich text style data as four CORBA longs: bold, italic, font size, then color.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class RichTextStyleDataHelper
{
  public static RichTextStyleData read(InputStream istream)
  {
    // Arguments evaluate left to right, so the four reads match the order write uses.
    return new RichTextStyleData(istream.read_long(), istream.read_long(),
                                 istream.read_long(), istream.read_long());
  }

  public static void write(OutputStream ostream, RichTextStyleData value)
  {
    ostream.write_long(value.bold);
    ostream.write_long(value.italic);
    ostream.write_long(value.fontSize);
    ostream.write_long(value.color);
  }
}
