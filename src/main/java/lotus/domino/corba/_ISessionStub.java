/*
 * Each operation opens a request named after itself with _request, writes its arguments in
 * parameter order, and sends it through call, which rethrows a server NotesException as a thrown
 * one; setCvtMimeToRT alone turns that into UNKNOWN. Replies that are read are released in a
 * finally block, so the stream goes back to the ORB even when reading fails, and replies with
 * nothing to read are released as soon as call returns. Object results come back as references
 * built on the stub class passed to read_Object. Nothing but position identifies a value on the
 * wire, so argument and reply order must match the server's signature exactly.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;
import lotus.domino.UserObjectBase;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The client stub of the Session object: each operation marshals its arguments, sends them and
 * reads its result.
 */
public class _ISessionStub extends _IBaseStub implements ISession
{
  private static String[] __ids = { "IDL:lotus/domino/corba/ISession:1.0",
                                    "IDL:lotus/domino/corba/IBase:1.0" };

  public String[] _ids()
  {
    return (String[])__ids.clone();
  }

  public void close() throws NotesException
  {
    // close takes no arguments and returns nothing, so the reply is released at once.
    _releaseReply(call(_request("close", true)));
  }

  public NameAndObject resolve(String URL) throws NotesException
  {
    OutputStream out = _request("resolve", true);
    out.write_string(URL);
    InputStream in = call(out);
    // The reply holds an object reference, a name and a counted unsigned-long id.
    try { return NameAndObjectHelper.read(in); } finally { _releaseReply(in); }
  }

  public DateTime createDateTime(String date) throws NotesException
  {
    OutputStream out = _request("createDateTime", true);
    out.write_string(date);
    InputStream in = call(out);
    // The reply is one long long of milliseconds, wrapped as a DateTime value, not a remote
    // object.
    try { return DateTimeHelper.read(in); } finally { _releaseReply(in); }
  }

  public IDateTime createDateTimeObject(DateTime dt) throws NotesException
  {
    OutputStream out = _request("createDateTimeObject", true);
    // createDateTimeObject turns such a value into a remote IDateTime.
    DateTimeHelper.write(out, dt);
    InputStream in = call(out);
    try { return (IDateTime)in.read_Object(_IDateTimeStub.class); } finally { _releaseReply(in); }
  }

  public ILog createLog(String name) throws NotesException
  {
    OutputStream out = _request("createLog", true);
    out.write_string(name);
    InputStream in = call(out);
    try { return (ILog)in.read_Object(_ILogStub.class); } finally { _releaseReply(in); }
  }

  public NameData createName(String name, String abbr) throws NotesException
  {
    OutputStream out = _request("createName", true);
    out.write_string(name);
    out.write_string(abbr);
    InputStream in = call(out);
    try { return NameDataHelper.read(in); } finally { _releaseReply(in); }
  }

  public INewsletter createNewsletter(IDocumentCollection coll) throws NotesException
  {
    OutputStream out = _request("createNewsletter", true);
    // The collection is passed by reference, not by value.
    out.write_Object(coll);
    InputStream in = call(out);
    try { return (INewsletter)in.read_Object(_INewsletterStub.class); } finally { _releaseReply(in); }
  }

  public RichTextStyleData createRichTextStyle() throws NotesException
  {
    // No arguments, so the bare request goes out; the reply is bold, italic, font size and color.
    InputStream in = call(_request("createRichTextStyle", true));
    try { return RichTextStyleDataHelper.read(in); } finally { _releaseReply(in); }
  }

  public RichTextParagraphStyleData createRichTextParagraphStyle() throws NotesException
  {
    InputStream in = call(_request("createRichTextParagraphStyle", true));
    try { return RichTextParagraphStyleDataHelper.read(in); } finally { _releaseReply(in); }
  }

  public ItemValue evaluate(String formula, IDocument document) throws NotesException
  {
    OutputStream out = _request("evaluate", true);
    out.write_string(formula);
    // The formula goes first, then the document reference; the result is an ItemValue whose type
    // field says which list holds the values.
    out.write_Object(document);
    InputStream in = call(out);
    try { return ItemValueHelper.read(in); } finally { _releaseReply(in); }
  }

