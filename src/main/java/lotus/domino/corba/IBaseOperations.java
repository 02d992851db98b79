package lotus.domino.corba;

import lotus.domino.NotesException;

/**
 * The IDL definition of the operations every DOM object has.
 */
public interface IBaseOperations
{
  void recycle () throws NotesException;

  /**
   * Recycles every object named in the list in one call.
   */
  void bulkRecycle (NameAndObject[] objects) throws NotesException;

} // IBase.idl
