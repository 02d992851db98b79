package lotus.domino.corba;

/**
 * The IDL definition of the DateTime object; it has only the IBase operations.
 */
public interface IDateTime extends IBase
{
} // IDateTime