  public DateRange[] freeTimeSearch(DateRange window, int duration, String[] participants,
                                    boolean firstFit) throws NotesException
  {
    OutputStream out = _request("freeTimeSearch", true);
    // Wire order: window start and end, duration, participant count and names, then firstFit; two
    // participants, for example, give the long 2 followed by two strings.
    DateRangeHelper.write(out, window);
    out.write_long(duration);
    out.write_long(participants.length);
    for (int i = 0; i < participants.length; i++)
      out.write_string(participants[i]);
    out.write_boolean(firstFit);
    InputStream in = call(out);
    try
    {
      // The reply opens with the number of ranges; zero gives an empty array, not null.
      DateRange value[] = new DateRange[in.read_long()];
      for (int i = 0; i < value.length; i++)
        value[i] = DateRangeHelper.read(in);
      return value;
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public IDatabase[] getAddressBooks() throws NotesException
  {
    InputStream in = call(_request("getAddressBooks", true));
    try
    {
      // Count first, then that many references, each built as an _IDatabaseStub.
      IDatabase value[] = new IDatabase[in.read_long()];
      for (int i = 0; i < value.length; i++)
        value[i] = (IDatabase)in.read_Object(_IDatabaseStub.class);
      return value;
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public SessionData getData() throws NotesException
  {
    // A single reply carries every SessionData field.
    InputStream in = call(_request("getData", true));
    try { return SessionDataHelper.read(in); } finally { _releaseReply(in); }
  }

  public DbCache getDatabase(String serverName, String dbName, boolean bCreate) throws NotesException
  {
    OutputStream out = _request("getDatabase", true);
    out.write_string(serverName);
    out.write_string(dbName);
    out.write_boolean(bCreate);
    InputStream in = call(out);
    // The reply bundles the database reference with the server and file name strings, read by
    // DbCacheHelper.
    try { return DbCacheHelper.read(in); } finally { _releaseReply(in); }
  }

  public IDbDirectory getDbDirectory(String server) throws NotesException
  {
    OutputStream out = _request("getDbDirectory", true);
    out.write_string(server);
    InputStream in = call(out);
    try { return (IDbDirectory)in.read_Object(_IDbDirectoryStub.class); } finally { _releaseReply(in); }
  }

  public String getEnvironmentString(String name, boolean system) throws NotesException
  {
    OutputStream out = _request("getEnvironmentString", true);
    out.write_string(name);
    // system is sent after the name; the reply is a single string.
    out.write_boolean(system);
    InputStream in = call(out);
    try { return in.read_string(); } finally { _releaseReply(in); }
  }

  public ItemValue getEnvironmentValue(String name, boolean system) throws NotesException
  {
    OutputStream out = _request("getEnvironmentValue", true);
    out.write_string(name);
    out.write_boolean(system);
    InputStream in = call(out);
    // Same request shape as getEnvironmentString, but the reply is a typed ItemValue with counted
    // lists.
    try { return ItemValueHelper.read(in); } finally { _releaseReply(in); }
  }

  public DbCache getURLDatabase() throws NotesException
  {
    InputStream in = call(_request("getURLDatabase", true));
    try { return DbCacheHelper.read(in); } finally { _releaseReply(in); }
  }

  public NameData[] getUserNameList() throws NotesException
  {
    InputStream in = call(_request("getUserNameList", true));
    try
    {
      // Count first, then four strings for each name.
      NameData value[] = new NameData[in.read_long()];
      for (int i = 0; i < value.length; i++)
        value[i] = NameDataHelper.read(in);
      return value;
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public void setEnvironmentVar(String name, ItemValue value, boolean isSystemVar) throws NotesException
  {
    OutputStream out = _request("setEnvironmentVar", true);
    out.write_string(name);
    // The value goes between the name and the flag, as type, texts and numbers; both of its arrays
    // must be non-null.
    ItemValueHelper.write(out, value);
    out.write_boolean(isSystemVar);
    // Nothing comes back but the reply itself, which is released once call returns.
    _releaseReply(call(out));
  }

  public String getRangeText(DateRange range) throws NotesException
  {
    OutputStream out = _request("getRangeText", true);
    DateRangeHelper.write(out, range);
    InputStream in = call(out);
    try { return in.read_string(); } finally { _releaseReply(in); }
  }

  public void setRangeText(String pszDateRange, DateRangeHolder range) throws NotesException
  {
    OutputStream out = _request("setRangeText", true);
    out.write_string(pszDateRange);
    InputStream in = call(out);
    // The range comes back in the holder, not as a return value, so the caller must pass a
    // non-null holder.
    try { range.value = DateRangeHelper.read(in); } finally { _releaseReply(in); }
  }

  /**
   * The operation declares no NotesException, so one from the server becomes a CORBA UNKNOWN.
   */
  public void setCvtMimeToRT(boolean toVal)
  {
    OutputStream out = _request("setCvtMimeToRT", true);
    out.write_boolean(toVal);
    try
    {
      _releaseReply(call(out));
    }
    catch (NotesException e)
    {
      // The server's text becomes the UNKNOWN message; its numeric id is not carried over.
      throw new org.omg.CORBA.UNKNOWN(e.text);
    }
  }

  public UserObjectBase loadUserObject(String className) throws NotesException
  {
    OutputStream out = _request("loadUserObject", true);
    out.write_string(className);
    InputStream in = call(out);
    try
    {
      // The object travels by value, so the stream is cast to the CORBA 2.3 kind that can read
      // valuetypes, and read_value is given the class to rebuild it.
      return (UserObjectBase)((org.omg.CORBA_2_3.portable.InputStream)in).read_value(UserObjectBase.class);
    }
    finally
    {
      _releaseReply(in);
    }
  }

  public String getURL() throws NotesException
  {
    // No arguments; the reply is one string.
    InputStream in = call(_request("getURL", true));
    try { return in.read_string(); } finally { _releaseReply(in); }
  }
}
