/*
 * Tests NWFile's volume calls against folders under the test server root: listing volumes through
 * a callback, purge counts after a delete, volume info, name spaces, and the error for an unknown
 * volume.
 */
package novell.jclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class NWFileVolumeTest
{
    private final JCContext context = new JCContext();

    @Test
    public void volumesAreListedAndDescribed() throws Exception
    {
        TestServer.folder("VOLA", "");
        File volume = TestServer.folder("VOLB", "");

        List<String> names = new ArrayList<String>();
        NWFile.getVolumesOnServerToCB(context, "SERVER", names::add);
        // The callback must report VOLB directly after VOLA, so order of listing is part of the
        // check.
        assertTrue(names.indexOf("VOLA") >= 0 && names.indexOf("VOLB") == names.indexOf("VOLA") + 1);

        // A baseline is taken first, so files purged or deleted earlier don't affect the expected
        // count.
        long purgeable = NWFile.getVolumePurgeInfo(context, "VOLB").cPurgeableBlocks;
        Files.write(new File(volume, "old.txt").toPath(), new byte[5000]);
        NWFile.delete(context, "VOLB:old.txt", NWFile.SEARCH_ATTR_NORMAL);
        NWFileVolumePurgeInfo purgeInfo = NWFile.getVolumePurgeInfo(context, "VOLB");
        long blockSize = purgeInfo.cSectorsPerBlock * 512L;
        // The deleted 5000 bytes round up to whole blocks; with 8 sectors per block, blockSize is
        // 4096 and (5000 + 4095) / 4096 adds 2 blocks.
        assertEquals(purgeable + (5000 + blockSize - 1) / blockSize, purgeInfo.cPurgeableBlocks);

        GregorianCalendar modified = new GregorianCalendar(2010, 0, 2, 3, 4, 6);
        // The folder's time is set before getVolumeInfo, which must report it as lastModified.
        volume.setLastModified(modified.getTimeInMillis());
        NWFileVolumeInfo info = NWFile.getVolumeInfo(context, "VOLB");
        assertEquals("VOLB", info.name);
        assertTrue(info.cTotalBlocks > 0 && info.cAvailableBlocks <= info.cTotalBlocks);
        assertEquals(modified.getTimeInMillis(), info.lastModified.getTimeInMillis());

        assertArrayEquals(new String[] { "DOS", "OS/2" }, NWFile.getVolumeNameSpaces(context, "VOLB").getNameSpaces());

        JCException e = assertThrows(JCException.class, () -> NWFile.getVolumeInfo(context, "NOVOLUME"));
        assertEquals(NWFile.ERR_INVALID_VOLUME, e.getErrorCode());
    }
}
