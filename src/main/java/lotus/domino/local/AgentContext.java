package lotus.domino.local;

/**
 * A local AgentContext, held by its handle in the native runtime.
 */
public class AgentContext extends Base implements lotus.domino.AgentContext {

    AgentContext(long handle) {
        super(handle);
    }

}
