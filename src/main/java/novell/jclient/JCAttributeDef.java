package novell.jclient;

import java.util.Arrays;

/**
 * This class represents an NDS attribute definition.  It contains
 * name, contraints and other information associated with an attribute.  For
 * further information on attributes, read the NDS documentation.
 *
 */
public class JCAttributeDef {

    // Attribute definition constraints.
    
    /**
     * Attribute constraint: single valued
     *
     */

    /* Constraints on an attribute definition */
    public static final long ATTR_CONSTRAINT_SINGLE_VALUED = 0x00000001;
    
    /**
     * Constrainiton - Table Size.
     * Attribute take table size as argument 1 & 2.
     *
     */
    public static final long ATTR_CONSTRAINT_SIZED = 0x00000002;

    /**
     * Constraint -  Can't be removed - static
     *
     */
    public static final long ATTR_CONSTRAINT_NONREMOVABLE = 0x00000004;

    /**
     * Constraint - Read-only - static
     *
     */
    public static final long ATTR_CONSTRAINT_READ_ONLY = 0x00000008;

    /**
     * Constraint - Hidden
     *
     */
    public static final long ATTR_CONSTRAINT_HIDDEN = 0x00000010;

    /**
     * Constraint - String
     * Witeable from client, may not be sent to read-only replica
     * (or server not holding replica but tree walking)
     *
     */
    public static final long ATTR_CONSTRAINT_STRING = 0x00000020;

    /**
     * Constraint - Partition sync immediate
     *
     */
    public static final long ATTR_CONSTRAINT_SYNC_IMMEDIATE = 0x00000040;

    /**
     * Constraint - Public read
     *
     */
    public static final long ATTR_CONSTRAINT_PUBLIC_READ = 0x00000080;

    /**
     * Constraint - Read by server
     *
     */
    public static final long ATTR_CONSTRAINT_SERVER_READ = 0x00000100;

    /**
     * Constraint - DSA writeable managed
     * Attribute managed by the DSA.
     * These attributes have controlled values
     * in the DS. Write requests from
     * the client are ignored by the DSA.
     *
     */
    public static final long ATTR_CONSTRAINT_WRITE_MANAGED = 0x00000200;

    /**
     * Attribute constraint - per replica
     *
     */
    public static final long ATTR_CONSTRAINT_PER_REPLICA = 0x00000400;

    /**
     * Attribute Name
     *
     */
    private String		name;
    
    /**
     * The attribute definition constraints
     * @see JCAttributeDef#ATTR_CONSTRAINT_SINGLE_VALUED
     *
     */
    private long		constraints;
    
    /**
     * The integer representation of the syntax of values defined
     * by the type definition.
     *
     */
    private int			syntax;
    
    /**
     * An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     */
    private long			lowerLimit;
    
    /**
     * An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     */
    private long			upperLimit;
    
    /**
     * The ASN.1 encoding of the definition.
     *
     */
    private byte []			asnOneID;

    /**
     * Attribute definition constructor.
     *
     */
    public JCAttributeDef() {
        // A definition built here has no name, no constraint bits, syntax 0 and no ASN.1 encoding.
        // toString prints "null" for name and asnOneID until they are set.
        this.name = null;
        this.constraints = 0;
        this.syntax = 0;
        this.lowerLimit = 0;
        this.upperLimit = 0;
        this.asnOneID = null;
    }

    /**
     * Attribute definition constructor.
     * Parameters specify properties to be associated with the new
     * definition.
     *
     * @param name String of attribute name.
     *
     * @param constraints The attribute definition contraints.
     *
     * @param syntax The integer representation of the syntax of values 
     * defined by the type definition.
     *
     * @param lowerLimit An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should be used.
     *
     * @param upperLimit An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should be used.
     *
     * @param asnOneID The ASN.1 encoding of the definition.
     *
     */
    public JCAttributeDef(String name, long constraints, int syntax,
		       long lowerLimit, long upperLimit, byte[] asnOneID) {
		// Values are stored as given. There is no check that the constraint bits come from the
		// ATTR_CONSTRAINT_ constants, that lowerLimit is at most upperLimit, or that name is
		// non-null. asnOneID is kept by reference, so later writes to the caller's array show
		// through here.
		this.name = name;
		this.constraints = constraints;
		this.syntax = syntax;
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
		this.asnOneID = asnOneID;
    }

