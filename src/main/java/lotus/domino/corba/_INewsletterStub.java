/*
 * Newsletter stub, built from createNewsletter's reply; _ids gives INewsletter then IBase.
 */
package lotus.domino.corba;

public class _INewsletterStub extends _IBaseStub implements INewsletter
{
  private static String[] __ids = { "IDL:lotus/domino/corba/INewsletter:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
