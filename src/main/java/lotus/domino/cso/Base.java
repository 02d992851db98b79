package lotus.domino.cso;

import java.beans.Visibility;
import java.util.Vector;

import lotus.domino.JavaString;
import lotus.domino.NotesException;
import lotus.domino.corba.IBase;
import lotus.domino.corba.IBaseOperations;
import lotus.domino.corba.NameAndObject;

import org.omg.CORBA.ORB;

/**
 * Base is the superclass for the CORBA client implementations of the
 * lotus.domino objects.
 * 
 * @see lotus.domino.Base
 */
public abstract class Base implements lotus.domino.Base, java.beans.Visibility
{

    /**
     * GUI support under java.beans.Visibility is fixed: no GUI is needed, the dontUseGui and
     * okToUseGui requests are ignored, and avoidingGui always reports true.
     */
    public boolean needsGui() {
        return false;
    }
    public void dontUseGui() {
    }
    public void okToUseGui() {
    }
    public boolean avoidingGui() {
        return true;
    }
        
  protected Base()
  {
  }
  
  /**
   * @param rBase the server object represented by this object; this object
   * gets its own finalizer.
   */
  protected Base(IBase rBase)
  {
    this.rBase = rBase;
    this.cleanupObj = new CorbaFinalizer();
    ownsFinalizer = true;
  }
  
  /*
   * lParent is the immediate parent of this object; its finalizer is shared.
   */
  protected Base(IBase rBase, Base lParent)
  {
    this.rBase = rBase;
    this.lParent = lParent;
    this.cleanupObj = lParent.cleanupObj;
  }
  
  protected IBase getRBase()
  {
    synchronized (this)
    {
    return rBase;
  }
  }
  
  /**
   * Deferred form of the parent constructor, for objects built with the no-argument constructor.
   */
  protected void initBase(IBase rBase, Base lParent)
  {
    this.rBase = rBase;
    this.lParent = lParent;
    this.cleanupObj = lParent.cleanupObj;
  }
  
  protected void setRBase(IBase rBase)
  {
    synchronized (this)
    {
      this.rBase = rBase;
    }
  }
  
  protected void setORBForCleanup(ORB orb)
  {
    synchronized (this)
    {
      this.orb = orb;
      ownsORB = true;
    }
  }
  
  /**
   * Clears the references without taking the lock itself; after this, checkValid throws
   * NotesException 4464.
   */
  void markInvalid() throws NotesException
  {
    rBase = null;
    lParent = null;
    valid = false;
  }
  
  void checkValid() throws NotesException
  {
    synchronized (this)
  	  {
        if (!valid)
        {
          throw new NotesException(4464, JavaString
            .getString("object_invalidated"));
        }
  	  }
  }
  
  /**
   * Hands the server object to the finalizer for later recycling.
   */
  protected void incClientRefCount()
  {
    synchronized (this)
    {
      if (rBase != null)
      {
        cleanupObj.addElement(rBase);
      }
    }
  }
  
    /**
     * This method disassociates the lotus.domino.cso object from
     * the CORBA server object and recycles the CORBA object.
     */
    public void recycle() throws NotesException {
         synchronized (this) {
         if (rBase != null) {
             if (ownsFinalizer) {
                 cleanupObj.terminate();
             }
             rBase.recycle();
             rBase = null;
             if (ownsORB)
                 orb = null;
             markInvalid();
         }
         }
      }
   
  /**
   * If this object is already recycled, the work passes to the first element that still has a
   * server object; if none does, nothing happens. Otherwise every element must be a non-null Base.
   * Elements that are already recycled are sent with a null baseObject.
   */
  public void recycle(Vector recycleMe) throws NotesException
  {
    String serverName = "";
    int[] remoteID = new int[0];
    IBaseOperations serverObj = getRBase();
    
    synchronized (this)
    {
      synchronized (recycleMe)
      {
        int count = recycleMe.size();
        
        if (rBase == null) // Delegate to the first object that still has an rBase.
        {
          for (int i = 0; i < count; i++)
          {
            Base b = (Base)recycleMe.elementAt(i);
            
            if (b != null)
            {
              if (b.getRBase() != null)
              {
                b.recycle(recycleMe);
                return;
              }
            }
          }
          
          return;
        }
        
        NameAndObject[] objects = new NameAndObject[count];
        
        for (int i = 0; i < count; i++)
        {
          Base b = (Base)recycleMe.elementAt(i);
          objects[i] = new NameAndObject();
          objects[i].baseObject = b.getRBase();
          objects[i].name = serverName;
          objects[i].remoteID = remoteID;
        }
        
        // Every element goes to the server in one call, each with an empty name and an empty
        // remoteID.
        serverObj.bulkRecycle(objects);
        
        // All objects in recycleMe have been recycled; clear their references.
        
        for (int i = 0; i < count; i++)
        {
          Base b = (Base)recycleMe.elementAt(i);
          b.rBase = null;
        }
        
        for (int i = 0; i < count; i++)
        {
          Base b = (Base)recycleMe.elementAt(i);
          b.markInvalid();
        }
      }
    }
  }
  
  /**
   * Called at garbage collect time by the Virtual Machine, which is not
   * guaranteed to call it.
   */
  protected void finalize()
  {
    // Post to the recycling thread rather than recycle the server object here.
    if (rBase != null)
      cleanupObj.addElement(rBase);
    
    rBase = null;
    lParent = null;
    cleanupObj = null;
  }
  
  private transient IBase rBase;
  
  // lParent is the immediate parent of this object.
  private transient Base lParent;
  
  private transient CorbaFinalizer cleanupObj;
  private transient boolean ownsFinalizer = false;
  private transient boolean valid = true;
  
  private transient ORB orb;
  private transient boolean ownsORB = false;
}
