/*
 * Carries what is reported for one replica of a partition: its partition IDs, replica state and
 * type, busy flag, modification and purge timestamps, and partition name. Every field is public
 * and also has a getter. The constructor sets all of them at once and checks none of them.
 */
package novell.jclient;

public class JCPartitionInfo
{
    public long                partitionID;
    /***
     * Partition ID for partition <partitionDN> corresponding to this replica.
     ***/

    public long                localPartitionID;
    /***
     * Partition ID local to this replica.
     ***/

    public int                 replicaState;
    /***
     * Replica state of replica for partition <partitionDN>.
     ***/

    public int                 replicaType;
    /***
     * Replica type of replica for partition <partitionDN>.
     ***/

    public boolean             partitionBusy;

    public JCTimestamp         modTime;

    public JCTimestamp         purgeTime;

    /**
     * Name of the partition the other fields describe. toString prints it first.
     */
    public String              partitionDN;


    public JCPartitionInfo(long     partitionID,
                           long     localPartitionID,
                           int      replicaState,
                           int      replicaType,
                           boolean  partitionBusy,
                           JCTimestamp modTime,
                           JCTimestamp purgeTime,
                           String   partitionDN)
    {
        this.partitionID = partitionID;
        this.localPartitionID = localPartitionID;
        this.replicaState = replicaState;
        this.replicaType = replicaType;
        this.partitionBusy = partitionBusy;
        this.modTime = modTime;
        this.purgeTime = purgeTime;
        this.partitionDN = partitionDN;
    }

    /**
     * Always 0, since none of the fields is used as a numeric form.
     */
    public int toNumber()
    {
        return 0;
    }

    public String toString()
    {
        // Calls toString on both timestamps, so modTime and purgeTime must be non-null here or
        // this throws.
        return "PartitionInfo=" +
               this.partitionDN + " " +
               "partitionID=" + this.partitionID + ", " +
               "localPartitionID=" + this.localPartitionID + ", " +
               "replicaState=" + this.replicaState + ", " +
               "replicaType=" + this.replicaType + ", " +
               "partitionBusy=" + this.partitionBusy + ", " +
               "modTime=" + this.modTime.toString() + ", " +
               "purgeTime=" + this.purgeTime.toString();
    }

    public long getPartitionID()
    {
        return this.partitionID;
    }

    public long getLocalPartitionID()
    {
        return this.localPartitionID;
    }

    public int getReplicaState()
    {
        return this.replicaState;
    }

    public int getReplicaType()
    {
        return this.replicaType;
    }

    public boolean getPartitionBusy()
    {
        return this.partitionBusy;
    }

    /**
     * Returns the stored object itself, so changes made through it also change this info's
     * modTime.
     */
    public JCTimestamp getModificationTimestamp()
    {
        return this.modTime;
    }

    public JCTimestamp getPurgeTimestamp()
    {
        return this.purgeTime;
    }

    public String getPartitionDN()
    {
        return this.partitionDN;
    }
}
