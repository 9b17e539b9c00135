package novell.jclient;

/**
 * Holds one ACL entry: a trustee DN, the attribute the entry covers (attrName) and a privilege
 * bitmask. Nothing in this class checks privileges against ACL_ENTRY_MASK or ACL_ATTR_MASK.
 */
public class JCAclValue extends JCValue {
    /* Privilege bits */
    public static final long ACL_ENTRY_BROWSE = 1;    /* object is visible */
    public static final long ACL_ENTRY_ADD = 2;    /* objects can be created below */
    public static final long ACL_ENTRY_DELETE = 4;    /* object can be deleted */
    public static final long ACL_ENTRY_RENAME = 8;    /* object can be renamed */
    public static final long ACL_ENTRY_SUPERVISOR = 16; /* all access rights */
    /**
     * Same bit as ACL_ENTRY_SUPERVISOR. ACL_ENTRY_MASK is built from this name, so either name
     * yields 16.
     */
    public static final long ACL_ENTRY_SUPERIVISOR = 16;
    /**
     * Bit 32 has no entry meaning, so ACL_ENTRY_MASK is 1|2|4|8|16|64 = 95 (0x5F).
     */
    public static final long ACL_ENTRY_INHERIT_CTL = 64; /* existence of ACL on this object affects
							    ACLs below */
    public static final long ACL_ENTRY_MASK = (ACL_ENTRY_BROWSE |
					       ACL_ENTRY_ADD | ACL_ENTRY_DELETE | ACL_ENTRY_RENAME |
					       ACL_ENTRY_SUPERIVISOR | ACL_ENTRY_INHERIT_CTL);
    
    /* Access rights to an attribute */
    public static final long ACL_ATTR_COMPARE = 1;    /* attribute can be compared */
    /**
     * Entry and attribute bits reuse the same numbers, so a privilege value must be read against
     * one set. For example, 2 is ADD for an entry and READ for an attribute.
     */
    public static final long ACL_ATTR_READ = 2;    /* attribute can be read */
    public static final long ACL_ATTR_WRITE = 4;    /* attribute can be modified/removed */
    public static final long ACL_ATTR_SELF = 8;    /* attribute can be granted self-rights */
    /**
     * Attribute supervisor is bit 32, not 16 as for entries, so ACL_ATTR_MASK is 1|2|4|8|32|64 =
     * 111 (0x6F).
     */
    public static final long ACL_ATTR_SUPERVISOR = 32; /* all rights */
    public static final long ACL_ATTR_INHERIT_CTL = 64; /* existence of ACL on this object affects
							    ACLs on members of this attribute */
    public static final long ACL_ATTR_MASK =  (ACL_ATTR_COMPARE | ACL_ATTR_READ |
					       ACL_ATTR_WRITE |
					       ACL_ATTR_SELF | ACL_ATTR_SUPERVISOR | ACL_ATTR_INHERIT_CTL);
    
    private String attrName;            /* Name of the attributeType */
    private String trusteeDN;           /* DN of a trustee */
    private long privileges;  /* privileges attached to the trustee */
    
    /* Constructor & destructor */
    
    /**
     * ACL value constructor.
     */
    public JCAclValue() {
        super();
        // This runs after super(), so 17 overrides anything the superclass constructor set.
        // privileges stays 0, meaning no rights.
        syntax = 17; /* SYNTAX_OBJECT_ACL */
        attrName=null;
        trusteeDN=null;
    }
    
    /**
     * ACL value constructor.
     * <P>Parameters specify an initial state for the new instance.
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
     * @param attrName - Name of the attributeType
     *
     * @param trusteeDN - DN of a trustee 
     *
     * @param privileges - Privileges attached to the trustee.
     */
    public JCAclValue(String attributeName, int state, long changeID,
                      JCTimestamp timestamp, String attrName, String trusteeDN,
                      long privileges) {
        
        super(attributeName, 17 /* SYNTAX_OBJECT_ACL */, state, changeID, timestamp);
        this.attrName = attrName;
        this.trusteeDN = trusteeDN;
        this.privileges = privileges;
    }
    
    /* Methods */
    
    /**
     * Returns the privileges truncated to an int.
     */
    public int toNumber() {
        // Keeps only the low 32 bits. Every defined privilege bit fits, but 0x100000002L becomes
        // 2.
        return (int)privileges;
    }
    
    /**
     * Method to print a string representation of an ACL value
     *
     * @return String representation of an ACL value
     */
    public String toString() {
        return new StringBuffer("Syntax=").append("SYNTAX_OBJECT_ACL").append(", attributeName=").append(attributeName)
        .append(", trusteeDN=").append(trusteeDN)
        .append(", privileges=").append(privileges).toString();
    }
    
    /**
     * Gets the attribute's name
     *
     * @return The subject attribute's name
     *
     */
    public String getAttributeName() {
        // Returns attrName, the attribute the ACL covers, not the inherited attributeName passed
        // as the constructor's first argument.
        return attrName;
    }
    
    /**
     * Gets the trustee's DN
     *
     * @return The trustee's DN
     *
     */
    public String getTrusteeDN() {
        return trusteeDN;
    }
    
    /**
     * Gets the privileges to the trustee
     *
     * @return The privileges to the trustee
     */
    public long getPrivileges()
    {
        return privileges;
    }
    
    /**
     * Sets the value's subject attribute's name.
     *
     * @param attrName The subject attribute's name for the ACL.
     */
    public void setAttributeName(String attrName) {
        this.attrName = attrName;
    }
    
    /**
     * Sets the value's trustee's DN.
     *
     * @param trusteeDN The DN for the trustee.
     */
    public void setTrusteeDN(String trusteeDN) {
        this.trusteeDN = trusteeDN;
    }
    
    /**
     * Sets the value's privilege's bitmask
     *
     * @param privileges Privileges to the trustee
     */
    public void setPrivileges(long privileges) {
        // Replaces the whole mask. Combine bits with |, for example BROWSE|RENAME = 9.
        this.privileges = privileges;
    }
}
