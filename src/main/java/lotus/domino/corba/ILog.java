package lotus.domino.corba;

/**
 * The IDL definition of the Log object; it has only the IBase operations.
 */
public interface ILog extends IBase
{
} // ILog
