package lotus.domino.corba;

/**
 * The IDL definition of the parts a DOM name splits into.
 */
public final class NameData implements org.omg.CORBA.portable.IDLEntity
{
    public String canonical;
    public String abbreviated;
    public String common;
    public String organization;

    public NameData ()
    {
    }

    public NameData (String canonical, String abbreviated, String common, String organization)
    {
        this.canonical = canonical;
        this.abbreviated = abbreviated;
        this.common = common;
        this.organization = organization;
    }

} // NameData
