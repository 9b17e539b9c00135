package novell.jclient;

/***
 * The entry points of the JClient native library, and the wire format of
 * NDS referrals.
 ***/
public final class JClient
{
    /***
     * Tags of a JCSearchExp.
     ***/
    public static final int SEARCH_EXP_ITEM = 0;
    public static final int SEARCH_EXP_OR = 1;
    public static final int SEARCH_EXP_AND = 2;
    public static final int SEARCH_EXP_NOT = 3;

    static
    {
        // Runs before any native method; if the library cannot load, class initialization fails.
        loadLibrary();
    }

    /**
     * Only static members; no instances.
     */
    private JClient()
    {
    }

    /***
     * Loads the native library "jclient".
     ***/
    public static void loadLibrary()
    {
        System.loadLibrary("jclient");
    }

    /***
     * Frees what the native library holds.
     ***/
    public static native void cleanup();

    /***
     * Opens the stream of an attribute.
     *
     * @param context the JCContext to use for this operation.
     * @param attributeName the attribute holding the stream.
     * @param mode 1 to read the stream, 2 to write it.
     * @return the length of the stream when it is opened for reading.
     ***/
    public static native long openStream(JCContext context,
                                         String attributeName, int mode)
            throws JCException;

    public static native int readStream(JCContext context, long offset,
                                        int length, byte[] data)
            throws JCException;

    public static native int writeStream(JCContext context, long offset,
                                         int length, byte[] data)
            throws JCException;

    public static native void closeStream(JCContext context)
            throws JCException;

    /***
     * A referral on the wire is little-endian: a 32-bit address count, then
     * for each address a 32-bit type, a 32-bit length and the address bytes,
     * zero-padded to a multiple of 4.
     *
     * @param referral the referral in wire format.
     * @return the number of addresses in the referral.
     ***/
    public static int wireGetReferralCount(byte[] referral)
    {
        // Reads only the count, so the array needs at least 4 bytes.
        return getInt(referral, 0);
    }

    /***
     * @param addresses the addresses of the referral.
     * @return the referral in wire format.
     ***/
    public static byte[] wireComposeReferral(JCNetworkAddress[] addresses)
    {
        // 4 bytes of count, then 8 header bytes plus padded data per address; e.g. addresses of 5
        // and 2 bytes give 4 + 16 + 12 = 32.
        int size = 4;
        for (int i = 0; i < addresses.length; i++)
        {
            size += 8 + padded(addresses[i].getAddress().length);
        }
        byte referral[] = new byte[size];
        putInt(referral, 0, addresses.length);
        int offset = 4;
        for (int i = 0; i < addresses.length; i++)
        {
            byte address[] = addresses[i].getAddress();
            putInt(referral, offset, addresses[i].getType());
            putInt(referral, offset + 4, address.length);
            // The padding bytes stay zero because a new array starts zeroed.
            System.arraycopy(address, 0, referral, offset + 8, address.length);
            offset += 8 + padded(address.length);
        }
        return referral;
    }

    /***
     * @param referral the referral in wire format.
     * @return the addresses of the referral.
     ***/
    public static JCNetworkAddress[] wireDecomposeReferral(byte[] referral)
    {
        // The count and lengths come from the data; if they claim more than the array holds, an
        // index exception is thrown, and a negative count throws NegativeArraySizeException.
        JCNetworkAddress addresses[] = new JCNetworkAddress[getInt(referral, 0)];
        int offset = 4;
        for (int i = 0; i < addresses.length; i++)
        {
            byte address[] = new byte[getInt(referral, offset + 4)];
            System.arraycopy(referral, offset + 8, address, 0, address.length);
            addresses[i] = new JCNetworkAddress(getInt(referral, offset), address);
            // Skips the padding too, so each header starts on a 4-byte boundary.
            offset += 8 + padded(address.length);
        }
        return addresses;
    }

    private static int padded(int length)
    {
        // Rounds up to a multiple of 4, e.g. 5 gives 8, 8 stays 8, 0 stays 0.
        return (length + 3) & ~3;
    }

    private static int getInt(byte[] data, int offset)
    {
        // Little-endian, byte 0 lowest; each & 0xff keeps a byte's sign bits out of the higher
        // bytes.
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 |
               (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }

    private static void putInt(byte[] data, int offset, int value)
    {
        for (int i = 0; i < 4; i++)
        {
            // Low byte first; the cast keeps only the low 8 bits of each shift.
            data[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
