/*
 * Answers the Session interface in-process: each public method passes this session's native
 * handle, plus the handles of any argument objects, to a static native method and wraps each
 * returned handle in this package's matching class. handleOf turns a null argument into handle 0
 * and requires this package's objects. Unlike the remote session, no validity check runs in Java;
 * only createSession checks that the native library is loaded, and it comes first because every
 * other method needs the handle it returns.
 */
package lotus.domino.local;

import java.util.Date;
import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.NotesThread;

/**
 * A local session: each method calls its native in the local runtime, which the current thread
 * must have initialised through NotesThread.
 */
public class Session extends Base implements lotus.domino.Session {

    /**
     * Private, so a session comes only from createSession, after the native session is made.
     */
    private Session(long handle) {
        super(handle);
    }

    public static Session createSession() throws NotesException {
        // Null user and null password both go to the native call.
        return createSession(null, null);
    }

    public static Session createSession(String password) throws NotesException {
        return createSession(null, password);
    }

    /**
     * A null user opens the session as the owner of the local ID.
     */
    public static Session createSession(String user, String password) throws NotesException {
        // Checked before NcreateSession, the first native call any session makes.
        NotesThread.checkLoaded();
        return new Session(NcreateSession(user, password));
    }

    public lotus.domino.DateRange createDateRange() throws NotesException {
        // The cast picks the DateTime overload over the Date one; both ends then go as handle 0.
        return createDateRange((lotus.domino.DateTime)null, null);
    }

    public lotus.domino.DateRange createDateRange(lotus.domino.DateTime start, lotus.domino.DateTime end) throws NotesException {
        // A DateTime from another implementation fails the cast inside handleOf with
        // ClassCastException.
        return new DateRange(NcreateDateRange(handle, handleOf(start), handleOf(end)));
    }

    public lotus.domino.DateRange createDateRange(Date start, Date end) throws NotesException {
        // Each Date becomes its own native DateTime before the range is made; a null Date throws
        // NullPointerException.
        return createDateRange(createDateTime(start), createDateTime(end));
    }

    public lotus.domino.DateTime createDateTime(Date d) throws NotesException {
        // The Date form sends null text with the milliseconds; the String form below sends the
        // text with 0 milliseconds.
        return new DateTime(NcreateDateTime(handle, null, d.getTime()));
    }

    public lotus.domino.DateTime createDateTime(String s) throws NotesException {
        return new DateTime(NcreateDateTime(handle, s, 0));
    }

    public lotus.domino.Log createLog(String progname) throws NotesException {
        return new Log(NcreateLog(handle, progname));
    }

    public lotus.domino.Name createName(String name) throws NotesException {
        // Passes a null server, where the remote session passes an empty string.
        return createName(name, null);
    }

    public lotus.domino.Name createName(String hierName, String server) throws NotesException {
        return new Name(NcreateName(handle, hierName, server));
    }

    public lotus.domino.Newsletter createNewsletter(lotus.domino.DocumentCollection coll) throws NotesException {
        // A null collection goes as handle 0.
        return new Newsletter(NcreateNewsletter(handle, handleOf(coll)));
    }

    public lotus.domino.Registration createRegistration() throws NotesException {
        return new Registration(NcreateRegistration(handle));
    }

    public lotus.domino.RichTextStyle createRichTextStyle() throws NotesException {
        return new RichTextStyle(NcreateRichTextStyle(handle));
    }

    public lotus.domino.RichTextParagraphStyle createRichTextParagraphStyle() throws NotesException {
        return new RichTextParagraphStyle(NcreateRichTextParagraphStyle(handle));
    }

    public Vector evaluate(String formula) throws NotesException {
        return evaluate(formula, null);
    }

    public Vector evaluate(String formula, lotus.domino.Document doc) throws NotesException {
        // The native's results are copied into the Vector in the order given.
        Object[] values = Nevaluate(handle, formula, handleOf(doc));
        Vector result = new Vector();
        for (int i = 0; i < values.length; i++)
            result.addElement(values[i]);
        return result;
    }

    /**
     * The participants are one name as a String, or a Vector of names.
     */
    public Vector freeTimeSearch(lotus.domino.DateRange range, int duration, Object participants, boolean bWantSuggestions) throws NotesException {
        // Same rule as the remote session: a null participant gives an array holding one null, and
        // a non-String in a Vector throws ArrayStoreException.
        String[] names = participants instanceof Vector
            ? (String[])((Vector)participants).toArray(new String[0]) : new String[] { (String)participants };
        // The range goes by handle; each returned handle becomes its own DateRange.
        long[] free = NfreeTimeSearch(handle, handleOf(range), duration, names, bWantSuggestions);
        Vector result = new Vector();
        for (int i = 0; i < free.length; i++)
            result.addElement(new DateRange(free[i]));
        return result;
    }

    public Vector getAddressBooks() throws NotesException {
        long[] books = NgetAddressBooks(handle);
        Vector result = new Vector();
        for (int i = 0; i < books.length; i++)
            result.addElement(new Database(books[i]));
        return result;
    }

    /**
     * The runtime gives no handle (0) when no agent runs this session.
     */
    public lotus.domino.AgentContext getAgentContext() throws NotesException {
        long context = NgetAgentContext(handle);
        // Only 0 maps to null; any other value is wrapped.
        return context == 0 ? null : new AgentContext(context);
    }

    public String getCommonUserName() throws NotesException {
        return NgetCommonUserName(handle);
    }

    public boolean isConvertMime() throws NotesException {
        // Read from the native session on every call; no copy is kept in Java.
        return NisConvertMime(handle);
    }

    public void setConvertMime(boolean convert) throws NotesException {
        NsetConvertMime(handle, convert);
    }

