/*
 * DbDirectory stub; _ids returns a fresh copy of its IDbDirectory and IBase repository ids.
 */
package lotus.domino.corba;

public class _IDbDirectoryStub extends _IBaseStub implements IDbDirectory
{
  private static String[] __ids = { "IDL:lotus/domino/corba/IDbDirectory:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
