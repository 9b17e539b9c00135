/*
 * Checks that a JCReferral built from addresses gives back the same count, types and bytes, along
 * with the little-endian wire form that JClient describes.
 */
package novell.jclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCReferralTest
{
    @Test
    public void composesAndDecomposesAddresses()
    {
        JCReferral referral = new JCReferral(new JCNetworkAddress[] {
            new JCNetworkAddress(9, new byte[] { 1, 2, 3, 4, 5 }),
            new JCNetworkAddress(1, new byte[] { 7, 8 }) });

        assertEquals(2, referral.getCount());
        JCNetworkAddress[] addresses = referral.getReferral();
        assertEquals(9, addresses[0].getType());
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 }, addresses[0].getAddress());
        assertEquals(1, addresses[1].getType());
        assertArrayEquals(new byte[] { 7, 8 }, addresses[1].getAddress());
        // Worked layout: count 2, then type 9, length 5 and bytes 1 to 5 padded with three zeros
        // to 8, then type 1, length 2 and bytes 7 and 8 padded with two zeros; 4 + 16 + 12 = 32
        // bytes.
        assertArrayEquals(new byte[] { 2, 0, 0, 0,
                                       9, 0, 0, 0, 5, 0, 0, 0, 1, 2, 3, 4, 5, 0, 0, 0,
                                       1, 0, 0, 0, 2, 0, 0, 0, 7, 8, 0, 0 },
                          referral.getRawReferral());

        // A referral built with no arguments holds no addresses.
        assertEquals(0, new JCReferral().getCount());
    }
}
