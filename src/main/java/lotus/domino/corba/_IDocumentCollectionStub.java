/*
 * DocumentCollection stub; it inherits recycle and bulkRecycle, and reports IDocumentCollection
 * then IBase as its ids.
 */
package lotus.domino.corba;

public class _IDocumentCollectionStub extends _IBaseStub implements IDocumentCollection
{
  private static String[] __ids = { "IDL:lotus/domino/corba/IDocumentCollection:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
}
