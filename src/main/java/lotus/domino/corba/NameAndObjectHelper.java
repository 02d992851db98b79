/*
 * Marshals a NameAndObject as an object reference, then its name, then its remote id as a counted
 * array of unsigned longs.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NameAndObjectHelper
{
  public static NameAndObject read(InputStream istream)
  {
    NameAndObject value = new NameAndObject();
    value.baseObject = (IBase)istream.read_Object(_IBaseStub.class);
    value.name = istream.read_string();
    // ArrayOfULongHelper reads the count and then the elements, matching the two writes in write.
    value.remoteID = ArrayOfULongHelper.read(istream);
    return value;
  }

  public static void write(OutputStream ostream, NameAndObject value)
  {
    ostream.write_Object(value.baseObject);
    ostream.write_string(value.name);
    ostream.write_long(value.remoteID.length);
    ostream.write_ulong_array(value.remoteID, 0, value.remoteID.length);
  }
}
