package lotus.domino;

/**
 * A Domino Newsletter object.
 */
public interface Newsletter extends Base {
}
