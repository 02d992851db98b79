package lotus.domino.corba;

/**
 * The IDL definition of the Document object; it has only the IBase operations.
 */
public interface IDocument extends IBase
{
} // IDocument
