package lotus.domino.corba;

/**
 * The IDL definition of a DOM object with its name and remote id.
 */
public final class NameAndObject implements org.omg.CORBA.portable.IDLEntity
{
    public IBase baseObject;
    public String name;
    public int[] remoteID;

    public NameAndObject ()
    {
    }

    public NameAndObject (IBase baseObject, String name, int[] remoteID)
    {
        this.baseObject = baseObject;
        this.name = name;
        this.remoteID = remoteID;
    }

} // NameAndObject
