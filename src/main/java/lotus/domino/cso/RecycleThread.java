package lotus.domino.cso;

import java.util.Vector;

import lotus.domino.corba.IBase;

/**
 * RecycleThread recycles, one by one, the server objects queued to it. It starts when made and
 * ends once terminated, after the objects already queued.
 */
class RecycleThread extends Thread
{
  RecycleThread()
  {
    super("RecycleThread");
    setDaemon(true);
    start();
  }

  synchronized void addElement(IBase server)
  {
    queue.addElement(server);
    notify();
  }

  synchronized void terminate()
  {
    terminated = true;
    notify();
  }

  public void run()
  {
    while (true)
    {
      IBase server;
      synchronized (this)
      {
        while (queue.isEmpty() && !terminated)
        {
          try
          {
            wait();
          }
          catch (InterruptedException e)
          {
            return;
          }
        }
        if (queue.isEmpty())
          return;
        server = (IBase)queue.remove(0);
      }
      try
      {
        server.recycle();
      }
      catch (Exception e)
      {
        // The object is gone already, or its server is; nothing is left to release.
      }
    }
  }

  private Vector queue = new Vector();
  private boolean terminated = false;
}
