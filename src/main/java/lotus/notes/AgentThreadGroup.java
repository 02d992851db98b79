package lotus.notes;

/**
 * A thread group that counts the NotesThreads initialised in it: all of them, and those
 * initialised statically (sinitThread).
 */
public class AgentThreadGroup extends ThreadGroup {

    private int activeNotesThreadCount;
    private int staticActiveNotesThreadCount;

    public AgentThreadGroup(String name) {
        super(name);
    }

    public synchronized void bumpActiveNotesThreadCount(int i) {
        activeNotesThreadCount += i;
    }

    public synchronized void bumpStaticActiveNotesThreadCount(int i) {
        staticActiveNotesThreadCount += i;
    }

    public synchronized int getActiveNotesThreadCount() {
        return activeNotesThreadCount;
    }

    public synchronized int getStaticActiveNotesThreadCount() {
        return staticActiveNotesThreadCount;
    }

} // end of class AgentThreadGroup
