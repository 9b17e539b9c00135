package novell.jclient;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
* This class implements a FileOutputStream type interface for NetWare files.
* All of the write methods implement UNBUFFERED writes against the NetWare
* file. This means that they are not the most efficient way to write data,
* especially for many small writes.
*/
public class NWFileOutputStream extends OutputStream
{
    /**
    * Value indicating that the write position is the existing file's EOF.
    */
    public static final long FILE_POSITION_END = -2L;

    /**
    * Value indicating an invalid file handle.
    */
    public static final int FILE_HANDLE_INVALID = -1;

    /**
    * Value indicating an invalid file postion.
    */  
    public static final long FILE_POSITION_INVALID = -1L;

    /**
    * The context this stream is associated with.
    */
    private JCContext context;

    /**
    * The NetWare file handle associated with this stream.
    */
    private int hFile;

    /**
    * The current write position in the NetWare file associated with this
    * stream.
    */
    private long position;

    /**
    * Constructs an NWFileOutputStream object of an existing file using the
    * given context and NetWare file handle.
    * 
    * @param context  The context for the NetWare server implementing the
    *			                            services for accessing the filespace.
    * @param hFile the NetWare file handle of the file to be used with this
    *							                                         stream.
    * @exception IOException The size of the file could not be determined.
    */
    public NWFileOutputStream( JCContext context, int hFile ) throws IOException
    {
        this.context = context;
        this.hFile = hFile;
        try
        {
            // Writes start at the file's current size, so by default this stream appends;
            // setPosition can move the start.
            this.position = NWFile.getSize( context, hFile );
        }
        catch( JCException e )
        {
            this.position = 0;
            throw new IOException("NWFileOutputStream.NWFileOutputStream( JCContext context, int hFile ): " + e );
        }
    }

    /**
    * Constructs a NWFileOutputStream object of an exisitng file using the given
    * context and a java.io.File object. This method is not implemented.
    * 
    * @param context The context for the NetWare server implementing the 
    * 			      services for accessing the filespace.
    * @param file the File object to use.
    * @exception NoSuchMethodError This exception is always thrown.
    */
	public NWFileOutputStream( JCContext context, File file ) throws NoSuchMethodError
	{
        this.context = context;
        this.hFile = FILE_HANDLE_INVALID;
        this.position = FILE_POSITION_INVALID;
        // Always thrown; the fields already hold the invalid markers at this point.
        throw( new NoSuchMethodError("NWFileOutputStream.NWFileOutputStream( JCContext context, java.io.File file ): Method not implemented") );
    }

    /**
    * Constructs an NWFileOutputStream object using the given context and the
    * file path name. The write position will be the end of the file when the
    * first open attempt succeeds, otherwise the start of the file.
    * 
    * @param context  The context for the NetWare server implementing the
    *			                            services for accessing the filespace.
    * @param name the NetWare file name pathname of the file to be used with
    * 			  this stream.
    *
    * @exception IOException Either a file could not be found or an I/O error occurred.
    * @exception SecurityException Attempt to open a file without write access.
    */
    public NWFileOutputStream( JCContext context, String name ) throws IOException, SecurityException
    {
        // The first pass opens the existing file and writes at its end. Any failure except error
        // code -144 leads to one more pass in create mode starting at 0, so the loop runs at most
        // twice.
        byte accessMode = NWFile.OPEN_MODE_OPEN;

        for( ;; )
        {
            try
            {
                this.hFile = NWFile.open( context, name, accessMode,(short) 0 , 0, NWFile.SEARCH_ATTR_HIDDEN );

                // Assigned only after open returns, so a non-null context in the error handler
                // means this pass holds a handle that has to be closed.
                this.context = context;

                if( accessMode == NWFile.OPEN_MODE_OPEN )
                {
                    this.position = NWFile.getSize( context, this.hFile );
                }
                else this.position = 0;
                
                break;
            }
            catch( JCException e )
            {
                switch( e.getErrorCode() )
                {
                    // Error code -144 ends construction with a SecurityException on either pass,
                    // without trying create mode.
                    case -144:
                        throw new SecurityException("NWFileOutputStream.NWFileOutputStream( JCContext context, String filespec ): " + e );
 
                    default:
                        if( accessMode == NWFile.OPEN_MODE_OPEN )
                        {
                            // the open succeeded but the size query failed: release the handle before the retry
                            if( this.context != null )
                            {
                                try
                                {
                                    // A failure to close is ignored so that the create-mode retry
                                    // still takes place.
                                    NWFile.close( context, this.hFile );
                                }
                                catch( JCException closeError )
                                {
                                }
                            }
                            accessMode = NWFile.OPEN_MODE_CREATE;
                            // This leaves only the switch; the for loop then repeats the open in
                            // create mode.
                            break;
                        }

                        // Reached when the create-mode open fails, so no third attempt is made.
                        throw new IOException("NWFileOutputStream.NWFileOutputStream( JCContext context, String filespec ): " + e );
                }
            }
        }
	}

    /**
     * Returns the total file size from the server, not the bytes after the current position. The
     * int result caps it at Integer.MAX_VALUE.
     */
    public int available() throws IOException
    {
        try
        {
            return NWFile.getSize( this.context, this.hFile );
        }
        catch( JCException e )
        {
            throw new IOException("NWFileOutputStream.available(): " + e );
        }
    }

