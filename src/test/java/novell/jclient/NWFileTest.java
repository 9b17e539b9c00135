/*
 * Checks the NWFile handle calls: opening with create and truncate, writing and reading at an
 * offset, reaching the end of the file, and the error codes for a bad handle and an unknown
 * volume.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;

public class NWFileTest
{
    private final JCContext context = new JCContext();

    @Before
    public void setUp()
    {
        TestServer.folder("SYS", "files");
    }

    @Test
    public void writesAndReadsAtAnOffset() throws Exception
    {
        // ORing the flags yields an int, so the results are cast back to byte and short.
        int handle = NWFile.open(context, "SYS:files/data.bin",
                                 (byte) (NWFile.OPEN_MODE_CREATE | NWFile.OPEN_MODE_TRUNCATE),
                                 (short) (NWFile.ACCESS_RIGHT_FILE_READ | NWFile.ACCESS_RIGHT_FILE_WRITE),
                                 NWFile.CREATE_ATTR_NONE, NWFile.SEARCH_ATTR_NORMAL);
        // Writing 3 bytes at offset 4 of the freshly truncated file makes it 4 + 3 = 7 bytes long.
        assertEquals(3, NWFile.write(context, handle, 4, "abc".getBytes(), 3));
        assertEquals(7, NWFile.getSize(context, handle));

        byte[] buffer = new byte[8];
        // The 8-byte buffer asks for more than is left, and read returns the 3 bytes actually
        // there.
        assertEquals(3, NWFile.read(context, handle, 4, buffer, buffer.length));
        assertEquals("abc", new String(buffer, 0, 3));
        // Reading at offset 7, which equals the size, returns NWFile.EOF.
        assertEquals(NWFile.EOF, NWFile.read(context, handle, 7, buffer, buffer.length));
        NWFile.close(context, handle);
    }

    @Test
    public void badHandleAndVolumeFail()
    {
        // 4000 is a handle never opened here, so closing it is expected to fail with
        // ERR_INVALID_FILE_HANDLE.
        JCException e = assertThrows(JCException.class, () -> NWFile.close(context, 4000));
        assertEquals(NWFile.ERR_INVALID_FILE_HANDLE, e.getErrorCode());

        // Even with OPEN_MODE_CREATE, a volume that does not exist fails with ERR_INVALID_VOLUME.
        e = assertThrows(JCException.class, () -> NWFile.open(context, "NOVOLUME:a.txt",
                NWFile.OPEN_MODE_CREATE, NWFile.ACCESS_RIGHT_FILE_NONE, 0, NWFile.SEARCH_ATTR_NORMAL));
        assertEquals(NWFile.ERR_INVALID_VOLUME, e.getErrorCode());
    }
}
