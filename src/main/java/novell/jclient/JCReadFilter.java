package novell.jclient;

/**
 * Chooses which attributes and values a read returns. A null attributeNames reads all attributes.
 * An array holding one empty string reads names only.
 */
public class JCReadFilter
{
    /***
     * The default is FALSE.
     ***/
    public boolean                  syncFormat;

    /***
     * The time stamp of the minimum value to read.
     ***/
    public JCTimestamp              minValueTime;

    /***
     * Reserved.
     ***/
    public String                   privilegeDN;

    /***
     * Names of the attributes to read; null reads all attributes.
     ***/
    public String                   attributeNames[];

    /***
     * Create a read filter with syncFormat == false, a zero minValueTime and
     * no specified attribute names
     ***/
    public JCReadFilter()
    {
        // attributeNames stays null, so this filter reads every attribute. minValueTime is a
        // timestamp at Date(0) with zero replica and event.
        this.syncFormat = false;
        this.minValueTime = new JCTimestamp();
    }

    /***
     * Create a read filter as specified.
     * @param syncFormat if true, then a synchronized format read is requested.
     * Otherwise, a normal format value is requested. Specifying syncFormat 
     * == true requires slightly more bandwidth but makes it definite when the
     * requested value is returned in an add (versus modification) state or 
     * delete state.  Otherwise, the state may appear to be a modification 
     * since minValueTime is used to limit errors to only returning old or 
     * possibly deleted values.
     * @param minValueTime the minimum value timestamp that the application 
     * wishes to see.  No value with a timestamp less than this value shall be 
     * returned.
     * @param attributeNames an array of names to read, or null to read all
     * attributes.
     ***/
    public JCReadFilter(boolean syncFormat, JCTimestamp minValueTime,
                        String[] attributeNames)
    {
        this.syncFormat = syncFormat;
        this.minValueTime = minValueTime;
        this.attributeNames = attributeNames;
    }

    /***
     * Create a read filter as specified.
     * @param syncFormat if true, then a synchronized format read is requested.
     * Otherwise, a normal format value is requested. Specifying syncFormat 
     * == true requires slightly more bandwidth but makes it definite when the
     * requested value is returned in an add (versus modification) state or 
     * delete state.  Otherwise, the state may appear to be a modification 
     * since minValueTime is used to limit errors to only returning old or 
     * possibly deleted values.
     * @param minValueTime the minimum value timestamp that the application 
     * wishes to see.  No value with a timestamp less than this value shall be 
     * returned.
     * @param attributeName a name to read.
     ***/
    public JCReadFilter(boolean syncFormat, JCTimestamp minValueTime,
                      String attributeName)
    {
        this.syncFormat = syncFormat;
        this.minValueTime = minValueTime;
        // A null name becomes a null array, which reads all attributes. It does not become a
        // one-element array holding null.
        if (attributeName == null)
        {
            this.attributeNames = null;
        }
        else
        {
            this.attributeNames = new String[1];
            this.attributeNames[0] = attributeName;
        }
    }

    /**
     * Shared filters are made on first use, and the same object is returned every time. Changing
     * their public fields changes them for every later caller. Both use a null minValueTime,
     * unlike the no-argument constructor.
     */
    private static JCReadFilter noAttributesFilter = null;
    private static JCReadFilter allAttributesFilter = null;

    /***
     *  Read filter that reads the names of the attributes and no values.
     *  Same as specifying JCReadFilter(false, null, new String[] { "" }).
     ***/
    public static JCReadFilter noAttributes()
    {
        if (noAttributesFilter == null)
            noAttributesFilter = new JCReadFilter(false, null, new String[] { "" });
        return noAttributesFilter;
    }

    /***
     * Read filter that reads all attributes and all values. Same as
     * specifying JCReadFilter(false, null, (String[])null).
     ***/
    public static JCReadFilter allAttributes()
    {
        if (allAttributesFilter == null)
            allAttributesFilter = new JCReadFilter(false, null, (String[])null);
        return allAttributesFilter;
    }
}
