/*
 * Holds one string as a JCValue tagged with syntax code 4. The default constructor starts the
 * string empty rather than null, and the numeric form is always 0.
 */
package novell.jclient;

public class JCPRstringValue extends JCValue
{
    private String string;

    public JCPRstringValue()
    {
        super();
        this.syntax = 4;
        this.string = "";
    }

    public JCPRstringValue(String attributeName,
                            int attributeFlags,
                            long valueNumber,
                            JCTimestamp timestamp,
                            String string)
    {
        super(attributeName, 4, attributeFlags,
              valueNumber, timestamp);
        // Unlike the default constructor, this keeps whatever string is passed, null included.
        this.string = string;
    }

    public int toNumber()
    {
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_PR_STRING, string=" + this.string;
    }

    public String getString()
    {
        return this.string;
    }

    public void setString(String string)
    {
        this.string = string;
    }
}
