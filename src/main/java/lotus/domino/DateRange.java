package lotus.domino;

/**
 * A Domino DateRange object.
 */
public interface DateRange extends Base {
}
