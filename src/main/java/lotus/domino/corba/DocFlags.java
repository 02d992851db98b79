/*
 * Holds a document's three send flags as public booleans; DocFlagsHelper reads and describes them
 * in this same order.
 */
package lotus.domino.corba;

/**
 * The IDL definition of a DOM document's mail flags.
 */
public final class DocFlags implements org.omg.CORBA.portable.IDLEntity
{
    public boolean isEncryptOnSend;
    public boolean isSaveMessageOnSend;
    public boolean isSignOnSend;

    public DocFlags ()
    {
    }

    /**
     * Parameter order matches field order, which is the wire order the helper reads.
     */
    public DocFlags (boolean isEncryptOnSend, boolean isSaveMessageOnSend, boolean isSignOnSend)
    {
        this.isEncryptOnSend = isEncryptOnSend;
        this.isSaveMessageOnSend = isSaveMessageOnSend;
        this.isSignOnSend = isSignOnSend;
    }

} // DocFlags
