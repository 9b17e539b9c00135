/*
 * Carries the values for a change to a file's DOS entry information, together with a bit mask that
 * selects which of those values apply. Each of the four date-time setters stores the
 * GregorianCalendar and also packs it into short DOS-style date and time fields. The calendars and
 * packed shorts stay in step only when the setters, or the full constructor that calls them, are
 * used; assigning the public short fields directly leaves the calendars unchanged. A null calendar
 * packs to 0. toString prints the calendars in month/day/year 12-hour form, not the packed shorts.
 */
package novell.jclient;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 *  Holds DOS entry information used with
 *  NWFile.modifyDOSEntryInformation().
 *
 **/

public class NWFileDOSEntryInfo
{
  /**
   * Each bit is distinct, so they combine with OR. For example, MODIFY_DATE_BIT | MODIFY_TIME_BIT
   * = 0x300. No constant uses bit 0x1.
   */
  public static final int FILE_ATTRIBUTES_BIT = 0x2;
  public static final int CREATE_DATE_BIT = 0x4;
  public static final int CREATE_TIME_BIT = 0x8;
  public static final int CREATOR_ID_BIT = 0x10;
  public static final int ARCHIVE_DATE_BIT = 0x20;
  public static final int ARCHIVE_TIME_BIT = 0x40;
  public static final int ARCHIVER_ID_BIT = 0x80;
  public static final int MODIFY_DATE_BIT = 0x100;
  public static final int MODIFY_TIME_BIT = 0x200;
  public static final int MODIFIER_ID_BIT = 0x400;
  public static final int LAST_ACCESS_DATE_BIT = 0x800;
  public static final int INHERITANCE_BIT = 0x1000;
  public static final int MAXIMUM_SPACE_BIT = 0x2000;


  /**
   *  Combination of the *_BIT flags selecting the fields to modify
   **/
  public int modifyDOSInfoMask;
  public short fileAttributes;
  public byte fileMode;
  public byte fileXAttributes;
  public String creator;
  public String modifier;
  public String archiver;
  public short inheritanceGrantMask;
  public short inheritanceRevokeMask;
  public int maximumSpace;
  /**
   * Protected, so outside the package and subclasses these can only be set through the setters,
   * which also refresh the matching packed shorts.
   */
  protected GregorianCalendar creationDateAndTime;
  protected GregorianCalendar modifiedDateAndTime;
  protected GregorianCalendar archivedDateAndTime;
  protected GregorianCalendar lastAccessDateAndTime;
  /**
   * Packed forms produced by getCalendarDate and getCalendarTime; being public, they can be
   * overwritten without touching the calendars.
   */
  public short creationDate;
  public short creationTime;
  public short modifiedDate;
  public short modifiedTime;
  public short archivedDate;
  public short archivedTime;
  /**
   * Last access has only a packed date; no last-access time field exists.
   */
  public short lastAccessDate;

  /**
   * Keeps callers from creating an instance without a mask.
   */
  private NWFileDOSEntryInfo()
  {
  }

  /**
   * Every other field keeps its default, 0 or null, so each packed date and time is 0 until a
   * setter runs.
   */
  public NWFileDOSEntryInfo(int modifyDOSInfoMask)
  {
    this.modifyDOSInfoMask = modifyDOSInfoMask;
  }

