package lotus.domino;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.omg.CORBA.ORB;

/**
 * <P>
 * A helper class for creating the basic Domino objects.
 * </P>
 */

public class NotesFactory {

    /**
     * <P>
     * Create a local Domino session.
     * </P>
     *
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSession() throws NotesException {
        return lotus.domino.local.Session.createSession();
    }

    /**
     * <P>
     * Creates a remote Notes session or local Notes session.
     * </p>
     * <P>
     * If the host name is null or an empty string, createSession() is called to create a local Notes session.
     * </p>
     * <P>
     * Otherwise <code>createSession(host, "", "")</code> is called to create a remote Notes session.
     * </p>
     *
     * @param host The host name to connect to. If the host is null or an empty string, a local session is created.
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSession(String host) throws NotesException {
        // A null or empty host selects a local session. Any other host becomes a remote session
        // with empty, not null, username and password.
        if (host == null || host.length() == 0) {
            return createSession();
        } else {
            return createSession(host, "", "");
        }
    }

    /**
     * <P>
     * Creates a remote or local Notes session.
     * </p>
     * <p>
     * If the host name is null or an empty string, a local session is created. Otherwise the IOR is loaded from
     * the host and a remote session is created.
     * </p>
     *
     * @param host The host name to connect to. If the host is null or an empty string, a local session is created.
     * @param username The name of the user associated with the session. For a local session, if null only
     * <code>password</code> is passed on.
     * @param password The password for the user.
     * @return A lotus.domino.Session object.
     * @throws NotesException 
     *             Exceptions thrown by methods in lotus.domino.cso.Session and lotus.domino.local.Session are passed through to the calling program.
     */
    public static Session createSession(String host, String username, String password) throws NotesException {
        // This is the local branch. Only a null username selects the password-only overload. An
        // empty username is not null, so it goes to the two-argument overload.
        if (host == null || host.length() == 0) {              //local
            if (username == null)
                return lotus.domino.local.Session.createSession(password);
            else {
                return lotus.domino.local.Session.createSession(username, password);
            }
        } else {                                                //remote
            try {
                // getIOR fetches the IOR over HTTP before any session is attempted. A
                // NotesException from either call is rethrown unchanged, so callers see the
                // 4456/4457 codes raised by getIOR.
                return lotus.domino.cso.Session.createSession(getIOR(host), null, username, password);
            } catch (NotesException e) {
                throw e;
            }
        }
    }

    /**
     * <P>
     * Creates a remote or local session.
     * </p>
     * <p>
     * If the host name is null or an empty string, a local Domino session is created; username, password and headers
     * are not used then.
     * </p>
     *
     * @param host The host name to connect to. If null or an empty string, a local session is created.
     * @param headers Additional arguments passed on to the remote session.
     * @param username The username associated with the session.
     * @param password The password for the username.
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSession(String host, String[] headers, String username, String password) throws NotesException {
        // Unlike the three-argument overload, the local path here ignores username, password and
        // headers entirely.
        if (host == null || host.length() == 0)              //local
            return createSession();
        else {                                                //remote
            try {
                return lotus.domino.cso.Session.createSession(getIOR(host), headers, username, password);
            } catch (NotesException e) {
                throw e;
            }
        }
    }

    /**
     * <P>
     * Creates a remote session from an IOR, or a local session if the IOR is null or an empty string.
     * </P>
     *
     * @param ior CORBA Interoperable Object Reference. If null or an empty string, a local session is created.
     * @param username Name of the user associated with the session.
     * @param password The password for the user.
     * @return lotus.domino.Session object
     * @throws NotesException 
     *             Exceptions thrown by methods in lotus.domino.cso.Session and lotus.domino.local.Session are passed through to the calling program.
     */
    public static Session createSessionWithIOR(String ior, String username, String password) throws NotesException {
        // An empty IOR falls back to a local session without credentials, so username and password
        // are dropped.
        if (ior == null || ior.length() == 0) return createSession();
        else {
            try {
                return lotus.domino.cso.Session.createSession(ior, null, username, password);
            } catch (NotesException e) {
                throw e;
            }
        }
    }

