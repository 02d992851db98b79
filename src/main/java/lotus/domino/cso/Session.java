/*
 * Opens a remote session by turning an IOR into the server's session factory through a CORBA ORB,
 * then answers the Session interface by delegating to that server session object. Each public
 * method runs checkValid before touching the server, calls the matching operation on rSession(),
 * and wraps what comes back in this package's classes, each given this session. DateRange,
 * Registration and International are built on the client alone, while the others carry server data
 * or a server object. Mixed values cross the wire as ItemValue, converted by toVector and
 * toItemValue.
 */
package lotus.domino.cso;

import java.applet.Applet;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.NotesFactory;
import lotus.domino.corba.IDocument;
import lotus.domino.corba.IDocumentCollection;
import lotus.domino.corba.ISession;
import lotus.domino.corba.ISessionFactoryHelper;
import lotus.domino.corba.ItemValue;
import lotus.domino.corba.NameAndObject;
import lotus.domino.corba.NameData;

import org.omg.CORBA.ORB;

/**
 * A remote session: each method checks that the session is still valid, then calls its operation
 * on the server's session object.
 */
public class Session extends Base implements lotus.domino.Session
{
  /**
   * Client copy of the MIME flag, starting true; isConvertMime reads only this copy, and
   * setConvertMime changes it only after the server call returns, so a failed call keeps the old
   * value.
   */
  private boolean convertMime = true;

  private Session(ISession rSession)
  {
    super(rSession);
  }

  /**
   * Opens a session on the server that the IOR names, through an ORB of its own.
   */
  public static Session createSession(String ior, String[] headers, String user, String password)
    throws NotesException
  {
    // This ORB is made here with no arguments and no properties, so it is handed to the session
    // through setORBForCleanup.
    ORB orb = ORB.init(new String[0], null);
    Session session = open(orb, ior, headers, user, password);
    session.setORBForCleanup(orb);
    return session;
  }

  /**
   * Opens a session on the applet's code-base host, through the given ORB or one made for the
   * applet.
   */
  public static Session createSession(Applet applet, ORB orb, String user, String password)
    throws NotesException
  {
    // The port is appended only when the code base names one, since getPort gives -1 otherwise:
    // host h on port 8080 gives h:8080, and h with no port gives h.
    URL codeBase = applet.getCodeBase();
    String host = codeBase.getHost();
    if (codeBase.getPort() != -1)
      host += ":" + codeBase.getPort();
    String ior = NotesFactory.getIOR(host);
    // A caller's ORB stays the caller's: it is not handed to setORBForCleanup, unlike the one made
    // below from the applet.
    if (orb != null)
      return open(orb, ior, null, user, password);
    orb = ORB.init(applet, null);
    Session session = open(orb, ior, null, user, password);
    session.setORBForCleanup(orb);
    return session;
  }

  /**
   * A null user, password or header list goes to the server as an empty one.
   */
  private static Session open(ORB orb, String ior, String[] headers, String user, String password)
    throws NotesException
  {
    // string_to_object turns the IOR text into an object reference, and narrow casts it to the
    // session factory, whose createSession yields the server session wrapped here.
    return new Session(ISessionFactoryHelper.narrow(orb.string_to_object(ior)).createSession(
      user == null ? "" : user, password == null ? "" : password,
      headers == null ? new String[0] : headers));
  }

  private ISession rSession()
  {
    return (ISession)getRBase();
  }

  public lotus.domino.DateRange createDateRange() throws NotesException
  {
    checkValid();
    return new DateRange(this, null, null);
  }

  public lotus.domino.DateRange createDateRange(lotus.domino.DateTime start, lotus.domino.DateTime end)
    throws NotesException
  {
    checkValid();
    // The casts require this package's DateTime; one from another implementation throws
    // ClassCastException.
    return new DateRange(this, (DateTime)start, (DateTime)end);
  }

  public lotus.domino.DateRange createDateRange(Date start, Date end) throws NotesException
  {
    // Each Date gets its own server DateTime before the range is built; a null Date throws
    // NullPointerException at getTime.
    return createDateRange(createDateTime(start), createDateTime(end));
  }

  public lotus.domino.DateTime createDateTime(Date d) throws NotesException
  {
    checkValid();
    return createDateTime(new lotus.domino.corba.DateTime(d.getTime()));
  }

  public lotus.domino.DateTime createDateTime(String s) throws NotesException
  {
    checkValid();
    // Two server calls: one parses the text into data, the second makes the server object for that
    // data.
    return createDateTime(rSession().createDateTime(s));
  }

