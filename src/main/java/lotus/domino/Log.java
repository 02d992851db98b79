package lotus.domino;

/**
 * A Domino Log object.
 */
public interface Log extends Base {
}
