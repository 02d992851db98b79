package lotus.domino.corba;

/**
 * The IDL definition of a DOM date-time: one instant.
 */
public final class DateTime implements org.omg.CORBA.portable.IDLEntity
{
    public long millis;

    public DateTime ()
    {
    }

    public DateTime (long millis)
    {
        this.millis = millis;
    }

} // DateTime
