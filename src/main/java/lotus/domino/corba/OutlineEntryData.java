package lotus.domino.corba;

/**
 * The IDL definition of an outline entry's base data; OutlineEntryData502 holds one.
 */
public final class OutlineEntryData implements org.omg.CORBA.portable.IDLEntity
{
    public OutlineEntryData ()
    {
    }

} // OutlineEntryData
