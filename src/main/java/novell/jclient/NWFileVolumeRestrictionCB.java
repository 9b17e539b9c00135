package novell.jclient;

/***
 * Called by NWFile.getVolumeRestrictionsToCB once for each restriction found.
 ***/
public interface NWFileVolumeRestrictionCB
{
    /**
     * Each restriction carries objectName, diskSpaceLimit and spaceInUse.
     */
    void callback(NWFileRestriction restriction);
}
