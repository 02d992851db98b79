package lotus.domino.corba;

/**
 * The IDL definition of the Database object; it has only the IBase operations.
 */
public interface IDatabase extends IBase
{
} // IDatabase