    /**
     * Method declaration only. Not supported for this class.
     */
    public int toNumber() {
        // Always 0, whatever the definition holds.
        return 0;
    }

    /**
     * Returns a string containing information about the current
     * attribute definition.
     *
     * @return The string containing information about the current
     * attribute definition.
     *
     */
    public String toString() {
		// Arrays.toString renders the encoding as signed decimal bytes, so {0x2A, (byte)0x86}
		// prints "[42, -122]"; a missing encoding prints "null". Constraints print in decimal, so
		// single-valued plus sync-immediate (0x01 | 0x40) shows as 65.
		return new StringBuffer().append("Attribute name=").append(name).append(", syntax=").append
			  (syntax).append(", constraints=").append(constraints).append(", lowerLimit=").append
			  (lowerLimit).append(", upperLimit=").append(upperLimit).append(", asnOneID=").append
			   (Arrays.toString(asnOneID)).toString();
    }

    /**
     * Returns the attribute's name.
     *
     * @return The attribute's name.
     *
     */
    public String getName() {
		return name;
    }

    /**
     * Returns the attribute definition constraints.
     *
     * @see JCAttributeDef#ATTR_CONSTRAINT_SINGLE_VALUED
     *
     * @return The attribute definition constraints.
     *
     */
    public long getConstraints() {
		// The result is an OR of the ATTR_CONSTRAINT_ bits, each a distinct power of two from
		// 0x001 to 0x400. Test one bit with (getConstraints() & ATTR_CONSTRAINT_HIDDEN) != 0.
		return constraints;
    }

    /**
     * Returns the integer representation of the syntax of values defined
     * by the type definition.
     *
     * @return The integer representation of the syntax of values defined
     * by the type definition.
     *
     */
    public int getSyntax() {
		return syntax;
    }

    /**
     * Returns an integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     * @return An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     */
    public long getLowerLimit() {
		return lowerLimit;
    }

    /**
     * Returns an integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     * @return An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     */
    public long getUpperLimit() {
		return upperLimit;
    }

    /**
     * Returns The ASN.1 encoding of the definition.
     *
     * @return The ASN.1 encoding of the definition.
     *
     */
    public byte[] getAsnOneID() {
		// Returns the stored array itself, not a copy. Changing its bytes changes this definition.
		return asnOneID;
    }

    /**
     * Sets the attribute's name.
     *
     * @param name The attribute's new name.
     *
     */
    public void setName(String name) {
		this.name = name;
    }

    /**
     * Sets the attribute definition constraints.
     *
     * @param constraints The attribute's new constraints.
     *
     * @see JCAttributeDef#ATTR_CONSTRAINT_SINGLE_VALUED
     *
     */
    public void setConstraints(long constraints) {
		// Replaces the whole bitmask. To add one constraint, OR it into getConstraints() first.
		this.constraints = constraints;
    }

    /**
     * Sets the integer representation of the syntax of values defined
     * by the type definition.
     *
     * @param syntax The integer representation of the syntax of values defined
     * by the type definition.
     *
     */
    public void setSyntax(int syntax) {
		this.syntax = syntax;
    }

    /**
     * Sets an integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     * @param lowerLimit An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     */
    public void setLowerLimit(long lowerLimit) {
		// Stored without comparing it to upperLimit, so the two may be set in either order.
		this.lowerLimit = lowerLimit;
    }

    /**
     * Sets an integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     * @param upperLimit An integer representation of an attribute value
     * constraint.  The syntax defined in ds.h should
     * be used.
     *
     */
    public void setUpperLimit(long upperLimit) {
		this.upperLimit = upperLimit;
    }

    /**
     * Sets the ASN.1 encoding of the definition.
     *
     * @param asnOneID The ASN.1 encoding of the definition.
     *
     */
    public void setAsnOneID(byte[] asnOneID) {
		// The array is kept by reference, not copied.
		this.asnOneID = asnOneID;
    }
}
