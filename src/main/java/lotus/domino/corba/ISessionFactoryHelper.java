/*
 * Narrows a plain CORBA object reference to an ISessionFactory by checking its repository id.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.ObjectImpl;

public final class ISessionFactoryHelper
{
  private static String _id = "IDL:lotus/domino/corba/ISessionFactory:1.0";

  public static String id()
  {
    return _id;
  }

  public static ISessionFactory narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null || obj instanceof ISessionFactory)
      return (ISessionFactory)obj;
    if (!obj._is_a(id()))
      throw new org.omg.CORBA.BAD_PARAM();
    // The new stub shares the original reference's delegate, so both talk to the same remote
    // object.
    _ISessionFactoryStub stub = new _ISessionFactoryStub();
    stub._set_delegate(((ObjectImpl)obj)._get_delegate());
    return stub;
  }
}
