/*
 * Document stub with inherited recycle operations; its _ids list names IDocument before IBase.
 */
package lotus.domino.corba;

public class _IDocumentStub extends _IBaseStub implements IDocument
{
  private static String[] __ids = { "IDL:lotus/domino/corba/IDocument:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
