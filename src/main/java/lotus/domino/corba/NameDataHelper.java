/*
 * Marshals NameData as four strings in the order canonical, abbreviated, common, organization;
 * read relies on left-to-right argument evaluation to keep that order.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NameDataHelper
{
  public static NameData read(InputStream istream)
  {
    return new NameData(istream.read_string(), istream.read_string(),
                        istream.read_string(), istream.read_string());
  }

  public static void write(OutputStream ostream, NameData value)
  {
    ostream.write_string(value.canonical);
    ostream.write_string(value.abbreviated);
    ostream.write_string(value.common);
    ostream.write_string(value.organization);
  }
}
