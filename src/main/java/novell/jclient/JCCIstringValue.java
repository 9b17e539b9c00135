package novell.jclient;

/**
 * The case-insensitive string value designates values stored in the DIT as
 * case-insensitive strings.
 *
 */
public class JCCIstringValue extends JCValue {
    
    private String string;               /* String associated with this value */
    
    /**
     * Constructor.  Default state of the value is as follows;
     * <P>syntax - SYNTAX_CI_STRING</P>
     * <P>string - ""</P>
     *
     */
    public JCCIstringValue() {
        super();
        // Assigned after super(), so syntax 3 overrides whatever the superclass constructor set.
        // The string starts empty, not null.
        syntax = 3; /* SYNTAX_CI_STRING */
        string = "";
    }
    
    /**
     * Case-Insensitive string value constructor.
     * <P>The parameters specify an initial state for the new string value.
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
     * @param string String associated with this value.
     *
     */
    public JCCIstringValue(String attributeName, int state, long changeID,
                           JCTimestamp timestamp, String string) {
        super(attributeName, 3 /* SYNTAX_CI_STRING */, state, changeID, timestamp);
        // The string is stored with its case as given. Nothing in this class folds case; only
        // syntax 3 marks the value as case-insensitive.
        this.string  = string;
    }
    
    /* Methods */
    
    /**
     * Declaration only. Not supported.
     */
    public int toNumber() {
        // Always 0, even for a numeric string such as "42".
        return 0;
    }
    
    /**
     * Returns a string representation of the current string value.
     *
     * @return String representation.
     *
     */
    public String toString() {
        // The attribute name comes from the inherited field set by the constructor's first
        // argument; a default-built value shows whatever the superclass set.
        return new StringBuffer().append("Syntax=").append("SYNTAX_CI_STRING")
        .append(", attributeName=").append(attributeName)
        .append(", string=").append(string).toString();
    }
    
    /**
     * Returns the string value currently associated with this object.
     *
     * @return The string value.
     */
    public String getString() {
        return string;
    }
    
    /**
     * Sets the string value currently associated with this object.
     *
     * @param string The string value.
     */
    public void setString(String string) {
        // Replaces the string exactly as given, including null. No case folding happens on set.
        this.string = string;
    }
}
