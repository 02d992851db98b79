/*
 * Database stub; _ids reports IDatabase then IBase, copying the shared array on each call.
 */
package lotus.domino.corba;

public class _IDatabaseStub extends _IBaseStub implements IDatabase
{
  private static String[] __ids = { "IDL:lotus/domino/corba/IDatabase:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
