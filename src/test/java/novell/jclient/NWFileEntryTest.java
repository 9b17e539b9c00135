/*
 * Runs NWFile's directory entry calls against volume SYS. The calls covered are wildcard search
 * under the search attributes, reading and setting entry info, masked DOS entry changes, delete
 * with salvage and purge, rename, and copying extended attributes. Each test works in its own
 * folder, named after the test method and filled by setUp with a.txt, b.log and sub. The tests
 * reach these files through NWFile with a SYS: path and also directly through the local file
 * system. The helpers collect callback results into lists so the tests can compare them.
 */
package novell.jclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.attribute.UserDefinedFileAttributeView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

public class NWFileEntryTest
{
    /**
     * TestName supplies the name of the running method, which gives each test its own folder.
     */
    @Rule
    public final TestName test = new TestName();

    private final JCContext context = new JCContext();
    private File folder;
    private String dir;

    @Before
    public void setUp() throws Exception
    {
        // a folder for each test, as the stand-in keeps attributes by path
        folder = TestServer.folder("SYS", "entries/" + test.getMethodName());
        // The same folder as NetWare addresses it: volume SYS followed by the relative path.
        dir = "SYS:entries/" + test.getMethodName();
        // Later checks rely on a.txt being 3 bytes long and on the .txt and .log names telling the
        // wildcards apart.
        write("a.txt", "abc");
        write("b.log", "log");
        new File(folder, "sub").mkdir();
    }

    /**
     * Writes through the local file system, not NWFile, so the content is known before any NWFile
     * call.
     */
    private void write(String name, String text) throws Exception
    {
        Files.write(new File(folder, name).toPath(), text.getBytes());
    }

    private String read(String name) throws Exception
    {
        return new String(Files.readAllBytes(new File(folder, name).toPath()));
    }

    /**
     * OPEN_MODE_CREATE with CREATE_ATTR_HIDDEN makes an empty hidden file, and the handle is
     * closed at once because only the entry is wanted.
     */
    private void createHidden(String path) throws JCException
    {
        NWFile.close(context, NWFile.open(context, path, NWFile.OPEN_MODE_CREATE, NWFile.ACCESS_RIGHT_FILE_NONE,
                                          NWFile.CREATE_ATTR_HIDDEN, NWFile.SEARCH_ATTR_NORMAL));
    }

    /**
     * Collects the names the search callback reports, in the order it reports them.
     */
    private List<String> search(String path, short searchAttributes) throws JCException
    {
        List<String> names = new ArrayList<String>();
        NWFile.searchToCB(context, path, searchAttributes, info -> names.add(info.name));
        return names;
    }

    /**
     * Scans the salvageable, deleted files of this test's folder.
     */
    private List<NWFileDeletedFile> salvageable() throws JCException
    {
        List<NWFileDeletedFile> files = new ArrayList<NWFileDeletedFile>();
        NWFile.scanSalvageableFilesToCB(context, dir, files::add);
        return files;
    }

    @Test
    public void searchFindsWhatTheAttributesAllow() throws Exception
    {
        createHidden(dir + "/hidden.txt");

        // With normal attributes the *.txt pattern yields only a.txt: b.log fails the pattern and
        // hidden.txt fails the attributes.
        assertEquals(Arrays.asList("a.txt"), search(dir + "/*.txt", NWFile.SEARCH_ATTR_NORMAL));
        // A path without a pattern lists the whole folder; SEARCH_ATTR_DIR adds the subfolder,
        // while hidden.txt still stays out.
        assertEquals(Arrays.asList("a.txt", "b.log", "sub"), search(dir, NWFile.SEARCH_ATTR_DIR));
        // Only with SEARCH_ATTR_HIDDEN does the hidden file join the normal one.
        assertEquals(Arrays.asList("a.txt", "hidden.txt"), search(dir + "/*.txt", NWFile.SEARCH_ATTR_HIDDEN));

        // searchForEntry returns the first match of a pattern inside a folder as an
        // NWFileSearchInfo.
        assertEquals("b.log", NWFile.searchForEntry(context, dir, "*.log", NWFile.SEARCH_ATTR_NORMAL).name);
        // When nothing matches, even with SEARCH_ATTR_ALL, the call throws JCException with
        // ERR_NO_FILES_FOUND.
        JCException e = assertThrows(JCException.class,
                () -> NWFile.searchForEntry(context, dir, "*.doc", NWFile.SEARCH_ATTR_ALL));
        assertEquals(NWFile.ERR_NO_FILES_FOUND, e.getErrorCode());
    }

