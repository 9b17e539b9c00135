package novell.jclient;

/**
 * The backlink value contains referential integrity information used by
 * NDS to manage the communication between middle DSAs whenever a value in
 * an object becomes or is being removed. For example, if object A had a
 * group membership value referencing group B, a backlink value would be
 * stored on group B referencing object A. This backlink would later be
 * used if object A were removed. The remote replica ID and server DN
 * contained in the backlink that would be used in tandem with the external
 * name stored on the object being removed whenever requesting that another
 * DSA remove the reference.
 *
 */
public class JCBacklinkValue extends JCValue {
    
    private long remoteID;               /* replica ID on server containing reference to object holding
                                           this value */
    private String serverDN;                /* DN of the server holding the object containing the forward
                                           reference to the object associated with this value */
    
    /**
     * Constructor.  Default state of the value is as follows;
     * <P>syntax - SYNTAX_BACK_LINK</P>
     * <P>serverDN - ""</P>
     * <P>remoteID - 0</P>
     *
     */
    public JCBacklinkValue() {
        // The defaults are an empty server DN and replica ID 0, not null. Code reading a
        // default-built backlink sees "" rather than a missing value.
        super();
        // Assigned after super(), so 23 overrides whatever the superclass constructor set.
        syntax = 23; /* SYNTAX_BACK_LINK */
        this.serverDN = "";
        this.remoteID = 0;
    }
    
    /**
     * Constructor for backlink value.
     * <P>The parameters specify an initial state for the new backlink value.
     * It can have a state of;
     * - ACTIVE
     * - MODIFIED
     * - DELETED
     *
     * @param attributeName The name of the attribute to which this value belongs.
     *
     * @param state Default state of this value may be;
     * <BR>- ACTIVE
     * <BR>- MODIFIED
     * <BR>- DELETED
     *
     * @param changeID Replica-specific serial number associated with the time of
     * last modification of this value.
     *
     * @param timestamp Timestamp corresponding to the last modification of this value
     *
     * @param remoteID replica ID on server containing reference to object holding
     * this value.
     *
     * @param serverDN DN of the server holding the object containing the forward
     * reference to the object associated with this value.
     *
     */
    public JCBacklinkValue(String attributeName, int state, long changeID,
                           JCTimestamp timestamp, long remoteID, String serverDN) {
        
        super(attributeName, 23 /* SYNTAX_BACK_LINK */, state, changeID,
              timestamp);
        
        // Both fields are stored unchecked. serverDN may be null here even though the no-argument
        // constructor uses "".
        this.remoteID = remoteID;
        this.serverDN = serverDN;
    }
    
    /**
     * Returns the remote replica ID truncated to an int.
     */
    public int toNumber() {
        // Keeps only the low 32 bits, so replica IDs above 0x7FFFFFFF turn negative: 0xFFFFFFFFL
        // gives -1, and 0x80000000L gives Integer.MIN_VALUE.
        return (int)remoteID;
    }
    
    /**
     * Returns a string representation of the backlink value.
     *
     * @return The string representation.
     */
    public String toString() {
        // Unlike some other value types, this text does not include the attribute name.
        return new StringBuffer().append("Syntax=").append("SYNTAX_BACK_LINK")
        .append(", serverDN=").append(serverDN).append(", remoteID=")
        .append(remoteID).toString();
    }
    
    /**
     * Returns the replica ID on the server providing a reference to the object holding
     * this value.
     *
     * @return The target replica ID.
     */
    
    public long getRemoteID() {
        return remoteID;
    }
    
    /**
     * Returns the DN of the server containing the replica with the object that contains
     * the forward link.
     *
     * @return The target DN.
     */
    public String getServerDN() {
        return serverDN;
    }
    
    /**
     * Sets the value's target replica ID.
     *
     * @param remoteID The target replica ID.
     */
    public void setRemoteID(long remoteID) {
        // Stored as given with no range check. Values beyond the int range will not survive
        // toNumber().
        this.remoteID = remoteID;
    }
    
    /**
     * Sets the value's target DN.
     *
     * @param serverDN The DN of the server containing the replica with the target object.
     */
    public void setServerDN(String serverDN) {
        this.serverDN = serverDN;
    }
    
}
