package lotus.domino;

/**
 * Extends <code>java.lang.Thread</code>. Allows lotus.domino objects to be created
 * and destroyed in the user application thread.
 */
public class NotesThread extends Thread {
    /**
     * This is the lock object for the double-checked load in checkLoaded.
     */
    public static Boolean dummyObj = new Boolean(true);
    /**
     * It is set only after load(true) returns, so a failed load is tried again on the next check.
     */
    public static boolean isLoaded = false;

    /**
     * Initialize the Domino APIs for the current thread.
     */
    private synchronized native static void NnotesInitThread();

    /**
     * Terminate the Domino APIs for the current thread.
     */
    private synchronized native static void NnotesTermThread();

    /**
     * Native part of loading the Notes library.
     *
     * @param serveronly flag passed on to the native library
     */
    private synchronized native static void NnotesLoad(boolean serveronly);

    /**
     * Fields for instances of NotesThread.
     */
    boolean initialized;

    /**
     * It stays null for constructors without a Runnable, so run() calls runNotes instead. run() is
     * final, so Thread's own copy of the target is never invoked.
     */
    Runnable target;

    /**
     * <P>
     * Allocates a new NotesThread object.
     * </p>
     */
    public NotesThread() { }

    /**
     * <P>
     * Allocates a new <code>NotesThread</code> object.
     * </p>
     *
     * @param target target whose <code>run</code> method is called.
     * @see java.lang.Runnable#run()
     */
    public NotesThread(Runnable target) {
        super(target);
        this.target = target;
    }

    /**
     * <P>
     * Allocates a new <code>NotesThread</code> object.
     * </p>
     *
     * @param name the name of the new <code>NotesThread</code>.
     */
    public NotesThread(String name) {
        super(name);
    }

    /**
     * <P>
     * Allocates a new <code>NotesThread</code> object.
     * </p>
     *
     * @param target the object whose <code>run</code> method is called.
     * @param name the name of the new <code>NotesThread</code>.
     * @see java.lang.Runnable#run()
     */
    public NotesThread(Runnable target, String name) {
        super(target, name);
        this.target = target;
    }

    /**
     * Allocates a new <code>NotesThread</code> object.<br>
     *
     * @param group the ThreadGroup to which this <code>NotesThread</code> belongs.
     * @param name the name of the new <code>NotesThread</code>.
     * @see java.lang.ThreadGroup
     */
    public NotesThread(ThreadGroup group, String name) {
        super(group, name);
    }

