package novell.jclient;

import java.util.GregorianCalendar;

/**
* This class represents a entry returned from a NetWare Search operation.
*/
public class NWFileSearchInfo
{
    /**
    * The name of the entry.
    */
    public String name;
    
    /**
    * Attributes of the entry (a 4 byte bit map; see {@link NWFile
    * NWFile} for a discussion of the bit map.)
    */
    public int attributes;

    /**
    * Entry flags (a 2 byte bit map).
    * (see {@link NWFile NWFile} for a discussion of the bit map.)
    */
    public short flags;
    
    /**
    * Size of the entry in bytes.
    */
    public int fileSize;
    
    /**
    * Date and time of when the entry was created.
    */
    public GregorianCalendar createTime;
    
    /**
    * Create Id.
    */
    public int createID;

    /**
    * Date and time of the last modification of the entry.
    */
    public GregorianCalendar modTime;
    
    /**
    * Modification ID.
    */
    public int modID;

    /**
    * Last access date; no time of day is kept.
    */
    public GregorianCalendar lastAccessTime;
    
    /**
     * From outside the class, instances come only through the full constructor, so every calendar
     * field is set.
     */
    private NWFileSearchInfo()
    {
    }

    /**
     * Create a new NWFileSearchInfo object using the passed data.
     *
     * @param name the name of the entry
     * @param attributes attributes of the entry
     * @param flags entry flags
     * @param fileSize file size (in bytes) of the entry
     * @param createYear creation year
     * @param createMonth creation month
     * @param createDay creation day
     * @param createHour creation hour
     * @param createMinute creation minute
     * @param createSecond creation second
     * @param createID create id
     * @param modYear last modification year
     * @param modMonth last modification month
     * @param modDay last modification day
     * @param modHour last modification hour
     * @param modMinute last modification minute
     * @param modSecond last modification second
     * @param modID modification id
     * @param lastAccessYear last access year
     * @param lastAccessMonth last access month
     * @param lastAccessDay last access day
     */
    public NWFileSearchInfo( String name, int attributes,
        short flags, int fileSize,
        int createYear, int createMonth, int createDay,
        int createHour, int createMinute, int createSecond,
        int createID,
        int modYear, int modMonth, int modDay,
        int modHour, int modMinute, int modSecond,
        int modID,
        int lastAccessYear, int lastAccessMonth, int lastAccessDay )
    {
        this.name = name;
        this.attributes = attributes;
        this.flags = flags;
        this.fileSize = fileSize;
        // Months go straight to GregorianCalendar, which counts from 0, so January is 0; toString
        // adds 1 back. The calendar is lenient by default, so out-of-range values roll over: month
        // 12 becomes January of the next year. The default time zone applies.
        this.createTime = new GregorianCalendar( createYear, createMonth, createDay,
                                             createHour, createMinute, createSecond );
        this.createID = createID;
        this.modTime = new GregorianCalendar( modYear, modMonth, modDay,
                                          modHour, modMinute, modSecond );
        this.modID = modID;
        // No time of day is passed, so this is midnight of that date.
        this.lastAccessTime = new GregorianCalendar( lastAccessYear, lastAccessMonth, lastAccessDay );
    }

    /**
     * Returns a string representation of this object
     *
     * @return string containing a string representation of this object
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append( "name = " + name + "\n" );
        buffer.append( "attributes = 0x" + Integer.toHexString( attributes ) + "\n" );
        // flags is a short that is sign-extended to int, so 0x8000 prints as ffff8000.
        buffer.append( "flags = 0x" + Integer.toHexString( flags ) + "\n" );
        buffer.append( "fileSize = " + fileSize + "\n" );
        // HOUR is the 12-hour field from 0 to 11, so noon prints as 0 with PM. Minutes and seconds
        // are not padded, so 9:05:07 AM prints as 9:5:7 AM.
        buffer.append( "createTime = " + (createTime.get(GregorianCalendar.MONTH) + 1) + "/" + createTime.get(GregorianCalendar.DAY_OF_MONTH) + "/" +
              createTime.get(GregorianCalendar.YEAR) + " " +
              createTime.get(GregorianCalendar.HOUR) + ":" + createTime.get(GregorianCalendar.MINUTE) + ":" + createTime.get(GregorianCalendar.SECOND) +
              " " + ((createTime.get(GregorianCalendar.AM_PM) == GregorianCalendar.AM) ? "AM" : "PM") + "\n" );
        buffer.append( "createID = 0x" + Integer.toHexString( createID ) + "\n" );
        buffer.append( "modTime = " + (modTime.get(GregorianCalendar.MONTH) + 1) + "/" + modTime.get(GregorianCalendar.DAY_OF_MONTH) + "/" +
              modTime.get(GregorianCalendar.YEAR) + " " +
              modTime.get(GregorianCalendar.HOUR) + ":" + modTime.get(GregorianCalendar.MINUTE) + ":" + modTime.get(GregorianCalendar.SECOND) +
              " " + ((modTime.get(GregorianCalendar.AM_PM) == GregorianCalendar.AM) ? "AM" : "PM") + "\n" );
        buffer.append( "modID = 0x" + Integer.toHexString( modID ) + "\n" );
        // Only month/day/year is printed, with no trailing newline.
        buffer.append( "lastAccessTime = " + (lastAccessTime.get(GregorianCalendar.MONTH) + 1) + "/" + lastAccessTime.get(GregorianCalendar.DAY_OF_MONTH) + "/" +
              lastAccessTime.get(GregorianCalendar.YEAR) );

        return( buffer.toString() );
    }
}
