/*
 * Marshals an ItemValue as its type short, then a counted sequence of strings, then a counted
 * sequence of doubles, and gives the ORB its struct TypeCode.
 */
package lotus.domino.corba;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ItemValueHelper
{
  private static String _id = "IDL:lotus/domino/corba/ItemValue:1.0";
  private static TypeCode __typeCode = null;

  /**
   * Builds the TypeCode once and caches it; a bound of zero makes both sequences unbounded.
   */
  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      ORB orb = ORB.init();
      StructMember members[] = new StructMember[3];
      members[0] = new StructMember("type", orb.get_primitive_tc(TCKind.tk_short), null);
      members[1] = new StructMember("texts", orb.create_sequence_tc(0,
        orb.get_primitive_tc(TCKind.tk_string)), null);
      members[2] = new StructMember("numbers", orb.create_sequence_tc(0,
        orb.get_primitive_tc(TCKind.tk_double)), null);
      __typeCode = orb.create_struct_tc(_id, "ItemValue", members);
    }
    return __typeCode;
  }

  public static ItemValue read(InputStream istream)
  {
    ItemValue value = new ItemValue();
    value.type = istream.read_short();
    // Each sequence starts with its element count as a long; for two texts "a" and "b", the stream
    // holds 2, "a", "b".
    value.texts = new String[istream.read_long()];
    for (int i = 0; i < value.texts.length; i++)
      value.texts[i] = istream.read_string();
    value.numbers = new double[istream.read_long()];
    istream.read_double_array(value.numbers, 0, value.numbers.length);
    return value;
  }

  public static void write(OutputStream ostream, ItemValue value)
  {
    // Both arrays must be non-null, since each length is written; an unused list goes out as an
    // empty one with a count of zero.
    ostream.write_short(value.type);
    ostream.write_long(value.texts.length);
    for (int i = 0; i < value.texts.length; i++)
      ostream.write_string(value.texts[i]);
    ostream.write_long(value.numbers.length);
    ostream.write_double_array(value.numbers, 0, value.numbers.length);
  }
}
