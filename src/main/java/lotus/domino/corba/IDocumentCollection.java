package lotus.domino.corba;

/**
 * The IDL definition of the DocumentCollection object; it has only the IBase operations.
 */
public interface IDocumentCollection extends IBase
{
} // IDocumentCollection
