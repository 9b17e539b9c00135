package novell.jclient;

/**
 * Keeps a referral in native byte form. Address arguments are encoded through
 * JClient.wireComposeReferral. getReferral decodes again on every call.
 */
public class JCReferral
{
    private byte referral[];

    /***
     * @see JClient#wireComposeReferral
     ***/
    public JCReferral()
    {
        // Four zero bytes by default, so toString and getSize work on a default-built referral.
        this.referral = new byte[] { 0, 0, 0, 0 };
    }

    /***
     * @param referral the native binary representation of the referral.
     * @see JClient#wireComposeReferral
     ***/
    public JCReferral(byte referral[])
    {
        this.setReferral(referral);
    }

    /***
     * @param referral an array of hosts and addresses indicating where to
     * find the referral root.
     * @see JClient#wireComposeReferral
     ***/
    public JCReferral(JCNetworkAddress[] referral)
    {
        this.setReferral(referral);
    }

    /***
     * @param referral the host or address where to find the referral root
     * @see JClient#wireComposeReferral
     ***/
    public JCReferral(JCNetworkAddress referral)
    {
        // Wraps the single address in a one-element array so both address forms encode the same
        // way.
        this.setReferral(new JCNetworkAddress[] { referral } );
    }

    public int toNumber()
    {
        return JClient.wireGetReferralCount(this.referral);
    }

    public String toString()
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < this.referral.length; i++)
        {
            // Masking gives 0..255 and the leading zero keeps two digits. Example: byte -1 prints
            // "ff" and byte 10 prints "0a".
            int c = this.referral[i] & 0xff;
            if (c <= 0xf) s.append('0');
            s.append(Integer.toHexString(c));
        }
        return "Referral count=" + JClient.wireGetReferralCount(this.referral) + ", referral data=" + s;
    }

    /***
     * @return the native binary representation of the referral.
     * @see JClient#wireComposeReferral
     ***/
    public byte[] getRawReferral()
    {
        // Returns the stored array itself. Changing it changes this referral.
        return this.referral;
    }

    /***
     * @return an array of hosts/addresses indicating where to find the
     * referral root.
     ***/
    public JCNetworkAddress[] getReferral()
    {
        return JClient.wireDecomposeReferral(this.referral);
    }

    /**
     * Length in bytes of the encoding. getCount gives the number of entries decoded from it.
     */
    public int getSize()
    {
        return this.referral.length;
    }

    public int getCount()
    {
        return JClient.wireGetReferralCount(this.referral);
    }

    public void setReferral(byte referral[])
    {
        this.referral = referral;
    }

    public void setReferral(JCNetworkAddress[] referral)
    {
        this.referral = JClient.wireComposeReferral(referral);
    }
}
