/*
 * Exposes NetWare file-system operations to Java as static methods, nearly all of them native
 * calls into a library that the class's static initializer loads. Every method takes a JCContext
 * as its first argument and declares JCException for failures. File I/O follows an open-then-use
 * order: open returns an int, which read, write, flush, getSize and close then take as their
 * handle argument. Methods ending in ToCB return nothing and take a callback object instead. The
 * few methods with Java bodies only pick an operation code or a fixed value and forward to a
 * native.
 */
package novell.jclient;

/**
 * <p>The <code>NWFile</code> class provides wrappers for
 * NetWare file system API functions.</p>
 **/

public final class NWFile
{
  /**
   * Identifies the end of a file
   */
  public static final int EOF = -1;

  /**
   * Invalid directory entry ID value
   */
  public static final int ENTRY_ID_INVALID = 0xFFFFFFFF;

  /**
   * Open file for read - write if access is granted
   * in NWFile.open()
   */
  public static final byte OPEN_MODE_OPEN = 1;

  /**
   * Opens a file for write - truncates it before return if access
   * is granted.
   */
  public static final byte OPEN_MODE_TRUNCATE = 2;

  /**
   * Open file and truncate it before returning if
   * access is granted in NWFile.open()
   */
  public static final byte OPEN_MODE_REPLACE = 2;

  /**
   * Create a file
   */
  public static final byte OPEN_MODE_CREATE = 0x08;

  /**
   * No search attributes
   */
  public static final short SEARCH_ATTR_NORMAL = (short) 0x0000;

  /**
   * Search for hidden files
   */
  public static final short SEARCH_ATTR_HIDDEN = (short) 0x0002;

  /**
   * Search for system files
   */
  public static final short SEARCH_ATTR_SYSTEM = (short) 0x0004;

  /**
   * Search for subdirectories
   */
  public static final short SEARCH_ATTR_DIR = (short) 0x0010;

  /**
   * Search attribute for all entries
   */
  public static final short SEARCH_ATTR_ALL  = (short) 0x8000;

  /**
   * Link-aware search flag
   */
  public static final short SEARCH_LINK_AWARE = (short) 0x0020;

  /**
   *  No file attributes
   */
  public static final int CREATE_ATTR_NONE = 0x00000000;

  /**
   *  Read only
   */
  public static final int CREATE_ATTR_READ_ONLY = 0x00000001;

  /**
   *  Hidden file
   */
  public static final int CREATE_ATTR_HIDDEN = 0x00000002;

  /**
   *  System file
   */
  public static final int CREATE_ATTR_SYSTEM = 0x00000004;

  /**
   *  Execute only
   */
  public static final int CREATE_ATTR_EXECUTE = 0x00000008;

  /**
   *  Directory
   */
  public static final int CREATE_ATTR_DIR = 0x00000010;

  /**
   *  File has been backed up
   */
  public static final int CREATE_ATTR_ARCHIVE = 0x00000020;

  /**
   *  Read/Write file
   */
  public static final int CREATE_ATTR_SHAREABLE = 0x00000080;

  /**
   *  Old private attribute
   */
  public static final int CREATE_ATTR_OLD_PRIVATE = 0x00000080;

  /**
   *  No suballocation used for this file
   */
  public static final int CREATE_ATTR_NO_SUBALLOC = 0x00000800;

  /**
   *  Transactional file
   */
  public static final int CREATE_ATTR_TRANSACTION = 0x00001000;

  /**
   *  Read audit file attribute
   */
  public static final int CREATE_ATTR_READ_AUDIT = 0x00004000;

  /**
   *  Write audit file attribute
   */
  public static final int CREATE_ATTR_WRITE_AUDIT = 0x00008000;

  /**
   *  Immediate purge file attribute
   */
  public static final int CREATE_ATTR_IMMEDIATE_PURGE = 0x00010000;

  /**
   *  Rename inhibit file attribute
   */
  public static final int CREATE_ATTR_RENAME_INHIBIT = 0x00020000;

