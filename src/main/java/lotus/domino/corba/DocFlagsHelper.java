/*
 * Describes DocFlags to the ORB as a struct TypeCode of three booleans, and reads one DocFlags
 * from a stream.
 */
package lotus.domino.corba;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;

public final class DocFlagsHelper
{
  private static String _id = "IDL:lotus/domino/corba/DocFlags:1.0";
  private static TypeCode __typeCode = null;

  /**
   * The first call builds the TypeCode and caches it in __typeCode; synchronized keeps two threads
   * from building it at the same time.
   */
  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      TypeCode _boolean = ORB.init().get_primitive_tc(TCKind.tk_boolean);
      __typeCode = ORB.init().create_struct_tc(_id, "DocFlags", new StructMember[] {
        new StructMember("isEncryptOnSend", _boolean, null),
        new StructMember("isSaveMessageOnSend", _boolean, null),
        new StructMember("isSignOnSend", _boolean, null) });
    }
    return __typeCode;
  }

  /**
   * The order is the one UpdateDocHelper.write uses.
   */
  public static DocFlags read(InputStream istream)
  {
    // Arguments are read left to right, filling isEncryptOnSend, isSaveMessageOnSend, then
    // isSignOnSend.
    return new DocFlags(istream.read_boolean(), istream.read_boolean(),
                        istream.read_boolean());
  }
}
