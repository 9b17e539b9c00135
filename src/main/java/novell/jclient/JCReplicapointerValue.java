/*
 * Describes a replica pointer value, syntax code 16: the server holding the replica, its type from
 * the REPLICA_TYPE constants, the replica number, a root ID and a JCReferral of network addresses.
 * The full constructor passes everything through setReplicaPointer, while the individual setters
 * change single parts. The default constructor builds a master-type pointer with an empty server
 * name, a zero number and root ID, and an empty referral, so toString works on a fresh object.
 */
package novell.jclient;

public class JCReplicapointerValue extends JCValue
{
    public static final int REPLICA_TYPE_MASTER = 0;
    public static final int REPLICA_TYPE_SECONDARY = 1;
    public static final int REPLICA_TYPE_READONLY = 2;
    public static final int REPLICA_TYPE_SUBREF = 3;

    private String serverDN;
    /**
     * Meant to hold one of the REPLICA_TYPE codes 0 to 3, but the setters accept any int.
     */
    private int type;
    private int number;
    private int rootID;
    private JCReferral referral;

    public JCReplicapointerValue()
    {
        super();
        this.syntax = 16;
        this.serverDN = "";
        this.type = REPLICA_TYPE_MASTER;
        this.number = 0;
        this.rootID = 0;
        // A non-null default referral matters because toString calls referral.toString().
        this.referral = new JCReferral();
    }

    public JCReplicapointerValue(String attributeName,
                                 int attributeFlags,
                                 long valueNumber,
                                 JCTimestamp timestamp,
                                 String serverDN,
                                 int type,
                                 int number,
                                 int rootID,
                                 JCReferral referral)
    {
        super(attributeName, 16, attributeFlags,
              valueNumber, timestamp);
        // The referral is kept as given, so passing null here makes toString throw later.
        this.setReplicaPointer(serverDN, type, number, rootID, referral);
    }

    public int toNumber()
    {
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_REPLICA_POINTER, " +
               "serverDN=" + this.serverDN + ", " +
               "type=" + this.type + ", " +
               "number=" + this.number + ", " +
               "rootID=" + this.rootID + ", " +
               "referral=" + this.referral.toString();
    }

    public String getServerDN()
    {
        return this.serverDN;
    }

    public int getReplicaType()
    {
        return this.type;
    }

    public int getReplicaNumber()
    {
        return this.number;
    }

    public int getRootID()
    {
        return this.rootID;
    }

    public JCReferral getReferral()
    {
        return this.referral;
    }

    public void setServerDN(String serverDN)
    {
        this.serverDN = serverDN;
    }

    public void setReplicaType(int type)
    {
        this.type = type;
    }

    public void setReplicaNumber(int number)
    {
        this.number = number;
    }

    public void setRootID(int rootID)
    {
        this.rootID = rootID;
    }

    public void setReferral(JCReferral referral)
    {
        // Stores the same JCReferral object, not a copy, so later changes to it show here.
        this.referral = referral;
    }

    public void setReplicaPointer(String serverDN,
                                  int type,
                                  int number,
                                  int rootID,
                                  JCReferral referral)
    {
        this.serverDN = serverDN;
        this.type = type;
        this.number = number;
        this.rootID = rootID;
        this.referral = referral;
    }
}
