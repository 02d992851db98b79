package lotus.domino.corba;

/**
 * The IDL definition of a DOM date range.
 */
public final class DateRange implements org.omg.CORBA.portable.IDLEntity
{
    public DateTime start;
    public DateTime end;

    public DateRange ()
    {
    }

    public DateRange (DateTime start, DateTime end)
    {
        this.start = start;
        this.end = end;
    }

} // DateRange
