package novell.jclient;

/***
 * A network address: an address type and the bytes of the address.
 ***/
public class JCNetworkAddress
{
    private int type;
    private byte address[];

    public JCNetworkAddress()
    {
        this.type = 0;
        // Empty rather than null, so toString and the wire code can read its length.
        this.address = new byte[0];
    }

    /***
     * @param type the type of the address.
     * @param address the bytes of the address.
     ***/
    public JCNetworkAddress(int type, byte[] address)
    {
        this.type = type;
        // The array is kept as passed, and getAddress hands back that same array.
        this.address = address;
    }

    public int getType()
    {
        return this.type;
    }

    public byte[] getAddress()
    {
        return this.address;
    }

    public String toString()
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < this.address.length; i++)
        {
            // The & 0xff maps negative bytes to 0..255, e.g. -1 gives ff.
            int c = this.address[i] & 0xff;
            // Keeps two digits per byte, e.g. 5 gives "05".
            if (c <= 0xf) s.append('0');
            s.append(Integer.toHexString(c));
        }
        return "type=" + this.type + ", address=" + s;
    }
}