  /**
   *  Delete inhibit file attribute
   */
  public static final int CREATE_ATTR_DELETE_INHIBIT = 0x00040000;

  /**
   *  Copy inhibit file attribute
   */
  public static final int CREATE_ATTR_COPY_INHIBIT = 0x00080000;

  /**
   *  Auditing file attribute
   */
  public static final int CREATE_ATTR_FILE_AUDITING = 0x00100000;

  /**
   *  Remote data access file attribute
   */
  public static final int CREATE_ATTR_REMOTE_DATA_ACCESS = 0x00400000;

  /**
   *  Remote data inhibit file attribute
   */
  public static final int CREATE_ATTR_REMOTE_DATA_INHIBIT = 0x00800000;

  /**
   *  Remote data save key file attribute
   */
  public static final int CREATE_ATTR_REMOTE_DATA_SAVE_KEY = 0x01000000;

  /**
   *  Compress file immediately attribute
   */
  public static final int CREATE_ATTR_COMPRESS_FILE_IMMEDIATELY = 0x02000000;

  /**
   *  Data stream is compressed
   */
  public static final int CREATE_ATTR_DATA_STREAM_IS_COMPRESSED = 0x04000000;

  /**
   *  Do not compress this file
   */
  public static final int CREATE_ATTR_DO_NOT_COMPRESS_FILE = 0x08000000;

  /**
   *  Cannot compress the data stream
   */
  public static final int CREATE_ATTR_CANT_COMPRESS_DATA_STREAM = 0x20000000;

  /**
   *  Attribute set since last backup
   */
  public static final int CREATE_ATTR_ATTR_ARCHIVE = 0x40000000;

  /**
   *  Allows no rights to directorry base
   */
  public static final short ACCESS_RIGHT_DIR_NONE = 0x0000;

  /**
   *  Allows read rights
   */
  public static final short ACCESS_RIGHT_DIR_READ = 0x0001;

  /**
   *  Allows write rights
   */
  public static final short ACCESS_RIGHT_DIR_WRITE = 0x0002;

  /**
   *  Allows old-style open rights to directory base
   */
  public static final short ACCESS_RIGHT_DIR_OLD_OPEN = 0x0004;

  /**
   *  Allows create rights to directory base
   */
  public static final short ACCESS_RIGHT_DIR_CREATE = 0x0008;

  /**
   *  Allows deletion rights to directory base
   */
  public static final short ACCESS_RIGHT_DIR_ERASE = 0x0010;

  /**
   *  Allows rights to change access rights
   */
  public static final short ACCESS_RIGHT_DIR_CHANGE_ACCESS = 0x0020;

  /**
   *  Allows directory base to show up during file scan from this
   *  directory.
   */
  public static final short ACCESS_RIGHT_DIR_FILE_SCAN = 0x0040;

  /**
   *  Allows rights to modify file attributes
   */
  public static final short ACCESS_RIGHT_DIR_MODIFY = 0x0080;

  /**
   *  Allows privileges of a supervisor to this directory base
   */
  public static final short ACCESS_RIGHT_DIR_SUPERVISOR = 0x0100;

  /**
   *  No access rights
   */
  public static final short ACCESS_RIGHT_FILE_NONE = 0x0000;

  /**
   *  Allows file to be read from
   */
  public static final short ACCESS_RIGHT_FILE_READ = 0x0001;

  /**
   *  Allows file to be written to
   */
  public static final short ACCESS_RIGHT_FILE_WRITE = 0x0002;

  /**
   *  Denies other stations read rights
   */
  public static final short ACCESS_RIGHT_FILE_DENY_READ = 0x0004;

  /**
   *  Deny other stations write rights
   */
  public static final short ACCESS_RIGHT_FILE_DENY_WRITE = 0x0008;

  /**
   *  Allows compatibility mode with other File I/O systems
   */
  public static final short ACCESS_RIGHT_FILE_COMPATIBILITY = 0x0010;

