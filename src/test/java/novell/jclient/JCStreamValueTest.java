/*
 * Checks that a stream attribute written through JCStreamValue reads back unchanged, and that
 * reading an attribute that was never written throws JCException.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class JCStreamValueTest
{
    private final JCContext context = new JCContext();

    @Before
    public void setUp()
    {
        // The test server's root folder is made first, since the streams are kept as files below
        // it.
        TestServer.root().mkdirs();
    }

    @Test
    public void writesAndReadsTheStream() throws Exception
    {
        JCStreamValue value = new JCStreamValue("Login Script", 0, 0, new JCTimestamp());
        value.setStream(context, "MAP F:=SYS:PUBLIC");
        assertEquals("MAP F:=SYS:PUBLIC", value.getStringStream(context));
    }

    @Test
    public void attributeNeverWrittenFails()
    {
        // Deleting the file under .streams makes sure no earlier run left this attribute written.
        new File(TestServer.root(), ".streams/Print Job Configuration").delete();
        JCStreamValue value = new JCStreamValue("Print Job Configuration", 0, 0, new JCTimestamp());
        assertThrows(JCException.class, () -> value.getStream(context));
    }
}
