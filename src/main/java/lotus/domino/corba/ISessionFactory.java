package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * The object a server's IOR names: it opens a session for the given user.
 */
public interface ISessionFactory extends org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
  ISession createSession (String user, String password, String[] headers) throws NotesException;

} // ISessionFactory
