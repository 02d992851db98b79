package lotus.domino.local;

import java.util.Vector;

import lotus.domino.NotesException;

/**
 * Base is the superclass of the local objects: each holds the handle of its object in the
 * native runtime, and recycling releases that object.
 */
public class Base implements lotus.domino.Base {

    long handle;

    Base(long handle) {
        this.handle = handle;
    }

    public void recycle() throws NotesException {
        if (handle != 0) {
            Nrecycle(handle);
            handle = 0;
        }
    }

    public void recycle(Vector objects) throws NotesException {
        for (int i = 0; i < objects.size(); i++)
            ((Base)objects.elementAt(i)).recycle();
    }

    static long handleOf(Object obj) {
        return obj == null ? 0 : ((Base)obj).handle;
    }

    private static native void Nrecycle(long handle) throws NotesException;

} // end of class lotus.domino.local.Base
