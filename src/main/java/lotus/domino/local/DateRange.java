package lotus.domino.local;

/**
 * A local DateRange, held by its handle in the native runtime.
 */
public class DateRange extends Base implements lotus.domino.DateRange {

    DateRange(long handle) {
        super(handle);
    }

}
