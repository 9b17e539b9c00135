/*
 * Checks trustee assignments on SYS:trustees. Trustees are added with a shared rights mask plus
 * each trustee's own rights, then listed through a rights filter. The test also scans one object's
 * trustee paths, checks effective rights inherited into a subfolder and deletes a trustee. setUp
 * creates SYS:trustees/sub holding file.txt.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class NWFileTrusteeTest
{
    /**
     * Read and search together, the rights mask that the test adds to every trustee.
     */
    private static final short READ_SEARCH = NWFile.TRUSTEE_RIGHT_READ | NWFile.TRUSTEE_RIGHT_SEARCH;

    private final JCContext context = new JCContext();

    @Before
    public void setUp() throws Exception
    {
        File folder = TestServer.folder("SYS", "trustees/sub");
        new File(folder, "file.txt").createNewFile();
    }

    /**
     * Lists the trustees of SYS:trustees whose rights include the given mask; TRUSTEE_RIGHT_NONE
     * lists them all.
     */
    private List<NWFileTrustee> trustees(short rights) throws JCException
    {
        List<NWFileTrustee> trustees = new ArrayList<NWFileTrustee>();
        NWFile.getTrusteesToCB(context, "SYS:trustees", rights, trustees::add);
        return trustees;
    }

    @Test
    public void trusteesAreAddedListedInheritedAndDeleted() throws Exception
    {
        // Each trustee gets READ_SEARCH plus its own rights: Alice has none of her own and Bob has
        // write, so Bob ends with read, search and write.
        NWFile.addTrustees(context, "SYS:trustees", READ_SEARCH, new NWFileTrustee[] {
            new NWFileTrustee("CN=Alice.O=Org"), new NWFileTrustee("CN=Bob.O=Org", NWFile.TRUSTEE_RIGHT_WRITE) });

        // The list is expected in the order the trustees were added.
        List<NWFileTrustee> all = trustees(NWFile.TRUSTEE_RIGHT_NONE);
        assertEquals(2, all.size());
        assertEquals("CN=Alice.O=Org", all.get(0).DN);
        assertEquals(READ_SEARCH, all.get(0).rights);
        assertEquals(READ_SEARCH | NWFile.TRUSTEE_RIGHT_WRITE, all.get(1).rights);
        List<NWFileTrustee> writers = trustees(NWFile.TRUSTEE_RIGHT_WRITE);
        assertEquals(1, writers.size());
        assertEquals("CN=Bob.O=Org", writers.get(0).DN);

        List<String> paths = new ArrayList<String>();
        // The callback receives each path where Alice is a trustee and her rights there, joined
        // into one string for the check.
        NWFile.scanTrusteePathsCB(context, "SYS", "CN=Alice.O=Org", (path, rights) -> paths.add(path + " " + rights));
        assertTrue(paths.contains("SYS:trustees " + READ_SEARCH));

        // Bob has no assignment on sub or file.txt, so his effective rights there are those from
        // SYS:trustees.
        assertEquals(READ_SEARCH | NWFile.TRUSTEE_RIGHT_WRITE,
                     NWFile.getObjectEffectiveRights(context, "SYS:trustees/sub", "file.txt", "CN=Bob.O=Org"));
        // After Bob is added as supervisor on sub, his effective rights on file.txt are expected
        // to become 0x1FF.
        NWFile.addTrustees(context, "SYS:trustees/sub", NWFile.TRUSTEE_RIGHT_SUPERVISOR,
                           new NWFileTrustee[] { new NWFileTrustee("CN=Bob.O=Org") });
        assertEquals(0x1FF, NWFile.getObjectEffectiveRights(context, "SYS:trustees/sub", "file.txt", "CN=Bob.O=Org"));

        NWFileTrustee[] alice = { new NWFileTrustee("CN=Alice.O=Org") };
        // Deleting Alice leaves only Bob, and deleting her a second time fails with
        // ERR_TRUSTEE_NOT_FOUND.
        NWFile.deleteTrustees(context, "SYS:trustees", alice);
        assertEquals(1, trustees(NWFile.TRUSTEE_RIGHT_NONE).size());
        JCException e = assertThrows(JCException.class, () -> NWFile.deleteTrustees(context, "SYS:trustees", alice));
        assertEquals(NWFile.ERR_TRUSTEE_NOT_FOUND, e.getErrorCode());
    }

    @Test
    public void effectiveDirectoryRightsOfThisConnection() throws Exception
    {
        // Only the read and write bits are checked, so any other bits this connection holds do not
        // affect the result.
        int rights = NWFile.getEffectiveDirectoryRights(context, "SYS:trustees");
        assertEquals(NWFile.TRUSTEE_RIGHT_READ | NWFile.TRUSTEE_RIGHT_WRITE,
                     rights & (NWFile.TRUSTEE_RIGHT_READ | NWFile.TRUSTEE_RIGHT_WRITE));

        // A folder that does not exist makes the call throw JCException.
        assertThrows(JCException.class, () -> NWFile.getEffectiveDirectoryRights(context, "SYS:trustees/none"));
    }
}
