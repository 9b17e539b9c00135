/*
 * Marks a directory event by its time, a replica number and an event number, all held in public
 * fields.
 */
package novell.jclient;

import java.util.Date;

public class JCTimestamp
{
    public Date   seconds;
    public int    replicaNumber;
    public int    event;

    public JCTimestamp()
    {
        // The default is the Date zero milliseconds after the epoch, with zero replica and event
        // numbers.
        this.seconds = new Date(0);
        this.event = 0;
        this.replicaNumber = 0;
    }

    public JCTimestamp(Date seconds, int replicaNumber, int event)
    {
        this.seconds = seconds;
        this.replicaNumber = replicaNumber;
        this.event = event;
    }

    public String toString()
    {
        return new String("seconds = " + this.seconds + ", replica = " +
            this.replicaNumber + ", event = " + this.event);
    }
}
