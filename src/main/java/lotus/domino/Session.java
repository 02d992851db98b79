package lotus.domino;

import java.util.Date;
import java.util.Vector;

/**
 * <P>
 * A Domino session.
 * </P>
 */
public interface Session extends Base {

    /**
     * <P>
     * Create a blank lotus.domino.DateRange object.
     * </P>
     *
     * @return lotus.domino.DateRange object
     * @throws NotesException 
     */
    public DateRange createDateRange() throws NotesException;

    /**
     * <P>
     * Create a lotus.domino.DateRange object whose start and end are set from the provided lotus.domino.DateTime objects.
     * </P>
     *
     * @param start start of the new DateRange object
     * @param end end of the new DateRange object
     * @return lotus.domino.DateRange object
     * @throws NotesException 
     */
    public DateRange createDateRange(DateTime start, DateTime end) throws NotesException;

    /**
     * <P>
     * Create a lotus.domino.DateRange object whose start and end are set from the provided java.util.Date objects.
     * </P>
     *
     * @param start start of the new DateRange object
     * @param end end of the new DateRange object
     * @return lotus.domino.DateRange object
     * @throws NotesException 
     */
    public DateRange createDateRange(Date start, Date end) throws NotesException;

    /**
     * <P>
     * Create a DateTime object from a <code>java.util.Date</code> object.
     * </P>
     *
     * @param d java.util.Date object to copy data from
     * @return lotus.domino.DateTime object
     * @throws NotesException 
     */
    public DateTime createDateTime(Date d) throws NotesException;

    /**
     * <P>
     * Create a DateTime object from a <code>String</code>.
     * </P>
     *
     * @param s String to copy from
     * @return lotus.domino.DateTime object
     * @throws NotesException 
     */
    public DateTime createDateTime(String s) throws NotesException;

    /**
     * Creates a Log object for the program named by progname. Like the other factories here,
     * failures surface as NotesException.
     */
    public Log createLog(String progname) throws NotesException;

    /**
     * <P>
     * Create a Name object from the name specified.
     * </P>
     *
     * @param name name to copy from
     * @return lotus.domino.Name object
     * @throws NotesException 
     */
    public Name createName(String name) throws NotesException;

    /**
     * <P>
     * Create a Name object from a name string and a second string.
     * </P>
     *
     * @param hierName name to copy from
     * @param server second name argument
     * @return lotus.domino.Name object
     * @throws NotesException 
     */
    public Name createName(String hierName, String server) throws NotesException;

    /**
     * <P>
     * Create a Newsletter object from a DocumentCollection.
     * 
     * @param coll Document collection to include in the Newsletter
     * @return A <code>Newsletter</code> object
     * @throws NotesException 
     */
    public Newsletter createNewsletter(DocumentCollection coll) throws NotesException;

    /**
     * <P>
     * Create a Registration object
     * 
     * @return lotus.domino.Registration object
     * @throws NotesException 
     */
    public Registration createRegistration() throws NotesException;

    /**
     * <P>
     * Create a RichTextStyle object used to specify character-level rich text formatting.
     * </P>
     *
     * @return lotus.domino.RichTextStyle object
     * @throws NotesException 
     */
    public RichTextStyle createRichTextStyle() throws NotesException;

    /**
     * <P>
     * Create a RichTextParagraphStyle object used to specify paragraph level formatting.
     * </P>
     *
     * @return lotus.domino.RichTextParagraphStyle object
     * @throws NotesException 
     */
    public RichTextParagraphStyle createRichTextParagraphStyle() throws NotesException;

    /**
     * <P>
     * Evaluate a formula.
     * </P>
     *
     * @param formula String that contains a formula.
     * @return java.util.Vector object
     * @throws NotesException 
     */
    public Vector evaluate(String formula) throws NotesException;

    /**
     * <P>
     * Evaluate a formula in the context of a document.
     * </P>
     *
     * @param formula String that contains a formula.
     * @param doc lotus.domino.Document object
     * @return java.util.Vector object
     * @throws NotesException 
     */
    public Vector evaluate(String formula, Document doc) throws NotesException;

    /**
     * <P>
     * Return the time ranges during which the participants are free.
     * </p>
     *
     * @param range The date range to search within.
     * @param duration The duration of the meeting.
     * @param participants The names of users whose schedules should be checked for free time.
     * @param bWantSuggestions Flag indicating whether suggestions are wanted.
     * @return Available time ranges during which the participants are free
     * @throws NotesException 
     */
    public Vector freeTimeSearch(DateRange range, int duration, Object participants, boolean bWantSuggestions) throws NotesException;

    /**
     * <P>
     * Obtain a vector of the address books.
     *
     * @return A vector of all address books.
     * @throws NotesException 
     */
    public Vector getAddressBooks() throws NotesException;

    /**
     * <P>
     * The AgentContext object for the current environment.
     *
     * @return lotus.domino.AgentContext object
     */
    public AgentContext getAgentContext() throws NotesException;

    /**
     * <P>
     * Return the common name of the user associated with this Session.
     *
     * @return  Name of user
     * @throws NotesException 
     */
    public String getCommonUserName() throws NotesException;

