package novell.jclient;

import java.util.Arrays;

/**
 * The class definition class is a local copy of an NDS class definition.
 * The contents of individual JCClassDef objects may be manipulated
 * through the use of methods.
 *
 */
public class JCClassDef {
    
    // Class definition characteristics.
    public static final long CLASS_CHARACTERISTICS_CONTAINER = 0x0001;
    
    /**
     * Class characteristics - effective — Effective class flag.
     *
     */
    
    public static final long CLASS_CHARACTERISTICS_EFFECTIVE = 0x0002;
    
    /**
     * Class characteristics - non removeable - static.
     */
    
    public static final long CLASS_CHARACTERISTICS_NONREMOVABLE = 0x0004;
    
    /**
     * Each characteristic is a distinct bit from 0x01 to 0x10, so they combine with |. For
     * example, CONTAINER | AMBIGUOUS_CONTAINMENT = 0x11, which toString prints as 17.
     */
    public static final long CLASS_CHARACTERISTICS_AMBIGUOUS_NAMING  = 0x0008;
    public static final long CLASS_CHARACTERISTICS_AMBIGUOUS_CONTAINMENT = 0x0010;
    
    private String			name;           /* Name of the class definition */
    /**
     * Holds the value passed as "constraints" to the constructor and to setCharacteristics. This
     * is one bitmask of the CLASS_CHARACTERISTICS_ bits.
     */
    private long			characteristics;   /* Class definition constraints*/
    
    private byte []			asnOneID;       /* ASN-ONE identification of the class definition */
    
    /* Class definition components */
    
    private String []		superClasses;    /* String array: super classes of this class definition */
    /**
     * A null array means the component is absent; the getters document null for "none". An empty
     * array is also accepted and is not turned into null.
     */
    private String []		containmentClasses;
    /* String array: List of containment classes for the class defintion */
    private String []		namingAttributes;
    /* String array: List of classes used for naming of this class definition */
    private String []		mandatoryAttributes;
    /* String array: List of mandatory attributes of this class definition */
    private String []		optionalAttributes;
    /* String array: List of optional attributes for this class definition */
    private JCAclValue []	defaultAcls;   /* ACL array: Default ACLs for this class definition */
    
    /**
     * Class definition constructor.
     * Default state of the value is as follows;
     * <P>
     * name - null
     * <BR>characteristics - 0
     * <BR>superClasses - null
     * <BR>containmentClasses - null
     * <BR>namingAttributes - null
     * <BR>mandatoryAttributes - null
     * <BR>optionalAttributes - null
     * <BR>defaultAcls - null
     * <BR>asnOneID - null
     *
     */
    public JCClassDef() {
        // Every component starts as null, not as an empty array. Callers must null-check each
        // getter before iterating.
        this.name = null;
        this.characteristics = 0;
        
        this.superClasses = null;
        this.containmentClasses = null;
        this.namingAttributes = null;
        this.mandatoryAttributes = null;
        this.optionalAttributes = null;
        this.defaultAcls = null;
        this.asnOneID = null;
    }
    
    /**
     * Class definition constructor.
     * Parameters specify values of the class definition components.
     *
     * @param name The represented definition's name.
     *
     * @param constraints The class's contraints.
     *
     * @param superClasses Super classes of this class definition.
     *
     * @param containmentClasses List of containment classes for the class defintion.
     *
     * @param namingAttributes List of classes used for naming of this class definition.
     *
     * @param mandatoryAttributes List of mandatory attributes of this class definition.
     *
     * @param optionalAttributes List of optional attributes for this class definition.
     *
     * @param defaultAcls JCAclValues describing access controls to this class.
     *
     * @param asnOneID The ASN.1 encoding of the definition.
     *
     */
    public JCClassDef(String name, long constraints,
                      String[] superClasses, String[] containmentClasses,
                      String[] namingAttributes, String[] mandatoryAttributes,
                      String[] optionalAttributes, JCAclValue[] defaultAcls, byte[] asnOneID) {
        
        // All arrays are kept by reference, not copied. Later writes to the caller's arrays, or to
        // arrays obtained from the getters, change this definition.
        this.name = name;
        this.characteristics = constraints;
        this.superClasses = superClasses;
        this.containmentClasses = containmentClasses;
        this.namingAttributes = namingAttributes;
        this.mandatoryAttributes = mandatoryAttributes;
        this.optionalAttributes = optionalAttributes;
        this.defaultAcls = defaultAcls;
        this.asnOneID = asnOneID;
    }
    
    /**
     * Not used in this context.
     *
     */
    public int toNumber() {
        // Always 0, whatever the definition holds.
        return 0;
    }
    
    /**
     * Returns a string containing information about the current
     * class definition.
     *
     * @return The string containing information about the current
     * class definition.
     *
     */
    public String toString() {
        // Only the name, characteristics and encoding are printed; the class and attribute lists
        // and default ACLs are left out. Characteristics print in decimal, so CONTAINER |
        // EFFECTIVE shows as 3. A null asnOneID prints "null".
        return  new StringBuffer().append("Class name=").append(name).append(", characteristics=").append(
            characteristics).append(", asnOneID=").append(Arrays.toString(asnOneID)).toString();
    }
    
