package lotus.domino;

/**
 * A Domino Document object.
 */
public interface Document extends Base {
}
