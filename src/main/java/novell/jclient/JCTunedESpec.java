package novell.jclient;

import java.util.Arrays;

/***
 * JCTunedESpec is a class that can be used to specify partition
 * timestamps, name delimiters and DN (or typed name).
 ***/
public class JCTunedESpec extends JCESpec
{
    JCTimestamp cts[];
    StringBuffer delims;
    StringBuffer dn;

    /***
     * Constructor.
     *
     * @param cts a list of partition timestamps.
     * @param delims the delimiters for the name.
     * @param dn the name of the object.
     ***/
    public JCTunedESpec(JCTimestamp cts[], StringBuffer delims, StringBuffer dn)
    {
        // Passes 4 to JCESpec, where JCStringESpec passes 1. Both constructors here must pass the
        // same value.
        super(4);
        // The timestamp array is stored as given, not copied. It may be null.
        this.cts = cts;
        this.delims = delims;
        this.dn = dn;
    }

    /***
     * Constructor.
     *
     * @param cts a list of partition timestamps.
     * @param delims the delimiters for the name.
     * @param dn the name of the object.
     ***/
    public JCTunedESpec(JCTimestamp cts[], String delims, String dn)
    {
        super(4);
        this.cts = cts;
        // Null arguments stay null rather than becoming empty buffers.
        if (delims == null)
        {
            this.delims = null;
        }
        else
        {
            this.delims = new StringBuffer(delims);
        }
        if (dn == null)
        {
            this.dn = null;
        }
        else
        {
            this.dn = new StringBuffer(dn);
        }
    }

    public String toString()
    {
        // Arrays.toString prints each timestamp's toString. It prints "null" for a null array or a
        // null element.
        return super.toString() + ", cts[] = " + Arrays.toString(this.cts) + ", delims = " +
               this.delims + ", dn = " + this.dn;
    }
}
