package lotus.domino.corba;

/**
 * The IDL definition of the Session object.
 */
public interface ISession extends ISessionOperations, IBase
{
} // ISession
