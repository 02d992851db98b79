package lotus.domino.corba;

/**
 * Holds the DateRange that an out argument brings back.
 */
public final class DateRangeHolder
{
    public DateRange value;

    public DateRangeHolder ()
    {
    }

    public DateRangeHolder (DateRange value)
    {
        this.value = value;
    }

} // DateRangeHolder
