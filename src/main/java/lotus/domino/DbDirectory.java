package lotus.domino;

/**
 * A Domino DbDirectory object.
 */
public interface DbDirectory extends Base {
}
