package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;

public final class ArrayOfULongHelper
{
  private static String _id = "IDL:lotus/domino/corba/ArrayOfULong:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * The element count as a long, then that many unsigned longs.
   */
  public static int[] read(InputStream istream)
  {
    int value[] = new int[istream.read_long()];
    istream.read_ulong_array(value, 0, value.length);
    return value;
  }
}
