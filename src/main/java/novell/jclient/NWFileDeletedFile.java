/*
 * Holds one deleted file's name, size, packed delete time and date, and deletor. It also holds
 * three ints, volumeNumber, directoryBase and scanSequence, the same three that
 * NWFile.purgeSalvageableFile and recoverSalvageableFile take to identify an entry.
 */
package novell.jclient;

/**
 *  Holds deleted file information to be recovered from a NetWare server
 *
 **/

public class NWFileDeletedFile
{
  public String fileName;
  public int fileSize;
  /**
   * Raw packed shorts; nothing here converts them to a calendar.
   */
  public short deleteTime;
  public short deleteDate;
  public String deletor;
  public int volumeNumber;
  public int directoryBase;
  public int scanSequence;

  public NWFileDeletedFile()
  {
  }

  public NWFileDeletedFile(String fileName, int fileSize, short deleteTime,
                           short deleteDate, String deletor, int volumeNumber,
                           int directoryBase, int scanSequence)
  {
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.deleteTime = deleteTime;
    this.deleteDate = deleteDate;
    this.deletor = deletor;
    this.volumeNumber = volumeNumber;
    this.directoryBase = directoryBase;
    this.scanSequence = scanSequence;
  }

  /**
   * Prints each field on its own line, with the time and date as their raw numbers.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("fileName        = " + fileName + "\n");
    buffer.append("fileSize        = " + fileSize + "\n");
    buffer.append("deleteTime      = " + deleteTime + "\n");
    buffer.append("deleteDate      = " + deleteDate + "\n");
    buffer.append("deletor         = " + deletor + "\n");
    buffer.append("volumeNumber    = " + volumeNumber + "\n");
    buffer.append("directoryBase   = " + directoryBase + "\n");
    buffer.append("scanSequence    = " + scanSequence + "\n");
    return buffer.toString();
  }
}
