package novell.jclient;

/**
 * Node of a search filter tree. An item node (SEARCH_EXP_ITEM) holds a JCValue. An operator node
 * holds a JCSearchSubExp. The field that does not apply stays null.
 */
public class JCSearchExp
{
    int tag;
    JCValue value;
    JCSearchSubExp searchSubExp;

    private JCSearchExp()
    {
    }

    /***
     * @param value the value to use in the search expression item.
     ***/
    public JCSearchExp(JCValue value)
    {
        this.tag = JClient.SEARCH_EXP_ITEM;
        this.value = value;
    }

    /***
     * @param tag one of JClient.SEARCH_EXP_OR, JClient.SEARCH_EXP_AND or 
     * JClient.SEARCH_EXP_NOT.
     * @param searchSubExp the JCSearchSubExp to use for the operator.
     * @see novell.jclient.JCSearchSubExp
     ***/
    public JCSearchExp(int tag, JCSearchSubExp searchSubExp)
    {
        // The tag is not checked. Passing SEARCH_EXP_ITEM here leaves value null.
        this.tag = tag;
        this.searchSubExp = searchSubExp;
    }

    public String toString()
    {
        String tagStr;
        String extraTag;
        String extra;

        // Reads value for item nodes and searchSubExp for all other tags, so the field matching
        // the tag must be non-null. An unknown tag prints an empty operator name.
        if (this.tag == JClient.SEARCH_EXP_ITEM)
        {
            tagStr = new String("JClient.SEARCH_EXP_ITEM");
            extraTag = new String("value");
            extra = this.value.toString();
        }
        else
        {
            switch(this.tag)
            {
            case JClient.SEARCH_EXP_OR:
                tagStr = new String("JClient.SEARCH_EXP_OR");
                break;
            case JClient.SEARCH_EXP_AND:
                tagStr = new String("JClient.SEARCH_EXP_AND");
                break;
            case JClient.SEARCH_EXP_NOT:
                tagStr = new String("JClient.SEARCH_EXP_NOT");
                break;
            default:
                tagStr = new String();
                break;
            }
            extraTag = new String("searchSubExp");
            extra = this.searchSubExp.toString();
        }
        return new String("tag=" + tagStr + " " + extraTag + "=" + extra);
    }

    /***
     * @return an int representing the operator for this expression.
     ***/
    public int getOperator()
    {
        return this.tag;
    }

    /***
     * @return the single JCValue of a JCSearchExp representing a comparison.
     ***/
    public JCValue getJCValue()
    {
        return this.value;
    }

    /***
     * @return the JCSearchSubExp (a sub-expression) for
     * SEARCH_EXP_AND, SEARCH_EXP_OR or SEARCH_EXP_NOT.
     ***/
    public JCSearchSubExp getJCSearchSubExp()
    {
        return this.searchSubExp;
    }
}
