package lotus.domino;

/**
 * A Domino DateTime object.
 */
public interface DateTime extends Base {
}
