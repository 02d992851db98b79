/*
 * Runs remote sessions against a single ObjectServer, started on a free port before the class and
 * stopped after it. The server's database set therefore outlives each test. Tests cast the
 * returned interfaces to the cso classes to read their data fields, and the failure ids they
 * expect are ObjectServer's constants.
 */
package lotus.domino.cso;

import static lotus.domino.LocalSessionTest.assertVariablesKeptApart;
import static lotus.domino.LocalSessionTest.failure;
import static org.junit.Assert.*;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import lotus.domino.NotesException;
import lotus.domino.NotesFactory;
import lotus.domino.corba.IBase;
import objectserver.ObjectServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

public class RemoteSessionTest {

    static ObjectServer server;
    static String host;

    @BeforeClass
    public static void start() throws Exception {
        server = new ObjectServer(0);
        host = "127.0.0.1:" + server.port();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static Session open() throws NotesException {
        return (Session)NotesFactory.createSession(host, "CN=Jane Doe/OU=Sales/O=Acme", "secret");
    }

    @Test
    public void opensByHost() throws Exception {
        // With no user given, the session is expected to report Anonymous, the name ObjectServer's
        // factory uses for an empty user string.
        assertEquals("Anonymous", NotesFactory.createSession(host).getUserName());
        assertEquals("CN=Jane Doe/OU=Sales/O=Acme", open().getUserName());
        assertEquals("Jo", NotesFactory.createSession(host, new String[] { "x" }, "Jo", "pw").getUserName());
    }

    @Test
    public void opensWithIOR() throws Exception {
        // The IOR is the text ObjectServer serves at /diiop_ior.txt, so the IOR forms reach the
        // same factory without being given the host.
        String ior = NotesFactory.getIOR(host);
        assertEquals("Anonymous", NotesFactory.createSessionWithIOR(ior).getUserName());
        assertEquals("Jo", NotesFactory.createSessionWithIOR(ior, "Jo", "pw").getUserName());
        assertEquals("Al", NotesFactory.createSessionWithIOR(ior, new String[0], "Al", "pw").getUserName());
    }

    @Test
    public void opensForAnApplet() throws Exception {
        Applet applet = new Applet();
        URL codeBase = new URL("http://" + host + "/applets/");
        // The code base and document base both point at the server's host and port; the stub
        // returns no parameters and no applet context.
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return codeBase; }
            public URL getCodeBase() { return codeBase; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int width, int height) { }
        });
        assertEquals("Jo", NotesFactory.createSession(applet, "Jo", "pw").getUserName());
        ORB orb = ORB.init(new String[0], null);
        assertEquals("Al", NotesFactory.createSession(applet, orb, "Al", "pw").getUserName());
        orb.shutdown(false);
    }

    @Test
    public void makesDateTimesRangesAndFreeTime() throws Exception {
        Session s = open();
        DateTime start = (DateTime)s.createDateTime("2026-12-17 09:00");
        DateTime end = (DateTime)s.createDateTime(new Date(start.data.millis + 3 * 3600000L));
        // ObjectServer.parse reads the string as UTC, which gives this millisecond value.
        assertEquals(1797498000000L, start.data.millis);
        assertEquals(ObjectServer.BAD_DATE, failure(() -> s.createDateTime("yesterday")));

        lotus.domino.DateRange window = s.createDateRange(start, end);
        // The server steps through the 3-hour window in 60-minute slots from its start, giving
        // slots at +0, +1 h and +2 h. The last slot starts 7,200,000 ms after the start, and a
        // fourth would end past the window.
        Vector slots = s.freeTimeSearch(window, 60, "Jo", false);
        assertEquals(3, slots.size());
        assertEquals(start.data.millis + 7200000L, ((DateRange)slots.lastElement()).start.data.millis);
        // First fit stops after one slot, whatever names are passed. Then 240 minutes exceed the
        // 180-minute window, so no slot fits.
        assertEquals(1, s.freeTimeSearch(window, 60, new Vector(Arrays.asList("Jo", "Al")), true).size());
        assertEquals(0, s.freeTimeSearch(window, 240, "Jo", false).size());
    }

    @Test
    public void splitsNames() throws Exception {
        Session s = open();
        // ObjectServer.split labels three parts as CN, OU and O, and takes the last part as the
        // organization. For the logged-in user it strips the labels, which gives the abbreviated
        // form and the common name.
        Name name = (Name)s.createName("John Doe/Sales/Acme");
        assertEquals("CN=John Doe/OU=Sales/O=Acme", name.data.canonical);
        assertEquals("Acme", name.data.organization);
        assertEquals("Jane Doe/Sales/Acme", ((Name)s.getUserNameObject()).data.abbreviated);
        assertEquals("Jane Doe", s.getCommonUserName());
        assertEquals("Jane Doe", ((Name)s.getUserNameList().firstElement()).data.common);
    }

    @Test
    public void evaluatesLiterals() throws Exception {
        Session s = open();
        assertEquals(Arrays.asList("a", "b"), s.evaluate("\"a\" : \"b\""));
        assertEquals(Arrays.asList(1.0, 2.5), s.evaluate("1:2.5", null));
        // @Now is neither quoted text nor a number, and the last formula has one quoted item out
        // of two. Both therefore give BAD_FORMULA.
        assertEquals(ObjectServer.BAD_FORMULA, failure(() -> s.evaluate("@Now")));
        assertEquals(ObjectServer.BAD_FORMULA, failure(() -> s.evaluate("1:\"a\"")));
    }

    @Test
    public void opensAndResolvesDatabases() throws Exception {
        Session s = open();
        // Only names.nsf exists when the server starts, so the first lookup fails. The create call
        // adds new.nsf to the server's set, where the plain lookup and resolve then find it; it
        // stays there for the class's later tests.
        assertEquals(ObjectServer.NO_DATABASE, failure(() -> s.getDatabase("", "new.nsf")));
        assertEquals("new.nsf", ((Database)s.getDatabase("", "new.nsf", true)).fileName);
        assertNotNull(s.getDatabase("", "new.nsf"));
        assertTrue(s.resolve("notes:///new.nsf") instanceof Database);
        assertEquals(ObjectServer.NO_DATABASE, failure(() -> s.resolve("notes:///gone.nsf")));
        assertEquals(1, s.getAddressBooks().size());
        assertEquals("web.nsf", ((Database)s.getURLDatabase()).fileName);
        assertNotNull(s.getDbDirectory(""));
    }

    @Test
    public void keepsUserAndSystemVariablesApart() throws Exception {
        Session s = open();
        assertVariablesKeptApart(s);
        // Each session object holds its own variable maps, so a fresh session reads Color as
        // empty.
        assertEquals("", open().getEnvironmentString("Color"));
    }

    @Test
    public void reportsFactsAndMakesObjects() throws Exception {
        Session s = open();
        assertEquals("CN=StandIn/O=Local", s.getServerName());
        assertEquals(System.getProperty("os.name"), s.getPlatform());
        assertTrue(s.getNotesVersion().length() > 0 && s.isOnServer());
        assertEquals("notes://StandIn/", s.getURL());
        assertNull(s.getAgentContext());
        s.setConvertMime(false);
        assertFalse(s.isConvertMime());
        assertEquals(10, ((RichTextStyle)s.createRichTextStyle()).data.fontSize);
        assertNotNull(((RichTextParagraphStyle)s.createRichTextParagraphStyle()).data);
        assertNotNull(((Log)s.createLog("agent")).getRBase());
        assertNotNull(((Newsletter)s.createNewsletter(null)).getRBase());
        assertNotNull(s.createRegistration());
        assertNotNull(s.getInternational());
    }

    @Test
    public void recyclesObjects() throws Exception {
        Session s = open();
        DateTime a = (DateTime)s.createDateTime("2026-01-01"), b = (DateTime)s.createDateTime("2026-01-02");
        IBase ra = a.getRBase(), rb = b.getRBase();
        // Bulk recycling deactivates both servants on the server, and afterwards the client object
        // fails its own check with 4464.
        s.recycle(new Vector(Arrays.asList(a, b)));
        assertTrue(ra._non_existent() && rb._non_existent());
        assertEquals(4464, failure(() -> a.checkValid()));

        DateTime c = (DateTime)s.createDateTime("2026-01-03");
        IBase rc = c.getRBase();
        c.finalize();
        // Polls up to 100 times at 20 ms, about two seconds, because deactivation need not have
        // happened by the time finalize returns.
        for (int i = 0; i < 100 && !rc._non_existent(); i++)
            Thread.sleep(20);
        assertTrue(rc._non_existent());

        IBase rs = s.getRBase();
        s.recycle();
        assertTrue(rs._non_existent());
        assertEquals(4464, failure(() -> s.getUserName()));
    }
}
