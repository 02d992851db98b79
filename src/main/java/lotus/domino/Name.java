package lotus.domino;

/**
 * A Domino Name object.
 */
public interface Name extends Base {
}
