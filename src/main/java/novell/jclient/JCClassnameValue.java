package novell.jclient;

/**
 * A value of the classname value class contains the name of an NDS class definition.
 *
 */
public class JCClassnameValue extends JCValue {
    
    private String className;   /* String of the class name represented by this value */
    
    /**
     * Constructor for the class name value.
     * <P>Default state of the value is as follows;
     * <BR>syntax - SYNTAX_CLASS_NAME
     * <BR>className - ""
     *
     */
    public JCClassnameValue() {
        super();
        // Assigned after super(), so syntax 20 overrides whatever the superclass constructor set.
        // The class name starts empty, not null.
        syntax = 20; /* SYNTAX_CLASS_NAME */
        className = new String("");
    }
    
    /**
     * Class name value constructor.  Parameters specify values of the
     * class name value.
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
     * @param className String of the class name represented by this value.
     *
     */
    public JCClassnameValue(String attributeName, int state, long changeID,
                            JCTimestamp timestamp, String className) {
        
        super(attributeName, 20 /* SYNTAX_CLASS_NAME */, state, changeID,
              timestamp);
        // Stored as given. No check is made that the name refers to an existing class definition,
        // and null is accepted.
        this.className = className;
    }
    
    /* Methods */
    
    /**
     * Declaration only. Not supported.
     */
    public int toNumber() {
        // Always 0, whatever the class name is.
        return 0;
    }
    
    /**
     * Returns a string representation of class name value.
     *
     * @return The string representation.
     *
     */
    public String toString() {
        // The attribute name comes from the inherited field set by the constructor's first
        // argument, not from className.
        return new StringBuffer().append("Syntax=").append("SYNTAX_CLASS_NAME")
        .append(", attributeName=").append(attributeName)
        .append(", className=").append(className).toString();
    }
    
    /**
     * Gets the classname represented by this value.
     *
     * @return className String containing the class name represented by this value.
     *
     */
    public String getClassname() {
        // The getter is spelled getClassname, with a lowercase n, even though the field is
        // className. Callers must use this spelling.
        return className;
    }
    
    /**
     * Sets the name of the class represented by this value.
     *
     * @param className String containing the new class name represented by this value.
     */
    public void setClassname(String className) {
        // Replaces the name exactly as given, including null or "".
        this.className = className;
    }
}
