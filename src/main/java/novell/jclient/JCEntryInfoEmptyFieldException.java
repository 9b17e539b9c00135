package novell.jclient;

/***
 * Thrown by the get methods of JCEntryInfo when the field asked for is not
 * set.
 ***/
public class JCEntryInfoEmptyFieldException extends Exception
{
    /***
     * @param methodName the name of the get method that found the field
     * empty.
     ***/
    public JCEntryInfoEmptyFieldException(String methodName)
    {
        // The message is the method name alone, with nothing added.
        super(methodName);
    }
}
