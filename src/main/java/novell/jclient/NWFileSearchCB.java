package novell.jclient;

/***
 * Called by NWFile.searchToCB once for each entry found.
 ***/
public interface NWFileSearchCB
{
    /**
     * info.name is the bare entry name, e.g. "a.txt", without its directory.
     */
    void callback(NWFileSearchInfo info);
}
