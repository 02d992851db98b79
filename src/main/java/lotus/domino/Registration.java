package lotus.domino;

/**
 * A Domino Registration object.
 */
public interface Registration extends Base {
}
