/*
 * Log stub; it adds no operations and reports its ILog and IBase repository ids.
 */
package lotus.domino.corba;

public class _ILogStub extends _IBaseStub implements ILog
{
  private static String[] __ids = { "IDL:lotus/domino/corba/ILog:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
