package novell.jclient;

/***
 * Called by NWFile.scanSalvageableFilesToCB once for each salvageable file found.
 ***/
public interface NWFileDeletedFileCB
{
    /**
     * The void result gives the scan no way to be told to stop.
     */
    void callback(NWFileDeletedFile deletedFile);
}