    /**
     * <P>
     * Whether MIME is converted to rich text.
     *
     * @return boolean value specifying whether to convert MIME to rich text.
     * @throws NotesException 
     */
    public boolean isConvertMime() throws NotesException;

    /**
     * <P>
     * Set whether MIME is converted to rich text.
     *
     * @param convert boolean value specifying whether to convert MIME to rich text.
     * @throws NotesException 
     */
    public void setConvertMime(boolean convert) throws NotesException;

    /**
     * <P>
     * Get a Domino database.
     * </P>
     *
     * @param server name of server
     * @param file database file name
     * @return lotus.domino.Database object
     * @throws NotesException 
     */
    public Database getDatabase(String server, String file) throws NotesException;

    /**
     * <P>
     * Get a Domino database.
     * </P>
     *
     * @param server name of server
     * @param file database file name
     * @param createonfail flag which indicates whether to create database if it does not already exist
     * @return lotus.domino.Database object
     * @throws NotesException 
     */
    public Database getDatabase(String server, String file, boolean createonfail) throws NotesException;

    /**
     * <P>
     * Get the database directory of a server.
     * </P>
     *
     * @param server name of server
     * @return lotus.domino.DbDirectory object
     * @throws NotesException 
     */
    public DbDirectory getDbDirectory(String server) throws NotesException;

    /**
     * <P>
     * Returns the string value of an environment variable.
     * </P>
     *
     * @param sVar name of variable
     * @return String value of the variable
     * @throws NotesException 
     */
    public String getEnvironmentString(String sVar) throws NotesException;

    /**
     * <P>
     * Returns the string value of an environment variable.
     * </P>
     *
     * @param sVar name of variable
     * @param bSystemVar If true, look for System Variable. If false, look for User Variable.
     * @return String value of the variable
     * @throws NotesException 
     */
    public String getEnvironmentString(String sVar, boolean bSystemVar) throws NotesException;

    /**
     * <P>
     * Returns the value of an environment variable.
     * </P>
     *
     * @param sVar name of variable
     * @return value of the variable <code>sVar</code>
     * @throws NotesException 
     */
    public Object getEnvironmentValue(String sVar) throws NotesException;

    /**
     * <P>
     * Returns the value of an environment variable.
     * </P>
     *
     * @param sVar Name of variable
     * @param bSystemVar If true, look for System Variable. If false, look for User Variable.
     * @return value of the variable <code>sVar</code>
     * @throws NotesException 
     */
    public Object getEnvironmentValue(String sVar, boolean bSystemVar) throws NotesException;

    /**
     * <P>
     * Set an environment variable.
     *
     * @param sVar name of variable
     * @param newenv value to which <code>sVar</code> is to be set
     * @throws NotesException 
     */
    public void setEnvironmentVar(String sVar, Object newenv) throws NotesException;

    /**
     * <P>
     * Set an environment variable.
     *
     * @param sVar Name of variable
     * @param newenv value to which <code>sVar</code> is to be set
     * @param bSystemVar If true, set System Variable. If false, set User Variable.
     * @throws NotesException 
     */
    public void setEnvironmentVar(String sVar, Object newenv, boolean bSystemVar) throws NotesException;

    /**
     * <P>
     * Get an object through which you can read international settings.
     * </p>
     *
     * @return lotus.domino.International object
     * @throws NotesException 
     */
    public International getInternational() throws NotesException;

    /**
     * Returns the Notes version string
     *
     * @throws NotesException 
     */
    public String getNotesVersion() throws NotesException;

    /**
     * <P>
     * Returns a name identifying the platform.
     * </p>
     *
     * @return platform name
     * @throws NotesException 
     */
    public String getPlatform() throws NotesException;

    /**
     * <P>
     * Returns the server name.
     * </p>
     *
     * @return name of server
     * @throws NotesException 
     */
    public String getServerName() throws NotesException;

    /**
     * <P>
     * Returns the URL database.
     * </p>
     *
     * @return lotus.domino.Database object
     * @throws NotesException 
     */
    public Database getURLDatabase() throws NotesException;

    /**
     * <P>
     * The name with which this session is associated.
     * </p>
     *
     * @return name of current user
     * @throws NotesException 
     */
    public String getUserName() throws NotesException;

    /**
     * <P>
     * Get a lotus.domino.Name object for this user.
     * </P>
     *
     * @return A Name object for this user.
     * @throws NotesException 
     */
    public Name getUserNameObject() throws NotesException;

    /**
     * <P>
     * Returns whether the session is running on a server.
     * </p>
     *
     * @return True if the session is running on server.
     * @throws NotesException 
     */
    public boolean isOnServer() throws NotesException;

    /**
     * <P>
     * Resolve a URL to a Domino object.
     * </P>
     *
     * @param URL The URL to resolve.
     * @return Subclass of lotus.domino.Base
     * @throws NotesException 
     */
    public Base resolve(String URL) throws NotesException;

    /**
     * <P>
     * A vector containing the names of this user.
     * </p>
     *
     * @return names of user
     * @throws NotesException 
     */
    public Vector getUserNameList() throws NotesException;

    /**
     * <P>
     * Retrieves the URL for this session.
     * </P>
     *
     * @return The URL for this session.
     * @throws NotesException 
     */
    public String getURL() throws NotesException;

} // end of interface lotus.domino.Session
