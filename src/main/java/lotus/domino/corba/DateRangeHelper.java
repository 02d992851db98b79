/*
 * Marshals a DateRange as two DateTime values, start then end.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class DateRangeHelper
{
  public static DateRange read(InputStream istream)
  {
    // Java evaluates arguments left to right, so the first read fills start, matching the order
    // write uses.
    return new DateRange(DateTimeHelper.read(istream), DateTimeHelper.read(istream));
  }

  public static void write(OutputStream ostream, DateRange value)
  {
    DateTimeHelper.write(ostream, value.start);
    DateTimeHelper.write(ostream, value.end);
  }
}
