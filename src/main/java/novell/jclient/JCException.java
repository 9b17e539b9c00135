package novell.jclient;

/***
 * The exception thrown by JClient and NWFile calls.  It carries the error
 * code returned by the NetWare server or the NDS directory.
 ***/
public class JCException extends Exception
{
    private int errorCode;

    /***
     * @param errorCode the error code of the failed call.
     ***/
    public JCException(int errorCode)
    {
        // The code prints in decimal and hex, e.g. 255 gives "JClient error 255 (0xff)"; a
        // negative code prints eight hex digits.
        super("JClient error " + errorCode + " (0x" + Integer.toHexString(errorCode) + ")");
        this.errorCode = errorCode;
    }

    /***
     * @return the error code of the failed call.
     ***/
    public int getErrorCode()
    {
        return this.errorCode;
    }
}