  /**
   * The calendars go through the setters rather than plain assignment, so the packed shorts are
   * computed here as well.
   */
  public NWFileDOSEntryInfo(int modifyDOSInfoMask,
                            short fileAttributes,
                            byte fileMode,
                            byte fileXAttributes,
                            GregorianCalendar creationDateAndTime,
                            String creator,
                            GregorianCalendar modifiedDateAndTime,
                            String modifier,
                            GregorianCalendar archivedDateAndTime,
                            String archiver,
                            GregorianCalendar lastAccessDateAndTime,
                            short inheritanceGrantMask,
                            short inheritanceRevokeMask,
                            int maximumSpace)
  {
    this.modifyDOSInfoMask = modifyDOSInfoMask;
    this.fileAttributes = fileAttributes;
    this.fileMode = fileMode;
    this.fileXAttributes = fileXAttributes;
    setCreationDateAndTime(creationDateAndTime);
    this.creator = creator;
    setModifiedDateAndTime(modifiedDateAndTime);
    this.modifier = modifier;
    setArchivedDateAndTime(archivedDateAndTime);
    this.archiver = archiver;
    setLastAccessDateAndTime(lastAccessDateAndTime);
    this.inheritanceGrantMask = inheritanceGrantMask;
    this.inheritanceRevokeMask = inheritanceRevokeMask;
    this.maximumSpace = maximumSpace;
  }

  /**
   * Passing null clears the calendar and sets both packed values to 0.
   */
  public void setCreationDateAndTime(GregorianCalendar creationDateAndTime)
  {
    this.creationDateAndTime = creationDateAndTime;
    this.creationDate = getCalendarDate(creationDateAndTime);
    this.creationTime = getCalendarTime(creationDateAndTime);
  }

  /**
   * Same pattern as setCreationDateAndTime, for the modified fields.
   */
  public void setModifiedDateAndTime(GregorianCalendar modifiedDateAndTime)
  {
    this.modifiedDateAndTime = modifiedDateAndTime;
    this.modifiedDate = getCalendarDate(modifiedDateAndTime);
    this.modifiedTime = getCalendarTime(modifiedDateAndTime);
  }

  /**
   * Same pattern as setCreationDateAndTime, for the archived fields.
   */
  public void setArchivedDateAndTime(GregorianCalendar archivedDateAndTime)
  {
    this.archivedDateAndTime = archivedDateAndTime;
    this.archivedDate = getCalendarDate(archivedDateAndTime);
    this.archivedTime = getCalendarTime(archivedDateAndTime);
  }

  /**
   * Only the date is packed, because there is no last-access time field to fill.
   */
  public void setLastAccessDateAndTime(GregorianCalendar lastAccessDateAndTime)
  {
    this.lastAccessDateAndTime = lastAccessDateAndTime;
    this.lastAccessDate = getCalendarDate(lastAccessDateAndTime);
  }

  // Packs the date as DOS date: years since 1980, month, day
  private short getCalendarDate(GregorianCalendar calendarToConvert)
  {
    // MONTH is zero-based, hence the +1. For 15 March 2001: (21<<9) + (3<<5) + 15 = 10752 + 96 +
    // 15 = 10863. The year takes the top 7 bits, so only 1980 through 2107 fit; from 2044 on the
    // sign bit of the short is set, though the bits are unchanged.
    if (calendarToConvert == null)
      return 0;
    return (short) (((calendarToConvert.get(Calendar.YEAR) - 1980) << 9) +
        ((calendarToConvert.get(Calendar.MONTH) + 1) << 5) +
        calendarToConvert.get(Calendar.DAY_OF_MONTH));
  }

  // Packs the time as DOS time: hour, minute, seconds / 2
  private short getCalendarTime(GregorianCalendar calendarToConvert)
  {
    // For 14:37:45: (14<<11) + (37<<5) + (45>>1) = 28672 + 1184 + 22 = 29878. Halving the seconds
    // maps 44 and 45 to the same value. Hours 16 and above set the sign bit of the short.
    if (calendarToConvert == null)
      return 0;
    return (short) ((calendarToConvert.get(Calendar.HOUR_OF_DAY) << 11) +
        (calendarToConvert.get(Calendar.MINUTE) << 5) +
        (calendarToConvert.get(Calendar.SECOND) >> 1));
  }

