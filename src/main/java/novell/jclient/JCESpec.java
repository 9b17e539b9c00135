package novell.jclient;

/***
 * The base class of the entry specifications: JCStringESpec (type 1),
 * JCBasedESpec (type 2) and JCTunedESpec (type 4).
 ***/
public class JCESpec
{
    int type;

    public JCESpec(int type)
    {
        this.type = type;
    }

    /**
     * The text ends in ", ", e.g. "type = 2, ".
     */
    public String toString()
    {
        return "type = " + this.type + ", ";
    }
}
