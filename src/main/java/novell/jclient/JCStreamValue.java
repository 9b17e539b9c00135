package novell.jclient;

/***
 * A class for getting and setting JCValues whose values are stored as a
 * stream rather than a single buffer.  This is especially useful for
 * container or perhaps very large values.
 ***/
public class JCStreamValue extends JCValue
{
    /***
     * A default constructor for JCStreamValues.
     ***/
    public JCStreamValue()
    {
        super();
        // 21 must match the syntax code the other constructor passes to super.
        this.syntax = 21;
    }

    public JCStreamValue(String attributeName,
                         int attributeFlags,
                         long valueNumber,
                         JCTimestamp timestamp)
    {
        super(attributeName, 21, attributeFlags,
              valueNumber, timestamp);
    }

    public int toNumber()
    {
        return 0;
    }

    public String toString()
    {
        return "Syntax=SYNTAX_STREAM, attributeName=" + this.attributeName;
    }

    /***
     * A clean streamValue method for retrieving a byte[] of all stream data
     * associated with this stream value.
     *
     * @param context the JCContext to use for this operation.
     * @return the data value of the stream.
     ***/
    public byte[] getStream(JCContext context) throws JCException
    {
        // We need to find out how long the stream is so we can allocate
        // a buffer for reading.
        // This API will warn us how long the stream is for us to make an
        // allocation with.
        int length = (int)JClient.openStream(context, this.attributeName,
                                             1);

        // The buffer is sized from the length openStream returned. The whole stream is read in one
        // call starting at offset 0.
        byte data[] = new byte[length];

        try
        {
            JClient.readStream(context, 0, length, data);
        }
        finally
        {
            // Runs in finally, so the stream opened above is closed even when readStream throws.
            // Closing takes only the context, so open and close must use the same context.
            JClient.closeStream(context);
        }

        return data;
    }

    /***
     * A simple method for retrieving the data field as a String.
     *
     * @param context the JCContext to use for this operation.
     * @return String the data array of the stream as a String
     ***/
    public String getStringStream(JCContext context) throws JCException
    {
        // Decodes with the JVM default charset, matching setStream(String). Bytes written under a
        // different default charset may decode differently.
        return new String(getStream(context));
    }

    /***
     * A method for putting a complete byte[] containing all the data of this
     * stream.  This could be used for streams of any kind including containers
     * or large data streams.
     *
     * @param context the JCContext to use for this operation.
     * @param data the byte[] to use as entire set of data associated with
     * the stream.  The stream may be any length and should be provided by
     * the attribute context for the data.  This call replaces any previous
     * data associated with the stream.
     ***/
    public void setStream(JCContext context, byte[] data) throws JCException
    {
        // JClient.writeStream() requires both a byte[] and an int indicating
        // the number of bytes of that data that should be written.  For our
        // simple implementation of setStream() we simply put all bytes 
        // available into the stream.

        JClient.openStream(context, this.attributeName,
                           2);

        try
        {
            // Writes all data.length bytes from offset 0, so data must be non-null.
            JClient.writeStream(context, 0, data.length, data);
        }
        finally
        {
            // Closes in finally so a failed write still releases the stream held by the context.
            JClient.closeStream(context);
        }
    }

    /***
     * A method for putting a complete String containing all the data of this
     * stream.  This could be used for streams of any kind including containers
     * or large data streams.  The String is converted using the default charset
     * for the JVM running the application.
     *
     * @param context the JCContext to use for this operation.
     * @param str the string to use as the full set of data associated
     * with the stream.  The stream may be any size and should be provided
     * by the attribute context for the data.  This call replaces any
     * previous data associated with the stream.
     ***/
    public void setStream(JCContext context, String str) throws JCException
    {
        // getBytes uses the default charset, so the stored bytes depend on the platform doing the
        // write.
        setStream(context, str.getBytes());
    }
}
