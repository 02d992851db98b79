/*
 * Marshals the UpdateDoc union to and from CORBA streams and Any values, and builds its TypeCode.
 * Each encoded value is a long discriminator followed by the body of the member it selects. write
 * emits the discriminator and then switches on it, and read switches on the same case numbers to
 * pick the matching setter, so the two switches must stay in step. type() builds the union
 * TypeCode once, caches it in a static field, and insert uses it to tag the Any.
 */
package lotus.domino.corba;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class UpdateDocHelper
{
  
  private static String _id = "IDL:lotus/domino/corba/UpdateDoc:1.0";
  /**
   * Stays null until the first call to type(), which fills it and returns the cached value from
   * then on.
   */
  private static TypeCode __typeCode = null;
  
  public UpdateDocHelper()
  {
  }
  
  /**
   * Marshals s into a fresh output stream, then loads those bytes back into the Any under the
   * union TypeCode, which replaces whatever the Any held before.
   */
  public static void insert(Any any, UpdateDoc s)
  {
    OutputStream out = any.create_output_stream();
    any.type(type());
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }
  
  public static UpdateDoc extract(Any any)
  {
    return read(any.create_input_stream());
  }
  
  /**
   * Synchronized so concurrent first calls cannot both see null and build the TypeCode twice.
   */
  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      // The discriminator is a signed 32-bit long, matching the read_long and write_long calls in
      // read and write.
      TypeCode disc = ORB.init().get_primitive_tc(TCKind.tk_long);
      UnionMember members[] = new UnionMember[7];
      Any labelValues[] = new Any[7];
      UnionMember member;
      
      labelValues[0] = ORB.init().create_any();
      labelValues[0].insert_long(1);
      TypeCode _docFlags_type0 = DocFlagsHelper.type();
      member = new UnionMember("docFlags", labelValues[0], _docFlags_type0,
                               null);
      members[0] = member;
      
      labelValues[1] = ORB.init().create_any();
      labelValues[1].insert_long(2);
      TypeCode _repVal_type1 = ItemValueHelper.type();
      member = new UnionMember("repVal", labelValues[1], _repVal_type1, null);
      members[1] = member;
      
      labelValues[2] = ORB.init().create_any();
      labelValues[2].insert_long(3);
      TypeCode _newVal_type2 = ItemValueHelper.type();
      member = new UnionMember("newVal", labelValues[2], _newVal_type2, null);
      members[2] = member;
      
      labelValues[3] = ORB.init().create_any();
      labelValues[3].insert_long(4);
      TypeCode _itemFlags_type3 = ItemFlagsHelper.type();
      member = new UnionMember("itemFlags", labelValues[3], _itemFlags_type3,
                               null);
      members[3] = member;
      
      labelValues[4] = ORB.init().create_any();
      labelValues[4].insert_long(5);
      TypeCode _itemVal_type4 = ItemValueHelper.type();
      member = new UnionMember("itemVal", labelValues[4], _itemVal_type4, null);
      members[4] = member;
      
      labelValues[5] = ORB.init().create_any();
      // remoteID takes label 7, and no member is built with label 6, so read sends a discriminator
      // of 6 to the default branch.
      labelValues[5].insert_long(7);
      TypeCode _unsigned_long = ORB.init().get_primitive_tc(
        TCKind.tk_ulong);
      // A bound of 0 makes this an unbounded sequence of unsigned longs, aliased under the
      // ArrayOfULong name.
      TypeCode _sequence_unsigned_long = ORB.init().create_sequence_tc(
        0, _unsigned_long);
      TypeCode _ArrayOfULong_type5 = ORB.init().create_alias_tc(
        ArrayOfULongHelper.id(), "ArrayOfULong", _sequence_unsigned_long);
      member = new UnionMember("remoteID", labelValues[5], _ArrayOfULong_type5,
                               null);
      members[5] = member;
      
      labelValues[6] = ORB.init().create_any();
      labelValues[6].insert_octet((byte)0);
      TypeCode _boolean = ORB.init().get_primitive_tc(TCKind.tk_boolean);
      member = new UnionMember("notUsed", labelValues[6], _boolean, null);
      members[6] = member;
      
      __typeCode = ORB.init().create_union_tc(
        lotus.domino.corba.UpdateDocHelper.id(), "UpdateDoc", disc, members);
    }
    
    return __typeCode;
  }
  
  public static String id()
  {
    return _id;
  }
  
  public static UpdateDoc read(InputStream istream)
  {
    UpdateDoc value = new UpdateDoc();
    // The discriminator comes first on the wire and picks which single member body follows it.
    int disc = istream.read_long();
    
    switch (disc)
    {
      case 1:
        value.docFlags(DocFlagsHelper.read(istream));
        break;
        
      case 2:
        value.repVal(ItemValueHelper.read(istream));
        break;
        
      case 3:
        value.newVal(ItemValueHelper.read(istream));
        break;
        
      case 4:
        value.itemFlags(ItemFlagsHelper.read(istream));
        break;
        
      case 5:
        value.itemVal(ItemValueHelper.read(istream));
        break;
        
      case 7:
        value.remoteID(ArrayOfULongHelper.read(istream));
        break;
        
      // Any discriminator other than 1 to 5 or 7, such as 6 or 0, is read as a boolean stored in
      // notUsed.
      default:
        value.notUsed(istream.read_boolean());
        break;
    }
    
    return value;
  }
  
  public static void write(OutputStream ostream, UpdateDoc value)
  {
    int disc = value.discriminator();
    ostream.write_long(disc);
    
    switch (disc)
    {
      case 1:
        // Writes the three DocFlags booleans directly, in the order encrypt, save message, sign.
        DocFlags _docFlags = value.docFlags();
        ostream.write_boolean(_docFlags.isEncryptOnSend);
        ostream.write_boolean(_docFlags.isSaveMessageOnSend);
        ostream.write_boolean(_docFlags.isSignOnSend);
        break;
        
      case 2:
        ItemValueHelper.write(ostream, value.repVal());
        break;
        
      case 3:
        ItemValueHelper.write(ostream, value.newVal());
        break;
        
      case 4:
        ItemFlagsHelper.write(ostream, value.itemFlags());
        break;
        
      case 5:
        ItemValueHelper.write(ostream, value.itemVal());
        break;
        
      case 7:
        int _remoteID[] = value.remoteID();
        // Writes the element count as a long, then the raw unsigned values. For example, {10, 20}
        // is sent as 2, 10, 20.
        ostream.write_long(_remoteID.length);
        ostream.write_ulong_array(_remoteID, 0, _remoteID.length);
        break;
        
      default:
        ostream.write_boolean(value.notUsed());
        break;
    }
  }
}
