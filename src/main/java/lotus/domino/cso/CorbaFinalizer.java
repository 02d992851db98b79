package lotus.domino.cso;

import lotus.domino.corba.IBase;

/**
 * CorbaFinalizer passes remote objects to a RecycleThread that recycles them.
 */
class CorbaFinalizer
{
  /**
   * Each CorbaFinalizer owns one RecycleThread; finalizing or terminating stops it, then requests
   * a garbage collection.
   */
  protected void finalize()
  {
    recycler.terminate();
    
    System.gc();
  }
  
  protected void terminate()
  {
    recycler.terminate();
    
    System.gc();
  }
  
  
  /**
   * Queues a server object for recycling by the recycler thread.
   */
  protected void addElement(IBase server)
  {
    recycler.addElement(server);
  }
  
  private RecycleThread recycler = new RecycleThread();  
}
