/*
 * Narrows a plain CORBA object reference to an ISession, as createSession does with its reply.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.ObjectImpl;

public final class ISessionHelper
{
  private static String _id = "IDL:lotus/domino/corba/ISession:1.0";

  public static String id()
  {
    return _id;
  }

  public static ISession narrow(org.omg.CORBA.Object obj)
  {
    // Null passes through as null, and a reference already typed ISession is returned unchanged.
    if (obj == null || obj instanceof ISession)
      return (ISession)obj;
    if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    _ISessionStub stub = new _ISessionStub();
    stub._set_delegate(((ObjectImpl)obj)._get_delegate());
    return stub;
  }
}
