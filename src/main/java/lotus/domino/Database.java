package lotus.domino;

/**
 * A Domino Database object.
 */
public interface Database extends Base {
}
