/*
 * Holds four item flags as public booleans; ItemFlagsHelper and its TypeCode list them in this
 * same order, so a field added or moved here must change there too.
 */
package lotus.domino.corba;

/**
 * The IDL definition of a DOM item's flags.
 */
public final class ItemFlags implements org.omg.CORBA.portable.IDLEntity
{
    public boolean isSummary;
    public boolean isProtected;
    public boolean isEncrypted;
    public boolean isSigned;

    public ItemFlags ()
    {
    }

    public ItemFlags (boolean isSummary, boolean isProtected, boolean isEncrypted, boolean isSigned)
    {
        this.isSummary = isSummary;
        this.isProtected = isProtected;
        this.isEncrypted = isEncrypted;
        this.isSigned = isSigned;
    }

} // ItemFlags
