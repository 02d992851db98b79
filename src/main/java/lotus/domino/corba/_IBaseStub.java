package lotus.domino.corba;

import lotus.domino.NotesException;
import lotus.domino.NotesExceptionHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The client stub of a DOM object; the stubs of the other object interfaces extend it.
 */
public class _IBaseStub extends ObjectImpl implements IBase
{
  private static String[] __ids = { "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }

  /**
   * Sends a request and returns its reply; a NotesException raised by the server is rethrown here.
   */
  static InputStream call(ObjectImpl target, OutputStream out) throws NotesException
  {
    try
    {
      return target._invoke(out);
    }
    catch (ApplicationException e)
    {
      throw NotesExceptionHelper.read(e.getInputStream());
    }
    catch (RemarshalException e)
    {
      throw new org.omg.CORBA.TRANSIENT(e.toString());
    }
  }

  InputStream call(OutputStream out) throws NotesException
  {
    return call(this, out);
  }

  public void recycle() throws NotesException
  {
    _releaseReply(call(_request("recycle", true)));
  }

  public void bulkRecycle(NameAndObject[] objects) throws NotesException
  {
    OutputStream out = _request("bulkRecycle", true);
    out.write_long(objects.length);
    for (int i = 0; i < objects.length; i++)
      NameAndObjectHelper.write(out, objects[i]);
    _releaseReply(call(out));
  }
}
