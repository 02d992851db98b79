package lotus.domino;

/**
 * A Domino DocumentCollection object.
 */
public interface DocumentCollection extends Base {
}
