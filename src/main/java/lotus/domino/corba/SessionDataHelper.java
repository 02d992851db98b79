/*
 * Marshals SessionData as five strings followed by one boolean, in field order.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class SessionDataHelper
{
  public static SessionData read(InputStream istream)
  {
    // Java evaluates these arguments left to right, so the five strings land in userName through
    // notesVersion and the boolean in isOnServer.
    return new SessionData(istream.read_string(), istream.read_string(),
                           istream.read_string(), istream.read_string(),
                           istream.read_string(), istream.read_boolean());
  }

  public static void write(OutputStream ostream, SessionData value)
  {
    ostream.write_string(value.userName);
    ostream.write_string(value.commonUserName);
    ostream.write_string(value.serverName);
    ostream.write_string(value.platform);
    ostream.write_string(value.notesVersion);
    ostream.write_boolean(value.isOnServer);
  }
}
