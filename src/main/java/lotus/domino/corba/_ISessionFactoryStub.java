/*
 * Client stub that asks a session factory for a session: it sends the user, the password and a
 * counted list of headers, then narrows the returned reference to ISession.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class _ISessionFactoryStub extends ObjectImpl implements ISessionFactory
{
  private static String[] __ids = { "IDL:lotus/domino/corba/ISessionFactory:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }

  public ISession createSession(String user, String password, String[] headers) throws NotesException
  {
    OutputStream out = _request("createSession", true);
    out.write_string(user);
    out.write_string(password);
    out.write_long(headers.length);
    for (int i = 0; i < headers.length; i++)
      out.write_string(headers[i]);
    // Uses _IBaseStub.call so a NotesException from the server is rethrown here; the finally
    // releases the reply even when narrowing fails.
    InputStream in = _IBaseStub.call(this, out);
    try
    {
      return ISessionHelper.narrow(in.read_Object());
    }
    finally
    {
      _releaseReply(in);
    }
  }
}