  /**
   *  Immediate writes through to disk
   */
  public static final short ACCESS_RIGHT_FILE_WRITE_THROUGH = 0x0040;

  /**
   *  Deletes the file when the handle is closed.
   */
  public static final short ACCESS_RIGHT_FILE_DELETE_ON_CLOSE = 0x0400;

  /**
   *  No access rights
   */
  public static final short TRUSTEE_RIGHT_NONE = 0x0000;

  /**
   *  Allows file to be read from
   */
  public static final short TRUSTEE_RIGHT_READ = 0x0001;

  /**
   *  Allows file to be written to
   */
  public static final short TRUSTEE_RIGHT_WRITE = 0x0002;

  /**
   *  Allows file to be opened
   */
  public static final short TRUSTEE_RIGHT_OPEN = 0x0004;

  /**
   *  Allows file to be created
   */
  public static final short TRUSTEE_RIGHT_CREATE = 0x0008;

  /**
   *  Allows deletion of files and subdirectories.
   */
  public static final short TRUSTEE_RIGHT_DELETE = 0x0010;

  /**
   *  Parental rights
   */
  public static final short TRUSTEE_RIGHT_PARENTAL = 0x0020;

  /**
   *  Allows VIEWING of files and subdirectories.
   */
  public static final short TRUSTEE_RIGHT_SEARCH = 0x0040;

  /**
   *  Allows modification of file attributes
   */
  public static final short TRUSTEE_RIGHT_MODIFY = 0x0080;

  /**
   *  Allows privilages of supervisor
   */
  public static final short TRUSTEE_RIGHT_SUPERVISOR = 0x0100;

  /**
   * Operation codes for the first argument of changeTrustees. addTrustees always sends ADD and
   * deleteTrustees always sends DELETE, so callers of those wrappers never handle the code
   * themselves.
   */
  private static final int TRUSTEE_OPERATION_ADD = 1;
  private static final int TRUSTEE_OPERATION_DELETE = 2;

  /**
   * Operation codes for changeDiskSpaceRestrictions, chosen by addDiskSpaceRestrictions (ADD) and
   * deleteDiskSpaceRestrictions (DELETE).
   */
  private static final int RESTRICTION_OPERATION_ADD = 1;
  private static final int RESTRICTION_OPERATION_DELETE = 2;

