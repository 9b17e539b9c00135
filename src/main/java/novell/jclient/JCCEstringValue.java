package novell.jclient;

/**
 * The case-sensitive string value designates values stored in the DIT as
 * case-sensitive strings.
 *
 */

public class JCCEstringValue extends JCValue {
    
    private String string;               /* String associated with this value */
    
    /**
     * Constructor.  Default state of the value is as follows;
     * <P>syntax - SYNTAX_CE_STRING</P>
     * <P>string - ""</P>
     *
     */
    public JCCEstringValue() {
        super();
        // Assigned after super(), so syntax 2 overrides whatever the superclass constructor set.
        // The string starts empty, not null.
        syntax = 2; /* SYNTAX_CE_STRING */
        string = new String("");
    }
    
    /**
     * Case-sensitive string value constructor.
     * <P>The parameters specify an initial state for the new value.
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
    public JCCEstringValue(String attributeName, int state, long changeID,
                           JCTimestamp timestamp, String string) {
        super(attributeName, 2 /* SYNTAX_CE_STRING */, state, changeID, timestamp);
        // Stored as given. A null string is accepted here even though the no-argument constructor
        // uses "".
        this.string = string;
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
     * Returns a string representation of the current value.
     *
     * @return String representation.
     *
     */
    public String toString() {
        // This text omits the attribute name, unlike the case-insensitive string value.
        return new StringBuffer().append("Syntax=").append("SYNTAX_CE_STRING")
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
        // Replaces the string exactly as given, including null. Case is preserved.
        this.string = string;
    }
}
