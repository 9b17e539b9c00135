/*
 * Stores a time as a long count of seconds in a JCValue tagged with syntax code 24.
 */
package novell.jclient;

public class JCTimeValue extends JCValue
{
    private long seconds;

    public JCTimeValue()
    {
        super();
        this.syntax = 24;
        this.seconds = 0;
    }

    public JCTimeValue(String attributeName,
                       int attributeFlags, long valueNumber,
                       JCTimestamp timestamp, long seconds)
    {
        super(attributeName, 24, attributeFlags, valueNumber,
              timestamp);
        this.seconds = seconds;
    }

    public int toNumber()
    {
        // Narrowing keeps only the low 32 bits. For example, 2147483648 seconds comes out as
        // -2147483648.
        return (int) this.seconds;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_TIME, attributeName=" + this.attributeName + ", seconds=" + this.seconds;
    }

    public long getTime()
    {
        return this.seconds;
    }

    public void setTime(long seconds)
    {
        this.seconds = seconds;
    }
}