  /**
   * Error code constants, mostly single-byte values. Several names share one value: 0x009C,
   * 0x00FB, 0x00FE and 0x00FF each appear under more than one name. Comparing a code against these
   * constants therefore cannot tell those names apart, and a switch over them cannot list two
   * names with the same value as separate cases.
   */
  public static final int ERR_BUFFER_TOO_SMALL                   = 0x0077;
  public static final int ERR_NO_ITEMS_FOUND                     = 0x0079;
  public static final int ERR_CONNECTION_ALREADY_LOGGED_IN       = 0x007B;
  public static final int ERR_CONNECTION_NOT_AUTHENTICATED       = 0x007C;
  public static final int ERR_CONNECTION_NOT_LOGGED_IN           = 0x007D;
  public static final int ERR_LOCK_WAITING                       = 0x007F;
  public static final int ERR_LOCK_FAIL                          = 0x0080;
  public static final int ERR_OUT_OF_HANDLES                     = 0x0081;
  public static final int ERR_NO_OPEN_PRIVILEGE                  = 0x0082;
  public static final int ERR_HARD_IO_ERROR                      = 0x0083;
  public static final int ERR_NO_CREATE_PRIVILEGE                = 0x0084;
  public static final int ERR_NO_CREATE_DELETE_PRIVILEGE         = 0x0085;
  public static final int ERR_R_O_CREATE_FILE                    = 0x0086;
  public static final int ERR_CREATE_FILE_INVALID_NAME           = 0x0087;
  public static final int ERR_INVALID_FILE_HANDLE                = 0x0088;
  public static final int ERR_NO_SEARCH_PRIVILEGE                = 0x0089;
  public static final int ERR_NO_DELETE_PRIVILEGE                = 0x008A;
  public static final int ERR_NO_RENAME_PRIVILEGE                = 0x008B;
  public static final int ERR_NO_SET_PRIVILEGE                   = 0x008C;
  public static final int ERR_NO_READ_PRIVILEGE                  = 0x0093;
  public static final int ERR_NO_WRITE_PRIVILEGE                 = 0x0094;
  public static final int ERR_TARGET_NOT_A_SUBDIRECTORY          = 0x0096;
  public static final int ERR_INVALID_VOLUME                     = 0x0098;
  public static final int ERR_DIRECTORY_FULL                     = 0x0099;
  public static final int ERR_RENAME_ACROSS_VOLUME               = 0x009A;
  public static final int ERR_BAD_DIR_HANDLE                     = 0x009B;
  public static final int ERR_INVALID_PATH                       = 0x009C;
  /**
   * Same value as ERR_INVALID_PATH just above, so the two are indistinguishable by code.
   */
  public static final int ERR_NO_SUCH_EXTENSION                  = 0x009C;
  public static final int ERR_NO_DIR_HANDLES                     = 0x009D;
  public static final int ERR_BAD_FILE_NAME                      = 0x009E;
  public static final int ERR_DIRECTORY_ACTIVE                   = 0x009F;
  public static final int ERR_DIRECTORY_NOT_EMPTY                = 0x00A0;
  public static final int ERR_RENAME_DIR_INVALID                 = 0x00A4;
  public static final int ERR_INVALID_OPENCREATE_MODE            = 0x00A5;
  public static final int ERR_ACCESS_DENIED                      = 0x00A8;
  public static final int ERR_ILLEGAL_NAME                       = 0x00EF;
  public static final int ERR_ILLEGAL_WILDCARD                   = 0x00F0;
  public static final int ERR_BINDERY_SECURITY                   = 0x00F1;
  public static final int ERR_NO_OBJECT_READ_RIGHTS              = 0x00F2;
  public static final int ERR_NO_OBJECT_RENAME_RIGHTS            = 0x00F3;
  public static final int ERR_NO_OBJECT_DELETE_RIGHTS            = 0x00F4;
  public static final int ERR_NO_OBJECT_CREATE_RIGHTS            = 0x00F5;
  public static final int ERR_NO_PROPERTY_DELETE_RIGHTS          = 0x00F6;
  public static final int ERR_NO_PROPERTY_CREATE_RIGHTS          = 0x00F7;
  public static final int ERR_NO_PROPERTY_WRITE_RIGHTS           = 0x00F8;
  public static final int ERR_NO_PROPERTY_READ_RIGHTS            = 0x00F9;
  public static final int ERR_UNKNOWN_REQUEST                    = 0x00FB;
  /**
   * Same value as ERR_UNKNOWN_REQUEST.
   */
  public static final int ERR_NO_SUCH_PROPERTY                   = 0x00FB;
  public static final int ERR_NO_SUCH_OBJECT                     = 0x00FC;
  public static final int ERR_BAD_STATION_NUMBER                 = 0x00FD;
  public static final int ERR_BINDERY_LOCKED                     = 0x00FE;
  /**
   * ERR_BINDERY_LOCKED, ERR_DIR_LOCKED and ERR_TRUSTEE_NOT_FOUND all equal 0x00FE.
   */
  public static final int ERR_DIR_LOCKED                         = 0x00FE;
  public static final int ERR_TRUSTEE_NOT_FOUND                  = 0x00FE;
  /**
   * This and the seven names after it all equal 0x00FF, so a 0x00FF code matches every one of
   * them.
   */
  public static final int ERR_HARD_FAILURE                       = 0x00FF;
  public static final int ERR_FILE_NAME                          = 0x00FF;
  public static final int ERR_FILE_EXISTS                        = 0x00FF;
  public static final int ERR_BAD_PARAMETER                      = 0x00FF;
  public static final int ERR_NO_FILES_FOUND                     = 0x00FF;
  public static final int ERR_NO_TRUSTEE_CHANGE_PRIVILEGE        = 0x00FF;
  public static final int ERR_TARGET_NOT_LOGGED_IN               = 0x00FF;
  public static final int ERR_TARGET_NOT_ACCEPTING_MESSAGES      = 0x00FF;

