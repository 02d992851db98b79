/*
 * Marshals a DateTime as one 64-bit CORBA long long holding its millis field; read and write
 * mirror each other.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class DateTimeHelper
{
  public static DateTime read(InputStream istream)
  {
    return new DateTime(istream.read_longlong());
  }

  public static void write(OutputStream ostream, DateTime value)
  {
    ostream.write_longlong(value.millis);
  }
}