  private DateTime createDateTime(lotus.domino.corba.DateTime data) throws NotesException
  {
    // The data is kept beside the server object because freeTimeSearch and toItemValue read the
    // instant from it directly.
    return new DateTime(this, rSession().createDateTimeObject(data), data);
  }

  public lotus.domino.Log createLog(String progname) throws NotesException
  {
    checkValid();
    return new Log(this, rSession().createLog(progname));
  }

  public lotus.domino.Name createName(String name) throws NotesException
  {
    return createName(name, "");
  }

  public lotus.domino.Name createName(String hierName, String server) throws NotesException
  {
    checkValid();
    return new Name(this, rSession().createName(hierName, server));
  }

  public lotus.domino.Newsletter createNewsletter(lotus.domino.DocumentCollection coll) throws NotesException
  {
    checkValid();
    // A null collection goes to the server as null; otherwise its server object is passed, so it
    // must be one of this package's objects.
    IDocumentCollection rColl = coll == null ? null : (IDocumentCollection)((Base)coll).getRBase();
    return new Newsletter(this, rSession().createNewsletter(rColl));
  }

  public lotus.domino.Registration createRegistration() throws NotesException
  {
    checkValid();
    return new Registration(this);
  }

  public lotus.domino.RichTextStyle createRichTextStyle() throws NotesException
  {
    checkValid();
    return new RichTextStyle(this, rSession().createRichTextStyle());
  }

  public lotus.domino.RichTextParagraphStyle createRichTextParagraphStyle() throws NotesException
  {
    checkValid();
    return new RichTextParagraphStyle(this, rSession().createRichTextParagraphStyle());
  }

  public Vector evaluate(String formula) throws NotesException
  {
    return evaluate(formula, null);
  }

  public Vector evaluate(String formula, lotus.domino.Document doc) throws NotesException
  {
    checkValid();
    IDocument rDoc = doc == null ? null : (IDocument)((Base)doc).getRBase();
    return toVector(rSession().evaluate(formula, rDoc));
  }

  /**
   * The participants are one name as a String, or a Vector of names.
   */
  public Vector freeTimeSearch(lotus.domino.DateRange range, int duration, Object participants,
                               boolean bWantSuggestions) throws NotesException
  {
    checkValid();
    // A Vector is copied to an array, throwing ArrayStoreException if an element is not a String;
    // anything else is cast to String and sent as a one-name array, so null gives an array holding
    // one null.
    String[] names = participants instanceof Vector
      ? (String[])((Vector)participants).toArray(new String[0]) : new String[] { (String)participants };
    // Requires this package's DateRange with both ends set, since each end's data is read; a range
    // from createDateRange() with no arguments throws NullPointerException here.
    DateRange window = (DateRange)range;
    lotus.domino.corba.DateRange[] free = rSession().freeTimeSearch(
      new lotus.domino.corba.DateRange(window.start.data, window.end.data), duration, names, bWantSuggestions);
    // Each free slot comes back as plain start and end data, so its DateTimes carry no server
    // object.
    Vector result = new Vector();
    for (int i = 0; i < free.length; i++)
      result.addElement(new DateRange(this, new DateTime(this, null, free[i].start),
                                      new DateTime(this, null, free[i].end)));
    return result;
  }

  public Vector getAddressBooks() throws NotesException
  {
    checkValid();
    lotus.domino.corba.IDatabase[] books = rSession().getAddressBooks();
    Vector result = new Vector();
    for (int i = 0; i < books.length; i++)
      result.addElement(new Database(this, books[i], null, null));
    return result;
  }

  /**
   * No agent runs a remote session, so it has no agent context.
   */
  public lotus.domino.AgentContext getAgentContext() throws NotesException
  {
    checkValid();
    return null;
  }

  public String getCommonUserName() throws NotesException
  {
    checkValid();
    // getData is fetched afresh on each call, so every such getter costs one server round trip.
    return rSession().getData().commonUserName;
  }

  public boolean isConvertMime() throws NotesException
  {
    checkValid();
    return convertMime;
  }

  public void setConvertMime(boolean convert) throws NotesException
  {
    checkValid();
    // The server is told first, so the local copy changes only if that call did not throw.
    rSession().setCvtMimeToRT(convert);
    convertMime = convert;
  }

  public lotus.domino.Database getDatabase(String server, String file) throws NotesException
  {
    return getDatabase(server, file, false);
  }

  public lotus.domino.Database getDatabase(String server, String file, boolean createonfail)
    throws NotesException
  {
    checkValid();
    return database(rSession().getDatabase(server, file, createonfail));
  }

  private Database database(lotus.domino.corba.DbCache cache)
  {
    return new Database(this, cache.db, cache.server, cache.fileName);
  }

