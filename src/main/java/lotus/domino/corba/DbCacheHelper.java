/*
 * Reads a DbCache from a reply: an IDatabase reference built as an _IDatabaseStub, then the server
 * name, then the file name.
 */
package lotus.domino.corba;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class DbCacheHelper
{
  public static DbCache read(InputStream istream)
  {
    return new DbCache((IDatabase)istream.read_Object(_IDatabaseStub.class),
                       istream.read_string(), istream.read_string());
  }
}
