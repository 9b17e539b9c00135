package novell.jclient;

/**
 * Boolean value class.
 *
 */
public class JCBooleanValue extends JCValue {
    
    /**
     * This boolean is separate from the int state parameter of the constructor, which is the
     * value's ACTIVE, MODIFIED or DELETED state handed to the superclass.
     */
    private boolean state;               /* True or false for now */
    
    /**
     * Constructor for boolean value.
     * <P>Default state of the value is as follows;
     * <BR>syntax - SYNTAX_BOOLEAN
     * <BR>state - false
     *
     */
    public JCBooleanValue() {
        super();
        syntax = 7; /* SYNTAX_BOOLEAN */
        this.state = false;
    }
    
    /**
     * Constructor for boolean value.  Parameter specify an initial
     * state for the new boolean value.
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
     * @param newState State of this boolean value (true or false).
     *
     */
    public JCBooleanValue(String attributeName, int state, long changeID,
                          JCTimestamp timestamp, boolean newState) {
        // The int state goes to the superclass; only newState sets the boolean held here.
        super(attributeName, 7 /* SYNTAX_BOOLEAN */, state, changeID, timestamp);
        this.state = newState;
    }
    
    /* Methods */
    
    /**
     * Returns 1 if the value is true, otherwise 0.
     */
    public int toNumber() {
        // true gives 1 and false gives 0.
        return( (state ? 1 : 0));
    }
    
    /**
     * Returns a string representation of the current boolean value.
     *
     * @return String representation.
     *
     */
    public String toString() {
        return new StringBuffer().append("Syntax=").append("SYNTAX_BOOLEAN")
        .append(", attributeName=").append(attributeName)
        .append(", State=").append(state).toString();
    }
    
    /**
     * Returns state of current value.
     *
     * @return false if the current value is not set or, true if it is set.
     */
    
    public boolean getState() {
        // Returns the boolean held in this value, not its ACTIVE, MODIFIED or DELETED state.
        return state;
    }
    
    /**
     * Sets the value true or false.
     *
     * @param newState State to set value to
     */
    public void setState(boolean newState) {
        this.state = newState;
    }
    
}
