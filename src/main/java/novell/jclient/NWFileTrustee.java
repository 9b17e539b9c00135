/*
 * Describes a file trustee by entry ID or DN plus a rights mask, with constructors that fill an
 * identity not given with NWFile.ENTRY_ID_INVALID or an empty DN and set omitted rights to
 * NWFile.TRUSTEE_RIGHT_NONE; toString prints the three fields one per line.
 */
package novell.jclient;

public class NWFileTrustee
{
    public int entryID;
    
    public String DN;
    
    public short rights;

    public NWFileTrustee()
    {
        this.entryID = NWFile.ENTRY_ID_INVALID;
        this.DN = "";
        this.rights = NWFile.TRUSTEE_RIGHT_NONE;
    }
    
    public NWFileTrustee( int entryID, short rights )
    {
        this.entryID = entryID;
        this.DN = "";
        this.rights = rights;
    }

    public NWFileTrustee( String DN, short rights )
    {
        this.entryID = NWFile.ENTRY_ID_INVALID;
        this.DN = DN;
        this.rights = rights;
    }

    public NWFileTrustee( int entryID )
    {
        this.entryID = entryID;
        this.DN = "";
        this.rights = NWFile.TRUSTEE_RIGHT_NONE;
    }

    public NWFileTrustee( String DN )
    {
        this.entryID = NWFile.ENTRY_ID_INVALID;
        this.DN = DN;
        this.rights = NWFile.TRUSTEE_RIGHT_NONE;
    }


    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append( "entryID = " );
        // The invalid-ID value is printed by its constant name instead of as hex.
        if( this.entryID == NWFile.ENTRY_ID_INVALID )
        {
            buffer.append( "NWFile.ENTRY_ID_INVALID\n" );
        }
        else
        {
            buffer.append( "0x" + Integer.toHexString( this.entryID ) + "\n" );
        }

        buffer.append( "DN      = " );
        if( this.DN.length() == 0 )
        {
            buffer.append( "\"\"\n" );
        }
        else buffer.append( this.DN + "\n" );

        // Because rights is a short, toHexString widens it with sign extension: 0x0001 prints 1,
        // but (short)0x8000 prints ffff8000.
        buffer.append( "rights  = 0x" + Integer.toHexString( this.rights ) + "\n" );

        return buffer.toString();
    }
};
