/*
 * Checks that JCOctetlistValue keeps every octet string added to it, both past ten strings and
 * after an empty list was set.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCOctetlistValueTest
{
    @Test
    public void keepsAllStringsPastTen()
    {
        JCOctetlistValue value = new JCOctetlistValue();
        // Each of the twelve one-byte strings holds its own index, so the check below catches a
        // lost or reordered entry.
        for (int i = 0; i < 12; i++)
        {
            value.addOctetstring(new byte[] { (byte) i });
        }

        byte[][] strings = value.getOctetstrings();
        for (int i = 0; i < 12; i++)
        {
            assertEquals(i, strings[i][0]);
        }
    }

    @Test
    public void addsAfterAnEmptyList()
    {
        JCOctetlistValue value = new JCOctetlistValue();
        // Starting from a zero-length array, the first add must land at index 0.
        value.setOctetstrings(new byte[0][]);
        value.addOctetstring(new byte[] { 7 });

        assertEquals(7, value.getOctetstrings()[0][0]);
    }
}
