package lotus.domino;

/**
 * A Domino AgentContext object.
 */
public interface AgentContext extends Base {
}
