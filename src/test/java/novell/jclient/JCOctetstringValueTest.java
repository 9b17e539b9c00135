/*
 * Checks that a JCOctetstringValue built without octets gives 0 from toNumber and describes itself
 * with a null octet string of length 0.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JCOctetstringValueTest
{
    @Test
    public void describesAValueWithoutOctets()
    {
        JCOctetstringValue value = new JCOctetstringValue();

        assertEquals(0, value.toNumber());
        assertTrue(value.toString().endsWith("octetString=null, length=0"));
    }
}
