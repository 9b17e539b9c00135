/*
 * Checks disk space restrictions on volume SYS of two kinds. A per-object restriction counts the
 * files that object created, and a per-directory restriction counts the files below the directory.
 * setUp puts a 5000-byte report.txt in SYS:space and a 1-byte notes.txt in SYS:space/sub.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class NWFileRestrictionTest
{
    private static final String CAROL = "CN=Carol.O=Org";

    private final JCContext context = new JCContext();

    @Before
    public void setUp() throws Exception
    {
        File folder = TestServer.folder("SYS", "space/sub");
        // The ".." puts report.txt in SYS:space itself, one level above sub.
        Files.write(new File(folder, "../report.txt").toPath(), new byte[5000]);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[1]);
    }

    @Test
    public void volumeRestrictionCountsTheCreatorsFiles() throws Exception
    {
        // Only the creator field is changed, which makes CAROL the creator of report.txt so that
        // her usage counts it.
        NWFileDOSEntryInfo dosInfo = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.CREATOR_ID_BIT);
        dosInfo.creator = CAROL;
        NWFile.modifyDOSEntryInformation(context, "SYS:space/report.txt", dosInfo);
        NWFile.addDiskSpaceRestrictions(context, "SYS", new NWFileRestriction[] { new NWFileRestriction(CAROL, 100) });

        List<NWFileRestriction> restrictions = new ArrayList<NWFileRestriction>();
        NWFile.getVolumeRestrictionsToCB(context, "SYS", restrictions::add);
        assertEquals(1, restrictions.size());
        assertEquals(CAROL, restrictions.get(0).objectName);
        assertEquals(100, restrictions.get(0).diskSpaceLimit);
        // The 5000-byte report.txt is expected to count as 2 units of space in use.
        assertEquals(2, restrictions.get(0).spaceInUse);
        assertEquals(100, NWFile.getObjectVolumeRestriction(context, CAROL, "SYS").diskSpaceLimit);

        // Deleting the restriction resets only the limit to 0; the usage stays 2.
        NWFile.deleteDiskSpaceRestrictions(context, "SYS", new NWFileRestriction[] { new NWFileRestriction(CAROL) });
        NWFileRestriction restriction = NWFile.getObjectVolumeRestriction(context, CAROL, "SYS");
        assertEquals(0, restriction.diskSpaceLimit);
        assertEquals(2, restriction.spaceInUse);
    }

    @Test
    public void directoryRestrictionCountsTheFilesBelow() throws Exception
    {
        NWFile.addDirSpaceRestriction(context, "SYS:space", 50);
        NWFileRestriction restriction = NWFile.getDirSpaceRestriction(context, "SYS:space");
        assertEquals("SYS:space", restriction.objectName);
        assertEquals(50, restriction.diskSpaceLimit);
        // 3 is 2 for report.txt, as in the volume test, plus 1 for the 1-byte notes.txt in sub, so
        // files in subfolders count too.
        assertEquals(3, restriction.spaceInUse);

        // MAXIMUM_SPACE_BIT lets modifyDOSEntryInformation change the same directory limit, which
        // then reads back as 80.
        NWFileDOSEntryInfo dosInfo = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.MAXIMUM_SPACE_BIT);
        dosInfo.maximumSpace = 80;
        NWFile.modifyDOSEntryInformation(context, "SYS:space", dosInfo);
        assertEquals(80, NWFile.getDirSpaceRestriction(context, "SYS:space").diskSpaceLimit);

        // After the directory restriction is deleted, reading it gives a limit of 0 rather than an
        // error.
        NWFile.deleteDirSpaceRestriction(context, "SYS:space");
        assertEquals(0, NWFile.getDirSpaceRestriction(context, "SYS:space").diskSpaceLimit);
    }
}