  /**
   * Uses HOUR (0–11) with AM/PM, and does not zero-pad, so 21:05:03 prints as 9:5:3 PM. The
   * last-access line shows a time taken from the calendar even though only its date is packed.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("modifyDOSInfoMask     = " + modifyDOSInfoMask + "\n");
    buffer.append("fileAttributes        = " + fileAttributes + "\n");
    buffer.append("fileMode              = " + fileMode + "\n");
    buffer.append("fileXAttributes       = " + fileXAttributes + "\n");
    if (creationDateAndTime == null)
      buffer.append("creationDateAndTime   = null\n");
    else
      buffer.append("creationDateAndTime   = " +
                    (creationDateAndTime.get(Calendar.MONTH) + 1) + "/" +
                    creationDateAndTime.get(Calendar.DAY_OF_MONTH) + "/" +
                    creationDateAndTime.get(Calendar.YEAR) + " " +
                    creationDateAndTime.get(Calendar.HOUR) + ":" +
                    creationDateAndTime.get(Calendar.MINUTE) + ":" +
                    creationDateAndTime.get(Calendar.SECOND) + " " +
                    (creationDateAndTime.get(Calendar.AM_PM) ==
                     Calendar.AM ? "AM" : "PM") + "\n");
    buffer.append("creator               = " + creator + "\n");
    if (modifiedDateAndTime == null)
      buffer.append("modifiedDateAndTime   = null\n");
    else
      buffer.append("modifiedDateAndTime   = " +
                    (modifiedDateAndTime.get(Calendar.MONTH) + 1) + "/" +
                    modifiedDateAndTime.get(Calendar.DAY_OF_MONTH) + "/" +
                    modifiedDateAndTime.get(Calendar.YEAR) + " " +
                    modifiedDateAndTime.get(Calendar.HOUR) + ":" +
                    modifiedDateAndTime.get(Calendar.MINUTE) + ":" +
                    modifiedDateAndTime.get(Calendar.SECOND) + " " +
                    (modifiedDateAndTime.get(Calendar.AM_PM) ==
                     Calendar.AM ? "AM" : "PM") + "\n");
    buffer.append("modifier              = " + modifier + "\n");
    if (archivedDateAndTime == null)
      buffer.append("archivedDateAndTime   = null\n");
    else
      buffer.append("archivedDateAndTime   = " +
                    (archivedDateAndTime.get(Calendar.MONTH) + 1) + "/" +
                    archivedDateAndTime.get(Calendar.DAY_OF_MONTH) + "/" +
                    archivedDateAndTime.get(Calendar.YEAR) + " " +
                    archivedDateAndTime.get(Calendar.HOUR) + ":" +
                    archivedDateAndTime.get(Calendar.MINUTE) + ":" +
                    archivedDateAndTime.get(Calendar.SECOND) + " " +
                    (archivedDateAndTime.get(Calendar.AM_PM) ==
                     Calendar.AM ? "AM" : "PM") + "\n");
    buffer.append("archiver              = " + archiver + "\n");

    if (lastAccessDateAndTime == null)
      buffer.append("lastAccessDateAndTime = null\n");
    else
      buffer.append("lastAccessDateAndTime = " +
                    (lastAccessDateAndTime.get(Calendar.MONTH) + 1) + "/" +
                    lastAccessDateAndTime.get(Calendar.DAY_OF_MONTH) + "/" +
                    lastAccessDateAndTime.get(Calendar.YEAR) + " " +
                    lastAccessDateAndTime.get(Calendar.HOUR) + ":" +
                    lastAccessDateAndTime.get(Calendar.MINUTE) + ":" +
                    lastAccessDateAndTime.get(Calendar.SECOND) + " " +
                    (lastAccessDateAndTime.get(Calendar.AM_PM) ==
                     Calendar.AM ? "AM" : "PM") + "\n");

    buffer.append("inheritanceGrantMask  = " + inheritanceGrantMask + "\n");
    buffer.append("inheritanceRevokeMask = " + inheritanceRevokeMask + "\n");
    buffer.append("maximumSpace          = " + maximumSpace + "\n");
    return buffer.toString();
  }
}
