package novell.jclient;

/***
 * Called by NWFile.scanTrusteePathsCB once for each path found.
 ***/
public interface NWFileScanTrusteePathsCB
{
    /**
     * Path is volume-qualified, e.g. "SYS:trustees"; rights is a trustee-right mask.
     */
    void callback(String path, short rights);
}