    /**
     * <P>
     * Allocates a new <code>NotesThread</code> object.
     * </p>
     *
     * @param group The ThreadGroup to which this <code>NotesThread</code> belongs.
     * @param target The object whose <code>run</code> method is called.
     * @param name The name of the new <code>NotesThread</code>.
     * @see java.lang.ThreadGroup
     * @see java.lang.Runnable#run()
     */
    public NotesThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
        this.target = target;
    }

    /**
     * <P>
     * Allocates a new <code>NotesThread</code> object.
     * </p>
     *
     * @param group The ThreadGroup to which this <code>NotesThread</code> belongs.
     * @param target The object whose <code>run</code> method is called.
     * @see java.lang.ThreadGroup
     */
    public NotesThread(ThreadGroup group, Runnable target) {
        super(group, target);
        this.target = target;
    }

    /**
     * Return the AgentThreadGroup for this thread
     */
    static lotus.notes.AgentThreadGroup getAgentThreadGroup() {
        // Walks up from the current thread's group to the nearest AgentThreadGroup. It returns
        // null when none exists, and the count helpers then do nothing.
        ThreadGroup atg = Thread.currentThread().getThreadGroup();
        while (atg != null && !(atg instanceof lotus.notes.AgentThreadGroup)) {
            atg = atg.getParent();
        }
        return (lotus.notes.AgentThreadGroup)atg;
    }

    /**
     * Bump the count of active NotesThreads
     */
    private static void bumpActiveNotesThreadCount(int i) {
        lotus.notes.AgentThreadGroup atg = getAgentThreadGroup();
        if (atg != null) {
            atg.bumpActiveNotesThreadCount(i);
        }
    }

    /**
     * Bump the static count of active NotesThreads
     */
    private static void bumpStaticActiveNotesThreadCount(int i) {
        lotus.notes.AgentThreadGroup atg = getAgentThreadGroup();
        if (atg != null) {
            atg.bumpStaticActiveNotesThreadCount(i);
        }
    }

    /**
     * Return count of active NotesThreads
     */
    private static int getActiveNotesThreadCount() {
        lotus.notes.AgentThreadGroup atg = getAgentThreadGroup();
        if (atg != null) {
            return atg.getActiveNotesThreadCount();
        } else {
            // With no agent group the count reads as 1, so termThread and stermThread still call
            // native termination.
            return 1;
        }
    }

    /**
     * Return static count of active NotesThreads
     */
    private static int getStaticActiveNotesThreadCount() {
        lotus.notes.AgentThreadGroup atg = getAgentThreadGroup();
        if (atg != null) {
            return atg.getStaticActiveNotesThreadCount();
        } else {
            return 1;
        }
    }

    /**
     * <P>
     * Initialize this NotesThread for use with the Domino APIs.
     * </P>
     */
    public void initThread() {
        checkLoaded();
        // The initialized flag makes repeated initThread calls on one instance initialise and
        // count only once.
        if (!initialized) {
            bumpActiveNotesThreadCount(1);
            NnotesInitThread();
            initialized = true;
        }
    }

    /**
     * <P>
     * Terminate this NotesThread from working with the Domino APIs if <code>initThread</code> was called.
     * </p>
     */
    public void termThread() {
        if (initialized) {
            checkLoaded();
            // Native termination is skipped when the group count is already zero. initialized is
            // cleared in either case, so a second termThread does nothing.
            if (getActiveNotesThreadCount() > 0) {
                NnotesTermThread();
                bumpActiveNotesThreadCount(-1);
            }
            initialized = false;
        }
    }

    /**
     * <P>
     * Intialize the Domino APIs in the application's main thread.
     * </P>
     */
    public static void sinitThread() {
        // There is no per-instance guard here. Each call bumps both counts and needs its own
        // matching stermThread.
        checkLoaded();
        bumpStaticActiveNotesThreadCount(1);
        bumpActiveNotesThreadCount(1);
        NnotesInitThread();
    }

    /**
     * <P>
     * Terminate the Domino APIs in the application's main thread.
     * </P>
     */
    public static void stermThread() {
        // Only the static count gates termination. An excess stermThread call does nothing once
        // that count is zero.
        if (getStaticActiveNotesThreadCount() > 0) {
            checkLoaded();
            NnotesTermThread();
            bumpStaticActiveNotesThreadCount(-1);
            bumpActiveNotesThreadCount(-1);
        }
    }

    /**
     * <P>
     * Initializes the thread, runs the target or <code>runNotes</code>, then terminates the thread.
     * </P>
     */
    public final void run() {
        // Initialisation is skipped if initThread was already called on this instance.
        if (!initialized) {
            initThread();
        }
        try {
            // Only runNotes can throw NotesException. Runtime exceptions from either path
            // propagate after the finally block has terminated the thread.
            if (target != null)
                target.run();
            else
                runNotes();
        } catch (NotesException e) {
            e.printStackTrace();
        } finally {
            // The finally block makes termination happen even when the body throws.
            termThread();
        }
    }

    /**
     * <P>
     * Override this method with code specific to the NotesThread.
     * </p>
     *
     * @throws NotesException for any Notes errors.
     */
    public void runNotes() throws NotesException {
    }

    /**
     * <P>
     * Prints a warning if the thread was not terminated.
     * </p>
     */
    public void finalize() {
        // This only warns; native termination is never performed from finalize.
        if (initialized) {
            System.out.println(JavaString.getFormattedString("thread_not_terminated", this.toString()));
        }
    }

    /**
     * Load the notes lib if not already loaded
     */
    public static void load(boolean server) throws NotesException {
        try
        {
            String OSName = System.getProperty("os.name");
            String OSArch = System.getProperty("os.arch");
            String nativeCreated = "TRUE";
            // Boolean.getBoolean is true only when this system property equals "true", ignoring
            // case. When true, no library is loaded.
            boolean crtnative = Boolean.getBoolean("lotus.notes.internal.InfoPaneBuilder");
            String osPrefix = null;
            String suffix = "";
            // Windows NT/95 on any architecture other than x86 or alpha leaves osPrefix null. That
            // triggers the exception below, which the catch here prints and passes on.
            if ((OSName.equals("Windows NT")) || (OSName.equals("Windows 95"))) {
                if (OSArch.equals("x86"))
                    osPrefix = "n";
                else if (OSArch.equals("alpha"))
                    osPrefix = "a";
            } else if (OSName.equals("Windows")) {
                osPrefix = "_";
            } else if (OSName.equals("OS/2")) {
                osPrefix = "i";
            } else if (OSName.equals("AIX")) {
                osPrefix = "";
                suffix = "_r";
            } else if (OSName.equals("Solaris")) {
                osPrefix = "";
            } else if (OSName.equals("HP-UX")) {
                osPrefix = "";
            } else if (OSName.equals("OS/390")) {
                osPrefix = "";
            } else if (OSName.equals("OS/400")) {
                osPrefix = "lib";
                nativeCreated = System.getProperty("lotus.notes.nativecreated");
                // Any non-null value of lotus.notes.nativecreated sets crtnative, whatever the
                // value is.
                if (nativeCreated != null) {
                    crtnative = true;
                    if (nativeCreated.equalsIgnoreCase("TRUE"))
                        crtnative = true;
                }
            } else {
                osPrefix = "";
            }
            if (osPrefix == null)
                throw new NotesException(0, JavaString.getFormattedString("system_dll", OSName));
            // Examples: Windows NT x86 gives "nlsxbe", AIX gives "lsxbe_r" and OS/400 gives
            // "liblsxbe". System.loadLibrary then applies the platform's file naming.
            String libName = osPrefix + "lsxbe" + suffix;
            // Returning here also skips NnotesLoad, so the native side is assumed already set up.
            if (crtnative)
                return;
            // OS/390 loads by library name too: System.load would need an absolute path.
            if (OSName.equals("OS/390"))
                System.loadLibrary(libName);
            else
                System.loadLibrary(libName);
            NnotesLoad(server);
        } catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Check to see if lib is loaded, and load it if need be
     */
    public static void checkLoaded() {
        // The second check inside the lock keeps two racing threads from both loading. load is
        // always called with server set to true.
        if (!isLoaded) {
            synchronized (dummyObj) {
                if (!isLoaded) {
                    try {
                        load(true);
                        isLoaded = true;
                    } catch (Exception e) {
                    }
                }
            }
        }

    }

} // end of class NotesThread
