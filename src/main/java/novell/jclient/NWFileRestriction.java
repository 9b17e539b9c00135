/*
 * Carries one object's disk space limit and space in use as public fields, filled by constructors
 * that set any omitted number to zero, and formats them one per line in toString.
 */
package novell.jclient;

public class NWFileRestriction
{
    public String objectName;
    public int diskSpaceLimit;
    public int spaceInUse;
    
    /**
     * Zero limit and usage with an empty, non-null name.
     */
    public NWFileRestriction()
    {
        this.objectName = "";
        this.diskSpaceLimit = 0x00000000;
        this.spaceInUse = 0x00000000;
    }

    public NWFileRestriction( String objectName, int diskSpaceLimit, int spaceInUse )
    {
        this.objectName = objectName;
        this.diskSpaceLimit = diskSpaceLimit;
        this.spaceInUse = spaceInUse;
    }

    public NWFileRestriction( String objectName, int diskSpaceLimit )
    {
        this.objectName = objectName;
        this.diskSpaceLimit = diskSpaceLimit;
        this.spaceInUse = 0x00000000;
    }

    public NWFileRestriction( String objectName )
    {
        this.objectName = objectName;
        this.diskSpaceLimit = 0x00000000;
        this.spaceInUse = 0x00000000;
    }


    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append( "objectName = " );
        // An empty name prints as two quote characters so it stays visible; a null name passed to
        // a constructor makes length() throw NullPointerException.
        if( objectName.length() == 0 )
        {
            buffer.append( "\"\"\n" );
        }
        else
        {
            buffer.append( objectName + "\n" );
        }
        buffer.append( "diskSpaceLimit = " + diskSpaceLimit + "\n" );
        buffer.append( "spaceInUse  = " + spaceInUse + "\n" );

        return buffer.toString();
    }
};
