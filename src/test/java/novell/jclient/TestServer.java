package novell.jclient;

import java.io.File;

/**
 * The folder that the stand-in native library serves as the server,
 * $NWSERVER_ROOT, with one subfolder for each volume.
 */
final class TestServer
{
    private TestServer()
    {
    }

    static File root()
    {
        return new File(System.getenv("NWSERVER_ROOT"));
    }

    /**
     * Makes the folder dir of volume an empty one, and the volume with it.
     */
    static File folder(String volume, String dir)
    {
        // With an empty dir this is the volume folder itself.
        File folder = new File(root(), volume + "/" + dir);
        delete(folder);
        folder.mkdirs();
        return folder;
    }

    static void delete(File file)
    {
        // Null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                delete(child);
            }
        }
        // Runs after the children are gone, since a folder must be empty to delete.
        file.delete();
    }
}
