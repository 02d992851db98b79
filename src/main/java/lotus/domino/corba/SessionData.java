/*
 * Carries a session's user names, server name, platform, version text and whether it runs on a
 * server, all filled from one getData reply.
 */
package lotus.domino.corba;

/**
 * The IDL definition of the facts of a DOM session.
 */
public final class SessionData implements org.omg.CORBA.portable.IDLEntity
{
    public String userName;
    public String commonUserName;
    public String serverName;
    public String platform;
    public String notesVersion;
    public boolean isOnServer;

    public SessionData ()
    {
    }

    /**
     * Parameter order matches the field order that SessionDataHelper reads and writes.
     */
    public SessionData (String userName, String commonUserName, String serverName, String platform, String notesVersion, boolean isOnServer)
    {
        this.userName = userName;
        this.commonUserName = commonUserName;
        this.serverName = serverName;
        this.platform = platform;
        this.notesVersion = notesVersion;
        this.isOnServer = isOnServer;
    }

} // SessionData
