package lotus.domino.corba;

/**
 * The IDL definition of the Newsletter object; it has only the IBase operations.
 */
public interface INewsletter extends IBase
{
} // INewsletter
