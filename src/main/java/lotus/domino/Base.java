package lotus.domino;

import java.util.Vector;

/**
 * The root of every lotus.domino object: each can be recycled, alone or with others.
 */
public interface Base {

    /**
     * Releases this object, and the server or native object behind it.
     */
    public void recycle() throws NotesException;

    /**
     * Releases every object in the vector at once.
     */
    public void recycle(Vector objects) throws NotesException;

} // end of interface lotus.domino.Base