    /**
     * After a successful close, setPosition fails with IOException because the handle is marked
     * invalid.
     */
    public void close() throws IOException
    {
        try
        {
            NWFile.close( this.context, this.hFile );
        }
        catch( JCException e )
        {
            throw new IOException("NWFileOutputStream.close: " + e );
        }

        // Reached only when the server close succeeds; if it throws, handle and position keep
        // their values.
        this.hFile = FILE_HANDLE_INVALID;
        this.position = FILE_POSITION_INVALID;
    }

    /**
     * Writes are unbuffered, so no data is held by this object; this only asks the server to flush
     * the file.
     */
    public void flush() throws IOException
    {
        try
        {
            NWFile.flush( this.context, this.hFile );
        }
        catch( JCException e )
        {
            throw new IOException("NWFileOutputStream.flush: " + e );
        }
    }

    /**
    * Returns the NetWare file handle associated with this stream. 
    * 
    * @return The NetWare Handle for this stream.
    */
    public int getFileHandle()
    {
        return this.hFile;
    }

    /**
    * Returns the current position in the NetWare file associated with this
    * stream.
    *
    * @return The NetWare file postion for this stream.
    */
    public long getPosition()
    {
        return this.position;
    }

    /**
    * Writes the specified byte to this output stream at the currently defined 
    * position in the NetWare file.
    * 
    * @param byteToWrite The byte to be written to the NetWare file.
    * @exception IOException an I/O error occurred.
    */
    public void write( int byteToWrite ) throws IOException
    {
        byte[] buffer = new byte[1];

        // Only the low 8 bits are written, as OutputStream requires; 0x1FF writes 0xFF.
        buffer[0] = (byte) (byteToWrite);

        try
        {
            NWFile.write( this.context, this.hFile, this.position, buffer, 1 );
            // The position advances only after the server write returns, so a failed write leaves
            // it unchanged.
            this.position++;
        }
        catch( JCException e )
        {
            throw new IOException("NWFileOutputStream.write( int byteToWrite ): " + e );
        }
    }

    /**
    * Writes all bytes of the specified buffer to this output stream at the
    * currently defined position in the NetWare file.
    * 
    * @param buffer The buffer containing the data to be written to the NetWare 
    * 				file.
    * @exception IOException Unable to write the data.
    */
    public void write( byte[] buffer ) throws IOException
    {
        try
        {
            // A null buffer throws NullPointerException here before anything is sent. An empty
            // buffer leaves the position as it was.
            NWFile.write( this.context, this.hFile, this.position, buffer, buffer.length );
            this.position += buffer.length;
        }
        catch( JCException e )
        {
            throw new IOException("NWFileOutputStream.write( byte[] buffer ): " + e );
        }
    }


    /**
    * Writes length bytes of data to this output stream from the specified
    * buffer starting at the specified offset.
    * 
	* @param buffer the buffer containing the data to be written to the NetWare 
	* 		         file.
    * @param offset the starting offset in the buffer to use.
    * @param length the number of bytes to be written.
    * @exception IOException Unable to write the data.
    */
    public void write( byte[] buffer, int offset, int length ) throws IOException
    {
        try
        {
            // NWFile.write takes no source offset, so a non-zero offset copies the slice first.
            // Offset 4 and length 10 send buffer[4] through buffer[13]. An out-of-range slice
            // throws from arraycopy before any write.
            if( offset != 0 )
            {
                byte[] b = new byte[ length ];
                System.arraycopy( buffer, offset, b, 0, length );

                NWFile.write( this.context, this.hFile, this.position, b, length );
            }
            else
            {
                // With offset 0 the length is passed through unchanged, with no check against
                // buffer.length here.
                NWFile.write( this.context, this.hFile, this.position, buffer, length );
            }
            // Advanced by the requested length, and only after the write returns.
            this.position += length;
        }
        catch( JCException e )
        {
            throw new IOException("NWFileOutputStream.write( byte[] buffer, int offset, int length ): " + e );
        }
    }

    /**
    * Sets the current write postion to the specified byte position within the 
    * NetWare file.
    * 
    * @param position the byte position within the NetWare file to start writing
    * 			      to.
    * @exception IOException an I/O error occurred.
	*/
    public void setPosition( long position ) throws IOException
    {
        // Values other than FILE_POSITION_END are stored without checking, including negative
        // ones. Only an invalid handle is rejected.
        if( this.hFile != FILE_HANDLE_INVALID )
        {
            // Resolved to the file size at this moment; later growth of the file is not tracked.
            if( position == FILE_POSITION_END )
            {
                try
                {
                    this.position = NWFile.getSize( this.context, this.hFile );
                }
                catch( JCException e )
                {
                    throw new IOException("NWFileOutputStream.setPosition( long pos ): " + e );
                }
            }
            else this.position = position;
        }
        else throw new IOException("NWFileOutputStream.setPosition( long pos ): FILE HANDLE INVALID" );
    }

    /**
    * Attempts to make sure that the close method has been called for this stream.
    * The default library cleanup method is called after the attempt to close has
    * been made.
    */
    public void finalize()
    {
        try
        {
            // Close failures are ignored here. JClient.cleanup runs in every case, once per
            // finalized stream.
            close();
        }
        catch( IOException e )
        {
        }
        finally
        {
            JClient.cleanup();
        }
    }
}
