/*
 * Groups the operand expressions of an AND, OR or NOT search node. The count is taken from the
 * array length when the object is built.
 */
package novell.jclient;

public class JCSearchSubExp
{
    int count;
    JCSearchExp exp[];

    private JCSearchSubExp()
    {
    }

    /***
     * @param exp an array of expressions
     ***/
    public JCSearchSubExp(JCSearchExp[] exp)
    {
        // Reads exp.length, so a null array throws here. The array is kept, not copied.
        this.count = exp.length;
        this.exp = exp;
    }

    public String toString()
    {
        String result = new String("count=" + this.count);

        // Visits count entries, and each one must be non-null or toString throws.
        for (int i = 0; i < this.count; i++)
        {
            result = result.concat(" exp[ " + i + " ]=" + this.exp[i].toString());
        }
        return result;
    }

    /***
     * @return array of JCSearchExp.
     ***/
    public JCSearchExp[] getJCSearchExp()
    {
        return this.exp;
    }
}
