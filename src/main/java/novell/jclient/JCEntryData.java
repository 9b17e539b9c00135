package novell.jclient;

/***
 * A record returned by a JCEntryIterator.
 ***/
public class JCEntryData
{
}
