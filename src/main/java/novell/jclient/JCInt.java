/*
 * Wraps one int, which toString prints in decimal.
 */
package novell.jclient;

/***
 * Holds an int.
 ***/
public class JCInt
{
    private int value;

    public JCInt(int value)
    {
        this.value = value;
    }

    public String toString()
    {
        return Integer.toString(this.value);
    }
}