  public lotus.domino.DbDirectory getDbDirectory(String server) throws NotesException
  {
    checkValid();
    return new DbDirectory(this, rSession().getDbDirectory(server));
  }

  public String getEnvironmentString(String sVar) throws NotesException
  {
    return getEnvironmentString(sVar, false);
  }

  public String getEnvironmentString(String sVar, boolean bSystemVar) throws NotesException
  {
    checkValid();
    return rSession().getEnvironmentString(sVar, bSystemVar);
  }

  public Object getEnvironmentValue(String sVar) throws NotesException
  {
    return getEnvironmentValue(sVar, false);
  }

  /**
   * The first value of the variable, or null when it has none.
   */
  public Object getEnvironmentValue(String sVar, boolean bSystemVar) throws NotesException
  {
    checkValid();
    Vector values = toVector(rSession().getEnvironmentValue(sVar, bSystemVar));
    // A variable holding the texts a and b returns a; one with no values returns null.
    return values.isEmpty() ? null : values.firstElement();
  }

  public void setEnvironmentVar(String sVar, Object newenv) throws NotesException
  {
    setEnvironmentVar(sVar, newenv, false);
  }

  public void setEnvironmentVar(String sVar, Object newenv, boolean bSystemVar) throws NotesException
  {
    checkValid();
    rSession().setEnvironmentVar(sVar, toItemValue(newenv), bSystemVar);
  }

  public lotus.domino.International getInternational() throws NotesException
  {
    checkValid();
    return new International(this);
  }

  public String getNotesVersion() throws NotesException
  {
    checkValid();
    return rSession().getData().notesVersion;
  }

  public String getPlatform() throws NotesException
  {
    checkValid();
    return rSession().getData().platform;
  }

  public String getServerName() throws NotesException
  {
    checkValid();
    return rSession().getData().serverName;
  }

  public lotus.domino.Database getURLDatabase() throws NotesException
  {
    checkValid();
    return database(rSession().getURLDatabase());
  }

  public String getUserName() throws NotesException
  {
    checkValid();
    return rSession().getData().userName;
  }

  public lotus.domino.Name getUserNameObject() throws NotesException
  {
    // Two checks and two calls: the user name is read from the server data, then passed to
    // createName with an empty server name.
    return createName(getUserName());
  }

  public boolean isOnServer() throws NotesException
  {
    checkValid();
    return rSession().getData().isOnServer;
  }

  /**
   * The server names the kind of the object it resolved; a database is the one kind it gives.
   */
  public lotus.domino.Base resolve(String URL) throws NotesException
  {
    checkValid();
    NameAndObject found = rSession().resolve(URL);
    if (found.name.equals("Database"))
      return new Database(this, found.baseObject, null, null);
    return null;
  }

  public Vector getUserNameList() throws NotesException
  {
    checkValid();
    NameData[] names = rSession().getUserNameList();
    Vector result = new Vector();
    for (int i = 0; i < names.length; i++)
      result.addElement(new Name(this, names[i]));
    return result;
  }

  public String getURL() throws NotesException
  {
    checkValid();
    return rSession().getURL();
  }

  /**
   * Texts come back as Strings, numbers as Doubles and date-times as DateTime objects.
   */
  private Vector toVector(ItemValue value)
  {
    Vector result = new Vector();
    // Texts are added before numbers, so a value with both lists all texts first. Numbers of a
    // TIME value become DateTimes with no server object, the double cut to whole milliseconds:
    // 86400000.0 gives one day after the epoch; other numbers become Doubles.
    for (int i = 0; i < value.texts.length; i++)
      result.addElement(value.texts[i]);
    for (int i = 0; i < value.numbers.length; i++)
      result.addElement(value.type == ItemValue.TIME
        ? new DateTime(this, null, new lotus.domino.corba.DateTime((long)value.numbers[i]))
        : (Object)new Double(value.numbers[i]));
    return result;
  }

  /**
   * A Number goes as a number, a DateTime as a date-time, anything else as its text.
   */
  private static ItemValue toItemValue(Object value)
  {
    // The checks run in order: Integer 5 goes as NUMBER 5.0, this package's DateTime as TIME with
    // its milliseconds, and everything else, a DateTime of another implementation too, as TEXT
    // from String.valueOf, so null is sent as the text null.
    if (value instanceof Number)
      return new ItemValue(ItemValue.NUMBER, new String[0], new double[] { ((Number)value).doubleValue() });
    if (value instanceof DateTime)
      return new ItemValue(ItemValue.TIME, new String[0], new double[] { ((DateTime)value).data.millis });
    return new ItemValue(ItemValue.TEXT, new String[] { String.valueOf(value) }, new double[0]);
  }
}
