package novell.jclient;

/**
 * A JCAddress is an extension of a JCNetworkAddress by the addition of a
 * cost and a constraint flags element. The cost is the cost of an
 * address as compared to other similar addresses for the same object. The
 * value represented by this field should be a normalized cost where
 * a value of 1 has been assigned to the most common and/or most efficient
 * same address type. The constraints is a 32-bit value used to indicate
 * the qualifications of an address when the address is valid for the
 * referenced server.
 *
 * Constraint flags should be used for determining the correct address to
 * use for a partition's backlink. For a given partition, the address chosen
 * should be based on the following order of precedence:
 *
 * If a sync-all was received for the partition, choose the smallest
 * address that matches all of the partition constraints
 *
 * Else choose the smallest address that matches at least the
 * sync-immediate constraint.
 *
 * Else choose the smallest address that matches at least the write
 * managed constraint.
 *
 * Else choose the smallest address
 *
 */

public class JCAddress extends JCNetworkAddress {
    
    /**
     * Unset, this is Long.MAX_VALUE rather than 0, so a lowest-cost choice never prefers an
     * address whose cost was never given.
     */
    private long cost;                   /* cost value for scaling partition/replica/object references */    
    private long constraintFlags;        /* 32 flags defining attribute qualifications */
    
    /**
     * Constructor for a JCAddress
     *
     */
    private JCAddress() {
        super();
        // An address built here gets the highest possible cost, so any address with an assigned
        // cost compares as cheaper. The constructor is private, so code outside this class must
        // use the four-argument constructor.
        this.cost = Long.MAX_VALUE;
        this.constraintFlags = 0;
    }
    
    /**
     * Constructor for a JCAddress.
     * <P>The parameters specify the new type, address, cost, and flags for
     * this address
     *
     * @param type Type of address identifying details of the address which
     * follows.
     *
     * @param address byte array containing the address data.
     *
     * @param cost cost of this address.
     *
     * @param constraintFlags 32 flags indicating constraints associated
     *  with this address
     *
     */
    public JCAddress(int type, byte[] address, long cost, long constraintFlags) {
        // cost and constraintFlags are stored as given. The flags are described as 32 bits, but
        // they are held in a long and nothing masks higher bits.
        super(type, address);
        this.cost = cost;
        this.constraintFlags = constraintFlags;
    }
    
    /**
     * Gets the value of this address's cost.
     *
     * @return The value of the address's cost field.
     */
    public long getCost() {
        return cost;
    }
    
    /**
     * Sets the value of this address's cost.
     *
     * @param cost The new cost for the address.
     */
    public void setCost(long cost) {
        this.cost = cost;
    }
    
    /**
     * Gets the value of this address's constraint flags.
     *
     * @return The value of the address's constraint flags field.
     */
    public long getConstraintFlags() {
        return constraintFlags;
    }
    
    /**
     * Sets the value of this address's constraint flags.
     *
     * @param constraintFlags The new constraint flags for the address.
     */
    public void setConstraintFlags(long constraintFlags) {
        // Replaces all flags at once. To add one flag, OR it into getConstraintFlags() first.
        this.constraintFlags = constraintFlags;
    }
    
    /**
     * <P>Creates and returns a string object which contains a text
     * representation of the data contained in this JCAddress: the
     * network address text followed by the cost and the constraint flags.</P>
     *
     */
    public String toString() {
        // With cost 1 and flags 64 this appends ", cost=1, constraintFlags=64" after the network
        // address text. Both numbers print in decimal.
        return new String(new StringBuffer().append(super.toString()).append(", cost=").append(cost)
        .append(", constraintFlags=").append(constraintFlags).toString());
    }
    
}
