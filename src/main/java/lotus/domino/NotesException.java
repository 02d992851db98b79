package lotus.domino;

/**
 * An error raised by a Domino object, local or remote: a numeric id and its text.
 */
public class NotesException extends org.omg.CORBA.UserException {

    public int id;
    public String text;

    public NotesException(int id, String text) {
        super(text);
        this.id = id;
        this.text = text;
    }

} // end of class NotesException
