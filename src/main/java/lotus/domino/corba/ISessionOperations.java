/*
 * Lists the calls a remote session answers, in IDL types rather than lotus.domino objects: names
 * come back as NameData, databases as DbCache, and item and environment values as ItemValue.
 */
package lotus.domino.corba;

import lotus.domino.NotesException;
import lotus.domino.UserObjectBase;

/**
 * The IDL definition of the Session object.
 */

public interface ISessionOperations extends IBaseOperations
{
  void close () throws NotesException;

  NameAndObject resolve (String URL) throws NotesException;

  DateTime createDateTime (String date) throws NotesException;

  IDateTime createDateTimeObject (DateTime dt) throws NotesException;

  ILog createLog (String name) throws NotesException;

  NameData createName (String name, String abbr) throws NotesException;

  INewsletter createNewsletter (IDocumentCollection coll) throws NotesException;

  RichTextStyleData createRichTextStyle () throws NotesException;

  RichTextParagraphStyleData createRichTextParagraphStyle () throws NotesException;

  ItemValue evaluate (String formula, IDocument document) throws NotesException;

  /**
   * Participants travel as a String[], not as an arbitrary Object.
   */
  DateRange[] freeTimeSearch (DateRange window,
                              int duration, String[] participants, boolean firstFit)
    throws NotesException;

  IDatabase[] getAddressBooks () throws NotesException;

  SessionData getData () throws NotesException;

  DbCache getDatabase (String serverName, String dbName, boolean bCreate) throws NotesException;

  IDbDirectory getDbDirectory (String server) throws NotesException;

  /**
   * The system flag is a required argument here; there is no one-argument form of this call.
   */
  String getEnvironmentString (String name, boolean system) throws NotesException;

  ItemValue getEnvironmentValue (String name, boolean system) throws NotesException;

  DbCache getURLDatabase () throws NotesException;

  NameData[] getUserNameList () throws NotesException;

  void setEnvironmentVar (String name, ItemValue value, boolean isSystemVar) throws NotesException;

  String getRangeText (DateRange range) throws NotesException;

  /**
   * Following the CORBA holder convention, the parsed result is written into range.value rather
   * than returned.
   */
  void setRangeText (String pszDateRange, DateRangeHolder range) throws NotesException;

  /**
   * Unlike every other operation in this interface, it declares no NotesException.
   */
  void setCvtMimeToRT(boolean toVal);

  UserObjectBase loadUserObject (String className) throws NotesException;

  String getURL() throws NotesException;

} // Session.idl
