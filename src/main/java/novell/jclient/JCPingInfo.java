package novell.jclient;

/**
 * Result of a server ping, with public fields. Only this package can build one, because the
 * constructor has package access. The flag constants are bit masks for serverFlags,
 * verificationFlags and licenseFlags. Masks in different groups share the values 1 and 2, so test
 * each mask only against its own field.
 */
public class JCPingInfo
{
    /***
     * Bitfield.
     ***/
    public static final long SERVER_FLAG_ROOT_MOST_MASTER = 0x00000001L;

    /***
     * Bitfield.
     ***/
    public static final long SERVER_FLAG_TIME_SYNCHRONIZED = 0x00000002L;

    /***
     * Bitfield.
     ***/
    public static final long VERIFICATION_FLAG_CHECKSUM = 0x00000001L;

    /***
     * Bitfield.
     ***/
    public static final long VERIFICATION_FLAG_CRC32 = 0x00000002L;

    /***
     * Bitfield.
     ***/
    public static final long VERIFICATION_FLAG_ENSURE = 0x00000004L;

    /***
     * Bitfield.
     ***/
    public static final long LICENSE_FLAG_LICENSE_SCALE = 0x00000001L;

    /**
     * Each field's description comment follows the field it describes rather than preceding it.
     */
    public int                  buildNumber;
    /***
     * Updated server build number.
     ***/

    public int                  rootMostEntryDepth;
    /***
     * Depth of the root most NDS entry stored on server.
     ***/

    public long                 serverFlags;
    /***
     * NDS flags for server capabilities.
     ***/

    public long                 verificationFlags;
    /***
     * NDS flags for verification credentials.
     ***/

    public long                 licenseFlags;
    /***
     * NDS flags for license.
     ***/

    public int                  letterVersion;
    /***
     * Server partition and schema letter version (NDS version).
     ***/

    public JCTimestamp          dsTime;
    /***
     * Server time implied by its directory synchronization time vector.
     ***/

    public int                  osMajorVersion;
    /***
     * Major version number.
     ***/

    public int                  osMinorVersion;
    /***
     * Minor version number.
     ***/

    public int                  osRevision;
    /***
     * Server's OS revision level.
     ***/

    public String               sapName;
    /***
     * Provider name.
     ***/

    public String               treeName;
    /***
     * Tree name.
     ***/

    public String               osName;
    /***
     * Server's version of NOS.
     ***/

    public String               hardwareName;
    /***
     * Server's host hardware platform.
     ***/

    public String               vendorName;
    /***
     * Server's vendor information.
     ***/

    JCPingInfo(long    serverFlags,
               long    verificationFlags,
               long    licenseFlags,
               int     buildNumber,
               int     rootMostEntryDepth,
               int     letterVersion,
               int     osMajorVersion,
               int     osMinorVersion,
               int     osRevision,
               JCTimestamp dsTime,
               String  sapName,
               String  treeName,
               String  osName,
               String  hardwareName,
               String  vendorName)
    {
        // The argument order differs from the field order: the three flag longs, then the ints,
        // the timestamp and the strings. Callers must follow the argument order.
        this.serverFlags = serverFlags;
        this.verificationFlags = verificationFlags;
        this.licenseFlags = licenseFlags;
        this.buildNumber = buildNumber;
        this.rootMostEntryDepth = rootMostEntryDepth;
        this.letterVersion = letterVersion;
        this.osMajorVersion = osMajorVersion;
        this.osMinorVersion = osMinorVersion;
        this.osRevision = osRevision;
        this.dsTime = dsTime;
        this.sapName = sapName;
        this.treeName = treeName;
        this.osName = osName;
        this.hardwareName = hardwareName;
        this.vendorName = vendorName;
    }

    /**
     * Prints one field per line. dsTime must be non-null.
     */
    public String toString()
    {
        return " serverFlags=" + this.serverFlags +
        "\n verificationFlags=" + this.verificationFlags +
        "\n licenseFlags=" + this.licenseFlags +
        "\n buildNumber=" + this.buildNumber +
        "\n rootMostEntryDepth=" + this.rootMostEntryDepth +
        "\n letterVersion=" + this.letterVersion +
        "\n osMajorVersion=" + this.osMajorVersion +
        "\n osMinorVersion=" + this.osMinorVersion +
        "\n osRevision=" + this.osRevision +
        "\n dsTime=" + this.dsTime.toString() +
        "\n sapName=" + this.sapName +
        "\n treeName=" + this.treeName +
        "\n osName=" + this.osName +
        "\n hardwareName=" + this.hardwareName +
        "\n vendorName=" + this.vendorName;
    }
}
