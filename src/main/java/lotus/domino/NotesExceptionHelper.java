package lotus.domino;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals a NotesException as the CORBA user exception it is.
 */
public final class NotesExceptionHelper {

    private static String _id = "IDL:lotus/domino/NotesException:1.0";

    public static String id() {
        return _id;
    }

    /**
     * The repository id comes first, then the fields.
     */
    public static NotesException read(InputStream istream) {
        istream.read_string();
        int id = istream.read_long();
        return new NotesException(id, istream.read_string());
    }

    public static void write(OutputStream ostream, NotesException value) {
        ostream.write_string(id());
        ostream.write_long(value.id);
        ostream.write_string(value.text);
    }

} // end of class NotesExceptionHelper
