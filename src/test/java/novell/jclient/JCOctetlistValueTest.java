package novell.jclient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCOctetlistValueTest
{
    @Test
    public void keepsAllStringsPastTen()
    {
        JCOctetlistValue value = new JCOctetlistValue();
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
}