    @Test
    public void setDirectoryEntryIsReadBack() throws Exception
    {
        NWFileSearchInfo info = NWFile.getDirectoryEntry(context, dir + "/a.txt");
        // The entry read back is changed and then written whole, so the fields not touched here
        // keep what getDirectoryEntry returned.
        info.attributes = NWFile.CREATE_ATTR_ARCHIVE | NWFile.CREATE_ATTR_SYSTEM;
        info.modTime = new GregorianCalendar(2001, 2, 3, 4, 5, 6);
        NWFile.setDirectoryEntry(context, dir + "/a.txt", info);

        info = NWFile.getDirectoryEntry(context, dir + "/a.txt");
        assertEquals(NWFile.CREATE_ATTR_ARCHIVE | NWFile.CREATE_ATTR_SYSTEM, info.attributes);
        // The times are compared in milliseconds because Calendar.equals also compares settings
        // other than the moment.
        assertEquals(new GregorianCalendar(2001, 2, 3, 4, 5, 6).getTimeInMillis(), info.modTime.getTimeInMillis());
        // The size still shows the 3 bytes written in setUp after the entry was set.
        assertEquals(3, info.fileSize);
    }

    @Test
    public void modifyDOSEntryInformationSetsOnlyTheMaskedFields() throws Exception
    {
        GregorianCalendar created = new GregorianCalendar(1999, 11, 31, 23, 59, 58);
        GregorianCalendar modified = new GregorianCalendar(2005, 5, 15, 12, 30, 41);
        // The mask holds only the four date and time bits, so the hidden attribute passed in is
        // expected to be ignored.
        NWFileDOSEntryInfo dosInfo = new NWFileDOSEntryInfo(
                NWFileDOSEntryInfo.CREATE_DATE_BIT | NWFileDOSEntryInfo.CREATE_TIME_BIT
                | NWFileDOSEntryInfo.MODIFY_DATE_BIT | NWFileDOSEntryInfo.MODIFY_TIME_BIT,
                (short) NWFile.CREATE_ATTR_HIDDEN, (byte) 0, (byte) 0, created, "ADMIN", modified, "ADMIN",
                modified, "ADMIN", modified, (short) 0, (short) 0, 0);
        NWFile.modifyDOSEntryInformation(context, dir + "/a.txt", dosInfo);

        NWFileSearchInfo info = NWFile.getDirectoryEntry(context, dir + "/a.txt");
        assertEquals(created.getTimeInMillis(), info.createTime.getTimeInMillis());
        // The creation time's 58 seconds come back exactly, but the modify time's 41 seconds are
        // expected back as 40, in line with DOS times holding seconds in steps of two.
        assertEquals(new GregorianCalendar(2005, 5, 15, 12, 30, 40).getTimeInMillis(),
                     info.modTime.getTimeInMillis());
        assertEquals(0, info.attributes);
    }

    @Test
    public void datesLeftOutOfTheMaskMayBeUnset() throws Exception
    {
        // With only FILE_ATTRIBUTES_BIT in the mask, every date, time and name may be null and the
        // call is still expected to succeed.
        NWFileDOSEntryInfo dosInfo = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.FILE_ATTRIBUTES_BIT,
                (short) NWFile.CREATE_ATTR_HIDDEN, (byte) 0, (byte) 0, null, null, null, null,
                null, null, null, (short) 0, (short) 0, 0);
        NWFile.modifyDOSEntryInformation(context, dir + "/a.txt", dosInfo);
        assertEquals(NWFile.CREATE_ATTR_HIDDEN, NWFile.getDirectoryEntry(context, dir + "/a.txt").attributes);

