/*
 * Holds a telephone number string as a JCValue tagged with syntax code 10. The default is empty,
 * and the numeric form is always 0.
 */
package novell.jclient;

public class JCTelnumberValue extends JCValue
{
    private String telNumber;

    public JCTelnumberValue()
    {
        super();
        this.syntax = 10;
        this.telNumber = "";
    }

    public JCTelnumberValue(String attributeName,
                            int attributeFlags, long valueNumber,
                            JCTimestamp timestamp,
                            String telNumber)
    {
        super(attributeName, 10, attributeFlags,
              valueNumber, timestamp);
        // Kept as given, with no format check and null allowed.
        this.telNumber = telNumber;
    }

    public int toNumber()
    {
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_TEL_NUMBER, telNumber=" + this.telNumber;
    }

    public String getTelnumber()
    {
        return this.telNumber;
    }

    public void setTelnumber(String telNumber)
    {
        this.telNumber = telNumber;
    }
}