    /**
     * <P>
     * Creates a remote or local Notes session.
     * </p>
     * <P>
     * If the IOR is null or an empty string, a local session is created; otherwise
     * <code>createSessionWithIOR(ior, "", "")</code> is called.
     * </p>
     *
     * @param ior CORBA Interoperable Object Reference.
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSessionWithIOR(String ior) throws NotesException {
        if (ior == null || ior.length() == 0) return createSession();
        else {
            return createSessionWithIOR(ior, "", "");
        }
    }

    /**
     * <P>
     * Creates a remote session from an IOR, or a local session if the IOR is null or an empty string.
     * </p>
     *
     * @param ior CORBA Interoperable Object Reference.
     * @param headers Additional arguments passed on to the remote session.
     * @param username The username associated with the session.
     * @param password The password for the username.
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSessionWithIOR(String ior, String[] headers, String username, String password) throws NotesException {
        if (ior == null || ior.length() == 0)
            return createSession();
        else {
            try {
                return lotus.domino.cso.Session.createSession(ior, headers, username, password);
            } catch (NotesException e) {
                throw e;
            }
        }
    }

    /**
     * <P>
     * Create a remote Domino session for an applet.
     * </P>
     *
     * @param applet The applet from which the session server is referenced.
     * @param username Name of the user associated with the session.
     * @param password The password for the user.
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSession(Applet applet, String username, String password) throws NotesException {
        // The applet overloads are always remote. This one passes a null ORB, while the next
        // overload lets the caller supply one.
        return lotus.domino.cso.Session.createSession(applet, null, username, password);
    }

    /**
     * <P>
     * Create a remote Domino session for an applet using the given ORB.
     * </p>
     *
     * @param applet The applet from which the session server is referenced.
     * @param orb The ORB to be associated with the applet client.
     * @param username Name of the user associated with the session.
     * @param password The password for the username.
     * @return lotus.domino.Session object
     * @throws NotesException 
     */
    public static Session createSession(Applet applet, ORB orb, String username, String password) throws NotesException {
        return lotus.domino.cso.Session.createSession(applet, orb, username, password);
    }

    /**
     * Load DIIOP_IOR from URL
     */
    public static String getIOR(String host) throws NotesException {
        String ior = null;
        BufferedReader in = null;
        try {
            URL url = new URL("http://" + host + "/diiop_ior.txt");
            InputStream is = url.openStream();
            in = new BufferedReader(new InputStreamReader(is));
            boolean eof = false;
            // Lines are joined without separators until the accumulated text starts with "IOR:" or
            // the stream ends. Lines "" and "IOR:0A" yield "IOR:0A". If the first line holds other
            // text, the whole file is read and later rejected.
            while (!eof) {
                String line = in.readLine();
                if (line == null)
                    eof = true;
                else {
                    if (ior == null)
                        ior = line;
                    else
                        ior += line;

                    // Reading stops at the line that completes the prefix, so the IOR must sit on
                    // that line. Anything after it is never read.
                    if (ior.startsWith("IOR:"))
                        eof = true;
                }
            }
            in.close();
        }
        catch (Exception e) {
            // Any failure, such as an unknown host, a refused connection or a missing file, is
            // printed and reported as 4457. The cause is not attached to the new exception.
            e.printStackTrace();
            throw new NotesException(4457, JavaString.getString("could_not_get_IOR")); //$NON-NLS-1$
        }
        finally {
            // On failure too, closing the reader closes the HTTP stream under it.
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }

        // Code 4456 covers both an empty file (nothing read) and text lacking the "IOR:" prefix.
        // The second message includes the text that was read.
        if (ior == null) {
            throw new NotesException(4456, JavaString.getString("null_IOR")); //$NON-NLS-1$
        } else if (!ior.startsWith("IOR:")) {                            //$NON-NLS-1$
            throw new NotesException(4456, JavaString.getFormattedString("invalid_IOR", ior)); //$NON-NLS-1$
        }
        return ior;
    }

} // end of class NotesFactory
