/*
 * Holds a list of byte arrays as a JCValue tagged with syntax code 13. The list is set whole
 * through the constructor or setter, or grown one array at a time through addOctetstring. The
 * backing array grows in steps of ten, and unused slots stay null.
 */
package novell.jclient;

public class JCOctetlistValue extends JCValue
{
    private byte octetStrings[][];

    public JCOctetlistValue()
    {
        super();
        this.syntax = 13;
        this.octetStrings = null;
    }

    public JCOctetlistValue(String attributeName,
                            int attributeFlags, long valueNumber,
                            JCTimestamp timestamp,
                            byte octetStrings[][])
    {
        super(attributeName, 13, attributeFlags,
              valueNumber, timestamp);
        this.octetStrings = octetStrings;
    }

    public int toNumber()
    {
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_OCTET_LIST, octetStrings=" + this.octetStrings;
    }

    public byte[][] getOctetstrings()
    {
        return this.octetStrings;
    }

    public void setOctetstrings(byte octetStrings[][])
    {
        this.octetStrings = octetStrings;
    }

    public void addOctetstring(byte octetString[])
    {
        // An absent or zero-length array holds no entries, so it is replaced by ten empty slots.
        if (this.octetStrings == null || this.octetStrings.length == 0)
            this.octetStrings = new byte[10][];
        // Grows only when the last slot is taken. For example, with all 10 slots full, a 20-slot
        // array is made and the old entries are copied into its first 10.
        if (this.octetStrings[this.octetStrings.length-1] != null)
        {
            byte newOctetStrings[][] = new byte[this.octetStrings.length + 10][];
            System.arraycopy(this.octetStrings, 0, newOctetStrings, 0,
                             this.octetStrings.length);
            this.octetStrings = newOctetStrings;
        }
        // Puts the entry in the first null slot. One always exists, because the step above leaves
        // the last slot null.
        for (int i = 0; i < this.octetStrings.length; i++)
        {
            if (this.octetStrings[i] == null)
            {
                this.octetStrings[i] = octetString;
                break;
            }
        }
    }
}