    public lotus.domino.Database getDatabase(String server, String file) throws NotesException {
        return getDatabase(server, file, false);
    }

    public lotus.domino.Database getDatabase(String server, String file, boolean createonfail) throws NotesException {
        return new Database(NgetDatabase(handle, server, file, createonfail));
    }

    public lotus.domino.DbDirectory getDbDirectory(String server) throws NotesException {
        return new DbDirectory(NgetDbDirectory(handle, server));
    }

    public String getEnvironmentString(String sVar) throws NotesException {
        return getEnvironmentString(sVar, false);
    }

    public String getEnvironmentString(String sVar, boolean bSystemVar) throws NotesException {
        return NgetEnvironmentString(handle, sVar, bSystemVar);
    }

    public Object getEnvironmentValue(String sVar) throws NotesException {
        return getEnvironmentValue(sVar, false);
    }

    public Object getEnvironmentValue(String sVar, boolean bSystemVar) throws NotesException {
        // The native's object is returned unchanged, without the Vector unwrapping the remote
        // session does.
        return NgetEnvironmentValue(handle, sVar, bSystemVar);
    }

    public void setEnvironmentVar(String sVar, Object newenv) throws NotesException {
        setEnvironmentVar(sVar, newenv, false);
    }

    /**
     * A Number is kept as a number, anything else as its text.
     */
    public void setEnvironmentVar(String sVar, Object newenv, boolean bSystemVar) throws NotesException {
        // The value always goes as text with a number flag: Integer 5 sends 5 with true, Double
        // 2.5 sends 2.5 with true, a String sends itself with false, and null sends the text null
        // with false.
        NsetEnvironmentVar(handle, sVar, String.valueOf(newenv), newenv instanceof Number, bSystemVar);
    }

    public lotus.domino.International getInternational() throws NotesException {
        return new International(NgetInternational(handle));
    }

    public String getNotesVersion() throws NotesException {
        return NgetNotesVersion(handle);
    }

    public String getPlatform() throws NotesException {
        return NgetPlatform(handle);
    }

    public String getServerName() throws NotesException {
        return NgetServerName(handle);
    }

    public lotus.domino.Database getURLDatabase() throws NotesException {
        return new Database(NgetURLDatabase(handle));
    }

    public String getUserName() throws NotesException {
        return NgetUserName(handle);
    }

    public lotus.domino.Name getUserNameObject() throws NotesException {
        // Reads the user name, then creates a Name from it with a null server.
        return createName(getUserName());
    }

    public boolean isOnServer() throws NotesException {
        return NisOnServer(handle);
    }

    /**
     * A URL resolves to a database.
     */
    public lotus.domino.Base resolve(String URL) throws NotesException {
        // The returned handle is always wrapped as a Database, even when it is 0.
        return new Database(Nresolve(handle, URL));
    }

    public Vector getUserNameList() throws NotesException {
        long[] names = NgetUserNameList(handle);
        Vector result = new Vector();
        // Each returned handle becomes one Name, in order.
        for (int i = 0; i < names.length; i++)
            result.addElement(new Name(names[i]));
        return result;
    }

    public String getURL() throws NotesException {
        return NgetURL(handle);
    }

    /**
     * Every native is static and takes the session handle first; a long result is a handle held by
     * the wrapping object, which Base.recycle releases through Nrecycle.
     */
    private static native long NcreateSession(String user, String password) throws NotesException;
    private static native long NcreateDateRange(long session, long start, long end) throws NotesException;
    private static native long NcreateDateTime(long session, String text, long millis) throws NotesException;
    private static native long NcreateLog(long session, String progname) throws NotesException;
    private static native long NcreateName(long session, String name, String server) throws NotesException;
    private static native long NcreateNewsletter(long session, long coll) throws NotesException;
    private static native long NcreateRegistration(long session) throws NotesException;
    private static native long NcreateRichTextStyle(long session) throws NotesException;
    private static native long NcreateRichTextParagraphStyle(long session) throws NotesException;
    private static native Object[] Nevaluate(long session, String formula, long doc) throws NotesException;
    private static native long[] NfreeTimeSearch(long session, long range, int duration, String[] participants, boolean suggestions) throws NotesException;
    private static native long[] NgetAddressBooks(long session) throws NotesException;
    private static native long NgetAgentContext(long session) throws NotesException;
    private static native String NgetCommonUserName(long session) throws NotesException;
    private static native boolean NisConvertMime(long session) throws NotesException;
    private static native void NsetConvertMime(long session, boolean convert) throws NotesException;
    private static native long NgetDatabase(long session, String server, String file, boolean create) throws NotesException;
    private static native long NgetDbDirectory(long session, String server) throws NotesException;
    private static native String NgetEnvironmentString(long session, String name, boolean system) throws NotesException;
    private static native Object NgetEnvironmentValue(long session, String name, boolean system) throws NotesException;
    private static native void NsetEnvironmentVar(long session, String name, String value, boolean number, boolean system) throws NotesException;
    private static native long NgetInternational(long session) throws NotesException;
    private static native String NgetNotesVersion(long session) throws NotesException;
    private static native String NgetPlatform(long session) throws NotesException;
    private static native String NgetServerName(long session) throws NotesException;
    private static native long NgetURLDatabase(long session) throws NotesException;
    private static native String NgetUserName(long session) throws NotesException;
    private static native boolean NisOnServer(long session) throws NotesException;
    private static native long Nresolve(long session, String url) throws NotesException;
    private static native long[] NgetUserNameList(long session) throws NotesException;
    private static native String NgetURL(long session) throws NotesException;

} // end of class lotus.domino.local.Session
