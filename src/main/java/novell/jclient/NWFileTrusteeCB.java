package novell.jclient;

/***
 * Called by NWFile.getTrusteesToCB once for each trustee found.
 ***/
public interface NWFileTrusteeCB
{
    /**
     * The trustee arrives with its DN and rights mask filled in.
     */
    void callback(NWFileTrustee trustee);
}
