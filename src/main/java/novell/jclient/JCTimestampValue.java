/*
 * Stores a timestamp as a JCValue tagged with syntax code 19, split into seconds, an event ID and
 * a replica number. These parts can be set one at a time or together through setTimestamp. They
 * are separate from the JCTimestamp passed to the constructor, which goes to JCValue.
 */
package novell.jclient;

public class JCTimestampValue extends JCValue
{
    /**
     * Kept as a plain long count, unlike JCTimestamp, which holds its time as a Date.
     */
    private long seconds;
    private int eventID;
    private int replica;

    public JCTimestampValue()
    {
        super();
        this.syntax = 19;
        this.seconds = 0;
        this.eventID = 0;
        this.replica = 0;
    }

    public JCTimestampValue(String attributeName,
                            int attributeFlags, long valueNumber,
                            JCTimestamp timestamp,
                            long seconds, int eventID, int replica)
    {
        super(attributeName, 19, attributeFlags,
              valueNumber, timestamp);
        this.seconds = seconds;
        this.eventID = eventID;
        this.replica = replica;
    }

    public int toNumber()
    {
        // Only the low 32 bits survive the cast. For example, 4294967297 seconds gives 1.
        return (int) this.seconds;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_TIMESTAMP seconds=" + this.seconds + ", " +
               "eventID=" + this.eventID + ", " +
               "replica=" + this.replica;
    }

    public long getSeconds()
    {
        return this.seconds;
    }

    public int getEventID()
    {
        return this.eventID;
    }

    public int getReplica()
    {
        return this.replica;
    }

    public void setSeconds(long seconds)
    {
        this.seconds = seconds;
    }

    public void setEventID(int eventID)
    {
        this.eventID = eventID;
    }

    public void setReplica(int replica)
    {
        this.replica = replica;
    }

    /**
     * Replaces all three parts in one call, with the same effect as calling the three single
     * setters in turn.
     */
    public void setTimestamp(long seconds, int eventID, int replica)
    {
        this.seconds = seconds;
        this.eventID = eventID;
        this.replica = replica;
    }
}
