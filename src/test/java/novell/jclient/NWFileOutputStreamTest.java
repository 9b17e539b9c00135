/*
 * Checks that NWFileOutputStream opens a file for appending: it creates the file when absent and
 * starts at the current end when the file exists. It also checks that the stream refuses a
 * read-only file with SecurityException.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class NWFileOutputStreamTest
{
    private final JCContext context = new JCContext();
    private File folder;

    @Before
    public void setUp()
    {
        folder = TestServer.folder("SYS", "outputstream");
    }

    @Test
    public void createsNewFileAndAppendsToExistingOne() throws Exception
    {
        NWFileOutputStream out = new NWFileOutputStream(context, "SYS:outputstream/log.txt");
        // A new file starts at position 0.
        assertEquals(0, out.getPosition());
        out.write("hello ".getBytes());
        out.close();

        out = new NWFileOutputStream(context, "SYS:outputstream/log.txt");
        // Reopening starts at 6, the length of "hello ", so the second write appends.
        assertEquals(6, out.getPosition());
        out.write("world".getBytes());
        out.close();

        assertEquals("hello world", new String(Files.readAllBytes(new File(folder, "log.txt").toPath())));
    }

    @Test(expected = SecurityException.class)
    public void readOnlyFileIsRefused() throws Exception
    {
        // The read-only file is created and closed through NWFile first, so the stream finds it
        // already there.
        int handle = NWFile.open(context, "SYS:outputstream/readonly.txt", NWFile.OPEN_MODE_CREATE,
                                 NWFile.ACCESS_RIGHT_FILE_NONE, NWFile.CREATE_ATTR_READ_ONLY,
                                 NWFile.SEARCH_ATTR_NORMAL);
        NWFile.close(context, handle);

        // Opening the stream is itself expected to throw, before any write.
        new NWFileOutputStream(context, "SYS:outputstream/readonly.txt");
    }
}
