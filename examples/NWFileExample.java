import novell.jclient.JCContext;
import novell.jclient.NWFile;
import novell.jclient.NWFileOutputStream;

/**
 * Writes a line at the end of the NetWare file given as the argument, e.g.
 * SYS:hello.txt, then reads it back and prints what it read.
 */
public class NWFileExample
{
    public static void main(String[] args) throws Exception
    {
        JCContext context = new JCContext();

        NWFileOutputStream out = new NWFileOutputStream(context, args[0]);
        // An existing file is opened at its end, so start holds the old size, e.g. 6 for a file
        // holding "hello ".
        long start = out.getPosition();
        out.write("Hello from JClient\n".getBytes());
        out.close();

        int handle = NWFile.open(context, args[0], NWFile.OPEN_MODE_OPEN,
                                 NWFile.ACCESS_RIGHT_FILE_READ, NWFile.CREATE_ATTR_NONE,
                                 NWFile.SEARCH_ATTR_NORMAL);
        // Sized for just the appended bytes: the file size less the old end.
        byte[] buffer = new byte[NWFile.getSize(context, handle) - (int) start];
        int count = NWFile.read(context, handle, start, buffer, buffer.length);
        NWFile.close(context, handle);
        // A negative count prints nothing.
        System.out.print(new String(buffer, 0, Math.max(count, 0)));
    }
}