  /**
   * 0x0102 lies above the one-byte range used by the codes above, so it collides with none of
   * them.
   */
  public static final int ERR_INCORRECT_VERSION = 0x0102;

  /**
   * The static block runs once, when the class is initialized. That happens before any static
   * method of the class, native or not, can run, so the library load always precedes the first
   * native call.
   */
  static
  {
    JClient.loadLibrary();
  }

  /**
   * With only this private constructor, and the class declared final, NWFile is never instantiated
   * and is used only through its static members.
   */
  private NWFile()
  {
  }

  //-----------------------------------------------------------------------
  /**
   * Adds trustee rights to an existing item on a NetWare server volume
   *
   **/

  public static void addTrustees(JCContext context, String path,
                                 short rights, NWFileTrustee[] trustees)
          throws JCException
  {
    // The TRUSTEE_RIGHT_* constants are single bits, with NONE equal to 0, so a rights mask is
    // built with OR. For example, READ | SEARCH gives 0x0001 | 0x0040 = 0x0041.
    changeTrustees(TRUSTEE_OPERATION_ADD, context, path, rights, trustees);
  }


  /**
   * Deletes trustee rights to an existing item on a NetWare server volume
   *
   **/

  public static void deleteTrustees(JCContext context, String path,
                                    NWFileTrustee[] trustees)
          throws JCException
  {
    // Removal uses the same native as addition, with TRUSTEE_RIGHT_NONE (0) passed as the rights
    // value because the caller gives no rights for a deletion.
    changeTrustees(TRUSTEE_OPERATION_DELETE, context, path, TRUSTEE_RIGHT_NONE,
                   trustees);
  }


  //-----------------------------------------------------------------------
  /**
   * Adds disk-space restrictions on a volume for the listed objects.
   *
   **/

  public static void addDiskSpaceRestrictions(JCContext context, String volume,
                                              NWFileRestriction[] restrictions)
          throws JCException
  {
    // The volume name and the array go to the native unchanged; only the operation code is
    // supplied here.
    changeDiskSpaceRestrictions(RESTRICTION_OPERATION_ADD, context, volume,
                                restrictions);
  }

  /**
   *  Deletes disk-space restrictions on a volume for the listed objects.
   *
   **/

  public static void deleteDiskSpaceRestrictions(JCContext context,
                                                 String volume,
                                                 NWFileRestriction[]
                                                         restrictions)
          throws JCException
  {
    // Differs from addDiskSpaceRestrictions only in the operation code it sends.
    changeDiskSpaceRestrictions(RESTRICTION_OPERATION_DELETE, context,
                                volume, restrictions);
  }

  /**
   * Sets the disk-space restriction on a directory
   *
   **/

  public static void addDirSpaceRestriction(JCContext context, String path,
                                            int spaceRestriction)
          throws JCException
  {
    // The value is passed through unchanged. deleteDirSpaceRestriction sends 0 to the same native,
    // so calling this method with 0 makes the same request as that method.
    changeDirSpaceRestriction(context, path, spaceRestriction);
  }

  /**
   * Set directory restriction to unlimited
   *
   **/

  public static void deleteDirSpaceRestriction(JCContext context,
                                               String path)
          throws JCException
  {
    // Removal is expressed as a restriction of 0 sent through changeDirSpaceRestriction, not as a
    // separate native call.
    changeDirSpaceRestriction(context, path, 0);
  }


  //-----------------------------------------------------------------------
  private static native void changeTrustees(int operation,
                                            JCContext context,
                                            String path, short rights,
                                            NWFileTrustee[] trustees)
          throws JCException;

  /**
   * Takes back an int obtained from open; the other handle-based calls (read, write, flush,
   * getSize) use the same kind of value.
   */
  public static native void close(JCContext context, int handle)
          throws JCException;