    /**
     * Returns the name of the current class definition.
     *
     * @return The name of the current class definition.
     *
     */
    public String getName() {
        return name;
    }
    
    /**
     * Returns the class definition constraints.
     *
     * @return The class definition constraints.
     *
     */
    public long getCharacteristics() {
        return characteristics;
    }
    
    /**
     * Returns the super classes of this class definition.
     * If there are no super classes, this method will return null.
     *
     * @return The array of super classes.
     *
     */
    public String[] getSuperClasses() {
        // Returns the stored array itself, or null. Editing its elements edits this definition.
        return superClasses;
    }
    
    /**
     * Returns the containment classes for this class definition.
     * If there are no containment classes, this method will return null.
     *
     * @return The array of containment classes.
     *
     */
    public String[] getContainmentClasses() {
        return containmentClasses;
    }
    
    /**
     * Returns the naming attributes for this class definition.
     * If there are no naming attributes, this method will return null.
     *
     * @return The array of naming attributes.
     *
     */
    public String[] getNamingAttributes() {
        return namingAttributes;
    }
    
    /**
     * Returns the mandatory attributes for this class definition.
     * If there are no mandatory attributes, this method will return null.
     * A mandatory attribute is one which must be supplied by the client.
     *
     * @return The array of mandatory attributes.
     *
     */
    public String[] getMandatoryAttributes() {
        return mandatoryAttributes;
    }
    
    /**
     * Returns the optional attributes for this class definition.
     * If there are no optional attributes, this method will return null.
     * An optional attribute is one which may or may not have a value
     * supplied by the client.
     *
     * @return The array of optional attributes.
     *
     */
    public String[] getOptionalAttributes() {
        return optionalAttributes;
    }
    
    /**
     * Returns the default access control list values which apply to this
     * class definition.
     * If there are no default ACLs, this method will return null.
     *
     * @return The array of default ACLs.
     *
     */
    public JCAclValue[] getDefaultAcls() {
        // Returns the stored array of ACL values. The ACL objects are shared, not copied, so
        // setting privileges on one changes this definition.
        return defaultAcls;
    }
    
    /**
     * Returns The ASN.1 encoding of the definition.
     *
     * @return The ASN.1 encoding of the definition.
     *
     */
    public byte[] getAsnOneID() {
        return asnOneID;
    }
    
    /**
     * Sets the class's name.
     *
     * @param name The class's new name.
     *
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Sets the class's contraints.
     *
     * @param constraints The class's new contraints.
     *
     * @see JCClassDef#CLASS_CHARACTERISTICS_CONTAINER
     * 
     */
    public void setCharacteristics(long constraints) {
        // Replaces the whole bitmask. To add one characteristic, OR it into getCharacteristics()
        // first.
        this.characteristics = constraints;
    }
    
    /**
     * Sets the super classes for this class definition.
     *
     * @param superClasses The array of super classes.
     *
     */
    public void setSuperClasses(String[] superClasses) {
        // The array is kept by reference. Passing null marks the definition as having no super
        // classes.
        this.superClasses = superClasses;
    }
    
    /**
     * Sets the containment classes for this class definition.
     *
     * @param containmentClasses The array of containment classes.
     *
     */
    public void setContainmentClasses(String[] containmentClasses) {
        this.containmentClasses = containmentClasses;
    }
    
    /**
     * Sets the naming attributes for this class definition.
     *
     * @param namingAttributes The array of naming attributes.
     *
     */
    public void setNamingAttributes(String[] namingAttributes) {
        this.namingAttributes = namingAttributes;
    }
    
    /**
     * Sets the mandatory attributes for this class definition.
     *
     * @param mandatoryAttributes The array of mandatory attributes.
     *
     */
    public void setMandatoryAttributes(String[] mandatoryAttributes) {
        this.mandatoryAttributes = mandatoryAttributes;
    }
    
    /**
     * Sets the optional attributes for this class definition.
     *
     * @param optionalAttributes The array of optional attributes.
     *
     */
    public void setOptionalAttributes(String[] optionalAttributes) {
        this.optionalAttributes = optionalAttributes;
    }
    
    /**
     * Sets the default access control list values which apply to this
     * class definition.
     *
     * @param defaultAcls The array of default ACLs.
     *
     */
    public void setDefaultAcls(JCAclValue[] defaultAcls) {
        // The array and its ACL objects are kept by reference.
        this.defaultAcls = defaultAcls;
    }
    
    /**
     * Sets the ASN.1 encoding of the definition.
     *
     * @param asnOneID The ASN.1 encoding of the definition.
     *
     */
    public void setAsnOneID(byte[] asnOneID) {
        this.asnOneID = asnOneID;
    }
}
