/*
 * Wraps a single byte array as a JCValue tagged with syntax code 9, using its length as the
 * numeric form.
 */
package novell.jclient;

public class JCOctetstringValue extends JCValue
{
    private byte octetString[];

    public JCOctetstringValue()
    {
        super();
        this.syntax = 9;
        this.octetString = null;
    }

    public JCOctetstringValue(String attributeName,
                              int attributeFlags, long valueNumber,
                              JCTimestamp timestamp,
                              byte octetString[])
    {
        super(attributeName, 9, attributeFlags,
              valueNumber, timestamp);
        this.octetString = octetString;
    }

    public int toNumber()
    {
        // Gives the byte count, for example 16 for a 16-byte array, and gives 0 when no array is
        // set rather than failing.
        return this.octetString == null ? 0 : this.octetString.length;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_OCTET_STRING, attributeName=" + this.attributeName + ", octetString=" + this.octetString + ", length=" + toNumber();
    }

    public byte[] getOctets()
    {
        return this.octetString;
    }

    public void setOctets(byte octetString[])
    {
        // Stores the caller's array itself, so later changes to that array show through this
        // value.
        this.octetString = octetString;
    }
}