  /**
   * searchAttrs combines SEARCH_ATTR_* bits with OR, e.g. HIDDEN | SYSTEM = 0x0006.
   * SEARCH_ATTR_ALL is 0x8000, which as a short is -32768; only the bit pattern matters.
   */
  public static native void delete(JCContext context, String path,
                                   short searchAttrs)
          throws JCException;

  public static native void flush(JCContext context,
                                  int handle) throws JCException;

  /**
   * Returns an int, while read and write take their offset as a long.
   */
  public static native int getSize(JCContext context,
                                   int handle) throws JCException;

  /**
   * Declares OutOfMemoryError as well as JCException; results go to cb rather than a return value.
   */
  public static native void scanTrusteePathsCB(JCContext context,
                                               String volumeName,
                                               String objectName,
                                               NWFileScanTrusteePathsCB cb)
          throws JCException, OutOfMemoryError;

  /**
   * trusteeRights is a short mask of the same kind passed to addTrustees; matches are delivered
   * through cb.
   */
  public static native void getTrusteesToCB(JCContext context, String path,
                                            short trusteeRights,
                                            NWFileTrusteeCB cb)
          throws JCException, OutOfMemoryError;

  /**
   * Takes the volume by name and reports through cb, unlike getObjectVolumeRestriction, which
   * returns one object.
   */
  public static native void getVolumeRestrictionsToCB(JCContext context,
                                                      String volumeName,
                                                      NWFileVolumeRestrictionCB cb)
          throws JCException, OutOfMemoryError;

  /**
   * Returns a single NWFileRestriction for one object on one volume; it may also throw
   * NoClassDefFoundError, as declared.
   */
  public static native NWFileRestriction getObjectVolumeRestriction(JCContext context,
                                                                    String objectName,
                                                                    String volumeName)
          throws JCException, NoClassDefFoundError;

  /**
   * Enumerates by server name through cb; nothing is returned.
   */
  public static native void getVolumesOnServerToCB(JCContext context, String server,
                                                   NWFileVolumesOnServerCB cb)
          throws JCException, OutOfMemoryError;

  /**
   * Public, and takes the raw operation code. The private RESTRICTION_OPERATION_* values are
   * reachable only through the two wrappers above, which pass 1 for add and 2 for delete.
   */
  public static native void changeDiskSpaceRestrictions(int operation,
                                                        JCContext context,
                                                        String volume,
                                                        NWFileRestriction[] restrictions)
          throws JCException;

  /**
   * Returns its result as an NWFileRestriction, the same type used for volume restrictions.
   */
  public static native NWFileRestriction getDirSpaceRestriction(JCContext context,
                                                                String path)
          throws JCException;

  /**
   * Called by both directory-restriction wrappers; a restriction of 0 is what
   * deleteDirSpaceRestriction sends.
   */
  public static native void changeDirSpaceRestriction(JCContext context,
                                                      String path,
                                                      int restriction)
          throws JCException;

  /**
   * Returns a filled NWFileVolumeInfo for the named volume; it declares OutOfMemoryError and
   * NoClassDefFoundError besides JCException.
   */
  public static native NWFileVolumeInfo getVolumeInfo(JCContext context,
                                                      String volumeName)
          throws JCException, OutOfMemoryError, NoClassDefFoundError;

  /**
   * Same calling pattern as getVolumeInfo, returning purge information instead.
   */
  public static native NWFileVolumePurgeInfo getVolumePurgeInfo(JCContext context,
                                                                String volumeName)
          throws JCException, OutOfMemoryError, NoClassDefFoundError;

  /**
   * Same calling pattern as getVolumeInfo, returning name-space information.
   */
  public static native NWFileVolumeNameSpaces getVolumeNameSpaces(JCContext context,
                                                                  String volumeName)
          throws JCException, OutOfMemoryError, NoClassDefFoundError;