        // The one-argument constructor leaves the dates unset, and toString is expected to print
        // them as null.
        String text = new NWFileDOSEntryInfo(NWFileDOSEntryInfo.CREATOR_ID_BIT).toString();
        assertTrue(text.contains("creationDateAndTime   = null\n"));
    }

    @Test
    public void deletedFilesAreRecoveredOrPurged() throws Exception
    {
        // gone.txt holds 7 bytes, which lets the size reported by the salvage scan be checked.
        write("gone.txt", "keep me");
        // Deleting the two files leaves two salvageable entries, and the local file disappears at
        // once.
        NWFile.delete(context, dir + "/gone.txt", NWFile.SEARCH_ATTR_NORMAL);
        NWFile.delete(context, dir + "/b.log", NWFile.SEARCH_ATTR_NORMAL);
        assertFalse(new File(folder, "gone.txt").exists());

        List<NWFileDeletedFile> files = salvageable();
        assertEquals(2, files.size());
        // The test does not rely on the scan order, so it picks each entry by name.
        NWFileDeletedFile gone = files.get(files.get(0).fileName.equals("gone.txt") ? 0 : 1);
        NWFileDeletedFile purged = files.get(files.get(0).fileName.equals("gone.txt") ? 1 : 0);
        assertEquals(7, gone.fileSize);

        // Recovery needs the volume number, directory base and scan sequence from the scan, plus
        // the path to restore to.
        NWFile.recoverSalvageableFile(context, gone.volumeNumber, gone.directoryBase, gone.scanSequence,
                                      dir + "/gone.txt");
        assertEquals("keep me", read("gone.txt"));

        // After the purge, b.log is gone for good: the scan comes back empty because gone.txt was
        // already recovered, and recovering b.log fails.
        NWFile.purgeSalvageableFile(context, purged.volumeNumber, purged.directoryBase, purged.scanSequence);
        assertEquals(0, salvageable().size());
        assertThrows(JCException.class, () -> NWFile.recoverSalvageableFile(context, purged.volumeNumber,
                purged.directoryBase, purged.scanSequence, dir + "/b.log"));

        // A folder cannot be deleted under SEARCH_ATTR_NORMAL; SEARCH_ATTR_DIR is needed.
        assertThrows(JCException.class, () -> NWFile.delete(context, dir + "/sub", NWFile.SEARCH_ATTR_NORMAL));
        NWFile.delete(context, dir + "/sub", NWFile.SEARCH_ATTR_DIR);
        assertFalse(new File(folder, "sub").exists());
    }

    @Test
    public void renameAndDuplicateExtendedAttribute() throws Exception
    {
        // old.txt is made hidden first and then given content directly, so the rename has to find
        // it through SEARCH_ATTR_HIDDEN and carry both the content and the attribute.
        createHidden(dir + "/old.txt");
        write("old.txt", "moved");
        NWFile.rename(context, dir + "/old.txt", dir + "/new.txt", NWFile.SEARCH_ATTR_HIDDEN);
        assertEquals("moved", read("new.txt"));
        assertEquals(NWFile.CREATE_ATTR_HIDDEN, NWFile.getDirectoryEntry(context, dir + "/new.txt").attributes);

        // The extended attribute is written through the local user-defined attribute view, which
        // needs a file system that supports such attributes.
        UserDefinedFileAttributeView source = Files.getFileAttributeView(new File(folder, "new.txt").toPath(),
                UserDefinedFileAttributeView.class);
        source.write("origin", ByteBuffer.wrap("netware".getBytes()));
        // Copies the extended attributes of new.txt onto a.txt, and they are then read back the
        // same local way.
        NWFile.duplicateExtendedAttribute(context, dir + "/new.txt", dir + "/a.txt");

        UserDefinedFileAttributeView destination = Files.getFileAttributeView(new File(folder, "a.txt").toPath(),
                UserDefinedFileAttributeView.class);
        // The buffer is sized from the attribute's stored size, so array() holds exactly the
        // copied bytes.
        ByteBuffer value = ByteBuffer.allocate(destination.size("origin"));
        destination.read("origin", value);
        assertArrayEquals("netware".getBytes(), value.array());
    }
}
