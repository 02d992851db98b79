package lotus.domino.corba;

/**
 * The IDL definition of the DbDirectory object; it has only the IBase operations.
 */
public interface IDbDirectory extends IBase
{
} // IDbDirectory
