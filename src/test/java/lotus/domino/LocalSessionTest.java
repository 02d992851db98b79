/*
 * Tests sessions opened with no host or an empty host, on threads that NotesThread has
 * initialised. It also supplies the failure and assertVariablesKeptApart helpers, which GetIORTest
 * and RemoteSessionTest reuse. init and term run sinitThread and stermThread around each test on
 * the JUnit thread. The thread tests run their work on other threads of an AgentThreadGroup and
 * read its counters.
 */
package lotus.domino;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import lotus.notes.AgentThreadGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LocalSessionTest {

    static final String OWNER = "CN=Local User/O=Local";

    public interface Call {
        void run() throws Exception;
    }

    /**
     * Returns 0 when the call succeeds and the exception's id when it throws NotesException. Any
     * other exception propagates, so an expected id can only match a NotesException.
     */
    public static int failure(Call call) throws Exception {
        try {
            call.run();
            return 0;
        } catch (NotesException e) {
            return e.id;
        }
    }

    /**
     * A variable set with the system flag is found only by lookups that pass the flag, and the
     * reverse. Each cross lookup therefore finds nothing: an empty string for text and null for a
     * value. The number 3 is expected back as the Double 3.0.
     */
    public static void assertVariablesKeptApart(Session s) throws Exception {
        s.setEnvironmentVar("Color", "blue");
        s.setEnvironmentVar("Count", Integer.valueOf(3), true);
        assertEquals("blue", s.getEnvironmentString("Color"));
        assertEquals("", s.getEnvironmentString("Color", true));
        assertEquals(3.0, s.getEnvironmentValue("Count", true));
        assertNull(s.getEnvironmentValue("Count"));
    }

    @Before
    public void init() {
        NotesThread.sinitThread();
    }

    @After
    public void term() {
        NotesThread.stermThread();
    }

    @Test
    public void opensLocalSessions() throws Exception {
        // Index 2 passes a null user name and is expected to report OWNER, and index 3 keeps Jo.
        // Index 4 is expected to report OWNER even though Al is passed.
        Session[] sessions = { NotesFactory.createSession(), NotesFactory.createSession((String)null),
            NotesFactory.createSession((String)null, null, "pw"), NotesFactory.createSession("", "Jo", "pw"),
            NotesFactory.createSession("", new String[0], "Al", "pw"), NotesFactory.createSessionWithIOR(""),
            NotesFactory.createSessionWithIOR(null, "Al", "pw") };
        for (Session s : sessions)
            assertTrue(s instanceof lotus.domino.local.Session);
        assertEquals(OWNER, sessions[2].getUserName());
        assertEquals("Jo", sessions[3].getUserName());
        assertEquals(OWNER, sessions[4].getUserName());
    }

    @Test
    public void worksThroughTheRuntime() throws Exception {
        Session s = NotesFactory.createSession();
        DateTime start = s.createDateTime("2026-12-17 09:00");
        // The end is 3 × 3,600,000 ms after the millisecond value that RemoteSessionTest asserts
        // for this start string. Sixty-minute slots therefore give 3, or 1 when only the first fit
        // is asked for.
        DateRange window = s.createDateRange(start, s.createDateTime(new Date(1797498000000L + 3 * 3600000L)));
        assertEquals(3, s.freeTimeSearch(window, 60, "Jo", false).size());
        assertEquals(1, s.freeTimeSearch(window, 60, new Vector(Arrays.asList("Jo")), true).size());
        assertEquals(4045, failure(() -> s.createDateTime("yesterday")));

        assertEquals(Arrays.asList("a", "b"), s.evaluate("\"a\" : \"b\""));
        assertEquals(Arrays.asList(1.0, 2.5), s.evaluate("1:2.5"));
        assertEquals(4398, failure(() -> s.evaluate("1:\"a\"")));

        // The lookup without the create flag must fail before the call that creates the database,
        // and resolve then relies on that creation.
        assertEquals(4063, failure(() -> s.getDatabase("", "local.nsf")));
        assertNotNull(s.getDatabase("", "local.nsf", true));
        assertNotNull(s.resolve("notes:///local.nsf"));
        assertEquals(4063, failure(() -> s.resolve("notes:///gone.nsf")));
        assertEquals(1, s.getAddressBooks().size());
        assertNotNull(s.getURLDatabase());

        assertVariablesKeptApart(s);

        assertEquals("Local User", s.getCommonUserName());
        assertEquals(1, s.getUserNameList().size());
        assertEquals(System.getProperty("os.name"), s.getPlatform());
        assertFalse(s.isOnServer());
        s.setConvertMime(false);
        assertFalse(s.isConvertMime());
        assertNull(s.getAgentContext());

        s.recycle();
        assertEquals(4464, failure(() -> s.getUserName()));
    }

    @Test
    public void loadsTheRuntimeByNameOnOS390() throws Exception {
        String os = System.getProperty("os.name");
        // os.name is restored in finally so that later tests see the real platform even if load
        // throws.
        System.setProperty("os.name", "OS/390");
        try {
            NotesThread.load(true);
        } finally {
            System.setProperty("os.name", os);
        }
    }

    static int active(AgentThreadGroup group) {
        return group.getActiveNotesThreadCount();
    }

    @Test
    public void runsWorkOnNotesThreads() throws Exception {
        AgentThreadGroup group = new AgentThreadGroup("agents");
        String[] seen = new String[3];
        NotesThread subclass = new NotesThread(group, "sub") {
            public void runNotes() throws NotesException {
                seen[0] = NotesFactory.createSession().getUserName() + active(group);
            }
        };
        NotesThread target = new NotesThread(group, () -> {
            try {
                seen[1] = NotesFactory.createSession().getUserName() + active(group);
            } catch (NotesException e) {
                seen[1] = e.text;
            }
        });
        Thread plain = new Thread(group, () -> {
            NotesThread.sinitThread();
            try {
                seen[2] = group.getStaticActiveNotesThreadCount() + "" + active(group);
            } finally {
                NotesThread.stermThread();
            }
        });
        // Each thread is joined before the next one starts, so the counters hold one live thread
        // at a time. Each session body sees an active count of 1, the plain thread sees a static
        // count of 1 and an active count of 1, giving "11", and both counts are 0 once all three
        // end.
        for (Thread t : new Thread[] { subclass, target, plain }) {
            t.start();
            t.join();
        }
        assertArrayEquals(new String[] { OWNER + 1, OWNER + 1, "11" }, seen);
        assertEquals(0, active(group));
        assertEquals(0, group.getStaticActiveNotesThreadCount());
    }

    @Test
    public void refusesAThreadNeverInitialised() throws Exception {
        int[] id = new int[1];
        // This thread never calls sinitThread. An exception other than NotesException is dropped
        // and leaves id[0] at 0.
        Thread plain = new Thread(() -> {
            try {
                id[0] = failure(() -> NotesFactory.createSession());
            } catch (Exception e) {
            }
        });
        plain.start();
        plain.join();
        assertEquals(4000, id[0]);
    }
}
