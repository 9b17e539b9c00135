package novell.jclient;

/***
 * The base class of the JC*Value classes: one value of an attribute of
 * the given syntax.
 ***/
public abstract class JCValue
{
    protected String attributeName;
    protected int syntax;
    protected int attributeFlags;
    protected long valueNumber;
    protected JCTimestamp timestamp;

    /**
     * Leaves attributeName and timestamp null and the numbers 0.
     */
    public JCValue()
    {
    }

    public JCValue(String attributeName,
                   int syntax,
                   int attributeFlags,
                   long valueNumber,
                   JCTimestamp timestamp)
    {
        this.attributeName = attributeName;
        this.syntax = syntax;
        this.attributeFlags = attributeFlags;
        this.valueNumber = valueNumber;
        this.timestamp = timestamp;
    }

    /**
     * A value without data may answer 0, as an empty JCOctetstringValue does.
     */
    public abstract int toNumber();
}
