/*
 * Represents a typed-name value, syntax code 25: an entry's name plus two ints, level and
 * interval, which are stored without any range check. Values come from the full constructor, the
 * single setters or setTypedName, which sets all three together. The default constructor starts
 * with an empty name and zeros.
 */
package novell.jclient;

public class JCTypednameValue extends JCValue
{
    private String entryDN;
    private int level;
    private int interval;

    public JCTypednameValue()
    {
        super();
        this.syntax = 25;
        this.entryDN = "";
        this.level = 0;
        this.interval = 0;
    }

    public JCTypednameValue(String attributeName,
                            int attributeFlags,
                            long valueNumber,
                            JCTimestamp timestamp,
                            String entryDN,
                            int level,
                            int interval)
    {
        super(attributeName, 25, attributeFlags,
              valueNumber, timestamp);
        // Stored as given, so a null entryDN is accepted and prints as null in toString.
        this.entryDN = entryDN;
        this.level = level;
        this.interval = interval;
    }

    public int toNumber()
    {
        // Always 0, since neither level nor interval is used as the numeric form.
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_TYPED_NAME, " +
               "entryDN=" + this.entryDN + ", " +
               "level=" + this.level + ", " +
               "interval=" + this.interval;
    }

    public String getEntryDN()
    {
        return this.entryDN;
    }

    public int getLevel()
    {
        return this.level;
    }

    public int getInterval()
    {
        return this.interval;
    }

    public void setEntryDN(String entryDN)
    {
        this.entryDN = entryDN;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    public void setTypedName(String entryDN, int level, int interval)
    {
        // Sets all three parts in one call, the same assignments the full constructor makes.
        this.entryDN = entryDN;
        this.level = level;
        this.interval = interval;
    }
}
