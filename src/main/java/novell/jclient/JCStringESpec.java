package novell.jclient;

/***
 * JCStringESpec is a class that can be used to specify name delimiters
 * and DN (or typed name).
 ***/
public class JCStringESpec extends JCESpec
{
    StringBuffer delims;
    StringBuffer dn;

    /***
     * Default constructor.
     ***/
    public JCStringESpec()
    {
        // Every constructor passes 1 to JCESpec, so the three must stay in step.
        super(1);
        this.delims = new StringBuffer();
        this.dn = new StringBuffer();
    }

    /***
     * Constructor.
     *
     * @param delims the delimiters for the name.
     * @param dn the name to use.
     ***/
    public JCStringESpec(StringBuffer delims, StringBuffer dn)
    {
        // The buffers are stored as given. Later edits by the caller show up in this spec.
        super(1);
        this.delims = delims;
        this.dn = dn;
    }

    /***
     * Constructor.
     *
     * @param delims the delimiters for the name.
     * @param dn the name to use.
     ***/
    public JCStringESpec(String delims, String dn)
    {
        super(1);
        // Null arguments stay null instead of becoming the empty buffers the default constructor
        // makes.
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
        return super.toString() + "delims = " + this.delims + ", dn = " +
               this.dn;
    }
}
