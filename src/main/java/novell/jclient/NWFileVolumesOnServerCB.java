package novell.jclient;

/***
 * Called by NWFile.getVolumesOnServerToCB once for each volume found.
 ***/
public interface NWFileVolumesOnServerCB
{
    /**
     * Gets just the name; nothing else about the volume is passed.
     */
    void callback(String volumeName);
}