  /**
   * openCreateFlag takes OPEN_MODE_* values, which combine with OR, e.g. OPEN_MODE_OPEN |
   * OPEN_MODE_CREATE = 0x09. OPEN_MODE_TRUNCATE and OPEN_MODE_REPLACE are both 2 and
   * interchangeable. The int returned is the handle that read, write, flush, getSize and close
   * take.
   */
  public static native int open(JCContext context, String fileName,
                                byte openCreateFlag, short accessRights,
                                int targetAttributes, short searchAttributes)
          throws JCException;

  /**
   * The offset is passed on every call, so no file position is kept on the Java side. A caller
   * reading sequentially must advance offset itself, e.g. by the int each call returns.
   */
  public static native int read(JCContext context, int handle, long offset,
                                byte[] buffer, int bytesToRead)
          throws JCException;

  /**
   * Takes search attributes like delete, as a short SEARCH_ATTR_* mask.
   */
  public static native void rename(JCContext context, String oldPath,
                                   String newPath, short searchAttributes)
          throws JCException;

  /**
   * Reports each match through cb; the path and the short attribute mask select what is scanned.
   */
  public static native void searchToCB(JCContext context, String path,
                                       short searchAttributes,
                                       NWFileSearchCB cb)
          throws JCException, OutOfMemoryError, NoClassDefFoundError;

  /**
   * Like read, the position is explicit per call; sequential writes need the caller to add each
   * write's result to offset.
   */
  public static native int write(JCContext context, int handle, long offset,
                                 byte[] buffer, int bytesToWrite)
          throws JCException;

  /**
   * Only the fields whose bits are set in dosInfo.modifyDOSInfoMask are meant to be applied, so a
   * caller must set both the values and their bits.
   */
  public static native void modifyDOSEntryInformation(JCContext context,
                                                      String path,
                                                      NWFileDOSEntryInfo dosInfo)
          throws JCException;

  /**
   * Takes searchAttrs as an int here, whereas delete, rename and searchToCB take a short.
   */
  public static native NWFileSearchInfo searchForEntry(JCContext context,
                                                      String path,
                                                      String searchPattern,
                                                      int searchAttrs)
          throws JCException;

  /**
   * Returns the rights as an int mask rather than an object.
   */
  public static native int getEffectiveDirectoryRights(JCContext context,
                                                       String path)
          throws JCException;

  /**
   * Identifies the entry by a directory path plus an entry name, and the object by name.
   */
  public static native int getObjectEffectiveRights(JCContext context,
                                                    String path,
                                                    String entryName,
                                                    String objectName)
          throws JCException;

  /**
   * getDirectoryEntry and setDirectoryEntry share the NWFileSearchInfo type, so an object read by
   * one can be edited and handed to the other for the same path.
   */
  public static native NWFileSearchInfo getDirectoryEntry(JCContext context,
                                                                  String path)
          throws JCException;

  public static native void setDirectoryEntry(JCContext context,
                                              String path,
                                              NWFileSearchInfo dirEntryInfo)
          throws JCException;

  /**
   * Both files are named by path; nothing is returned.
   */
  public static native void duplicateExtendedAttribute(JCContext context,
                                                       String sourceFileName,
                                                       String desFileName)
          throws JCException;

  /**
   * Deleted entries are reported through cb for the given path.
   */
  public static native void scanSalvageableFilesToCB(JCContext context,
                                                     String path,
                                                     NWFileDeletedFileCB cb)
          throws JCException;

  /**
   * The three ints match the volumeNumber, directoryBase and scanSequence fields that
   * NWFileDeletedFile holds.
   */
  public static native void purgeSalvageableFile(JCContext context,
                                                 int volumeNumber,
                                                 int directoryBase,
                                                 int scanSequence)
          throws JCException;

  /**
   * Takes the same three identifying ints as purgeSalvageableFile, plus a target path.
   */
  public static native void recoverSalvageableFile(JCContext context,
                                                   int volumeNumber,
                                                   int directoryBase,
                                                   int scanSequence,
                                                   String recoverPath)
          throws JCException;

}
