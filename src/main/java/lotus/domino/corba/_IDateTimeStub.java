/*
 * DateTime stub; it has only the inherited recycle operations, plus its two repository ids for
 * _is_a checks.
 */
package lotus.domino.corba;

public class _IDateTimeStub extends _IBaseStub implements IDateTime
{
  private static String[] __ids = { "IDL:lotus/domino/corba/IDateTime:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
