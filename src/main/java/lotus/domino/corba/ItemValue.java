package lotus.domino.corba;

/**
 * The IDL definition of a DOM item value: a list of texts, numbers or date-times (as numbers of milliseconds), as its type says.
 */
public final class ItemValue implements org.omg.CORBA.portable.IDLEntity
{
    public static final short TEXT = 0;
    public static final short NUMBER = 1;
    public static final short TIME = 2;

    public short type;
    public String[] texts;
    public double[] numbers;

    public ItemValue ()
    {
    }

    public ItemValue (short type, String[] texts, double[] numbers)
    {
        this.type = type;
        this.texts = texts;
        this.numbers = numbers;
    }

} // ItemValue
