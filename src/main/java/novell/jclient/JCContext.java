package novell.jclient;

/***
 * The client context that every JClient and NWFile call takes.
 ***/
public class JCContext
{
}
