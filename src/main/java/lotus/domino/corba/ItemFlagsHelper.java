/*
 * Marshals ItemFlags as four booleans in field order, and describes the struct to the ORB as a
 * TypeCode that is built once and cached.
 */
package lotus.domino.corba;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ItemFlagsHelper
{
  private static String _id = "IDL:lotus/domino/corba/ItemFlags:1.0";
  private static TypeCode __typeCode = null;

  /**
   * Lazy init under the class lock: the first caller builds the TypeCode, and later callers get
   * the cached one.
   */
  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      TypeCode _boolean = ORB.init().get_primitive_tc(TCKind.tk_boolean);
      __typeCode = ORB.init().create_struct_tc(_id, "ItemFlags", new StructMember[] {
        new StructMember("isSummary", _boolean, null),
        new StructMember("isProtected", _boolean, null),
        new StructMember("isEncrypted", _boolean, null),
        new StructMember("isSigned", _boolean, null) });
    }
    return __typeCode;
  }

  public static ItemFlags read(InputStream istream)
  {
    // Arguments evaluate left to right, so the four reads fill isSummary, isProtected, isEncrypted
    // and isSigned in that order, the same order write uses.
    return new ItemFlags(istream.read_boolean(), istream.read_boolean(),
                         istream.read_boolean(), istream.read_boolean());
  }

  public static void write(OutputStream ostream, ItemFlags value)
  {
    ostream.write_boolean(value.isSummary);
    ostream.write_boolean(value.isProtected);
    ostream.write_boolean(value.isEncrypted);
    ostream.write_boolean(value.isSigned);
  }
}
