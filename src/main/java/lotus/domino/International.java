package lotus.domino;

/**
 * A Domino International object.
 */
public interface International extends Base {
}
