/*
 * Represents a path value, syntax code 15, as a volume name, a path on that volume and a
 * name-space code from the NAMESPACE_TYPE constants. The default constructor starts with empty
 * strings and the DOS name space. The full constructor goes through setPath, which sets all three
 * parts together. The single-part setters change one part without looking at the others.
 */
package novell.jclient;

public class JCPathValue extends JCValue
{
    public static final int NAMESPACE_TYPE_DOS = 0;
    public static final int NAMESPACE_TYPE_MAC = 1;
    public static final int NAMESPACE_TYPE_UNIX = 2;
    public static final int NAMESPACE_TYPE_FTAM = 3;
    public static final int NAMESPACE_TYPE_OS2 = 4;

    private String volumeDN;
    private String volumePath;
    /**
     * Meant to hold one of the NAMESPACE_TYPE codes 0 to 4, but both setters accept any int.
     */
    private int nameSpace;

    public JCPathValue()
    {
        super();
        this.syntax = 15;
        this.volumeDN = new String("");
        this.volumePath = new String("");
        this.nameSpace = NAMESPACE_TYPE_DOS;
    }

    public JCPathValue(String attributeName,
                       int attributeFlags,
                       long valueNumber,
                       JCTimestamp timestamp,
                       String volumeDN,
                       String volumePath,
                       int nameSpace)
    {
        super(attributeName, 15, attributeFlags,
              valueNumber, timestamp);
        // Uses setPath rather than direct assignment, so any change made to setPath also applies
        // at construction.
        this.setPath(volumeDN, volumePath, nameSpace);
    }

    public int toNumber()
    {
        // Always 0, since no part of the path serves as a numeric form.
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_PATH, " +
               "volumeDN=" + this.volumeDN + ", volumePath=" + this.volumePath +
               ", nameSpace=" + this.nameSpace;
    }

    public String getVolumeDN()
    {
        return this.volumeDN;
    }

    public String getVolumePath()
    {
        return this.volumePath;
    }

    public int getNameSpace()
    {
        return this.nameSpace;
    }

    public void setVolumeDN(String volumeDN)
    {
        this.volumeDN = volumeDN;
    }

    public void setVolumePath(String volumePath)
    {
        this.volumePath = volumePath;
    }

    public void setNameSpace(int nameSpace)
    {
        this.nameSpace = nameSpace;
    }

    public void setPath(String volumeDN, String volumePath, int nameSpace)
    {
        this.volumeDN = volumeDN;
        this.volumePath = volumePath;
        this.nameSpace = nameSpace;
    }
}
