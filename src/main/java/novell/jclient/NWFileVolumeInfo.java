/*
 * Holds one snapshot of volume statistics, filled in by a single constructor call with one
 * argument per public field. The constructor also turns the packed DOS date/time argument into a
 * GregorianCalendar through getCalendar. toString prints every field as a "name = value" line in
 * declaration order. The type and status codes are mapped to labels through the TYPE_ and STATUS_
 * constants, and the calendar is printed as month/day/year with a 12-hour clock. Fields are public
 * and mutable, and nothing keeps the derived calendar in step with later edits.
 */
package novell.jclient;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Volume Information.
 */
public class NWFileVolumeInfo {
	/**
	 * NetWare 386.
	 */
	public static final int TYPE_NETWARE386 = 0;
	/**
	 * NetWare 286.
	 */
	public static final int TYPE_NETWARE286 = 1;
	/**
	 * NetWare 386 version 3.0.
	 */
	public static final int TYPE_NETWARE386_V30 = 2;
	/**
	 * NetWare 386 version 3.1.
	 */
	public static final int TYPE_NETWARE386_V31 = 3;
	/**
	 * Suballocation enabled.
	 */
	public static final int STATUS_SUB_ALLOC_ENABLED = 0x01;
	/**
	 * Compression enabled.
	 */
	public static final int STATUS_COMPRESSION_ENABLED = 0x02;
	/**
	 * File migration enabled.
	 */
	public static final int STATUS_MIGRATION_ENABLED = 0x04;
	/**
	 * Auditing activated.
	 */
	public static final int STATUS_AUDITING_ENABLED = 0x08;
	/**
	 * Volume is read only.
	 */
	public static final int STATUS_READ_ONLY_ENABLED = 0x10;
	/**
	 * Immediate purge of deleted files.
	 */
	public static final int STATUS_IMMEDIATE_PURGE = 0x20;
	/**
	 * Volume is NSS volume.
	 */
	public static final int STATUS_NSS_VOLUME = 0x80000000;

	public String name;
	public boolean fRemoveable;
	public long cTotalBlocks;
	public long cSectorsPerBlock;
	public long cAvailableBlocks;
	public long cPurgeableBlocks;
	public long cNotYetPurgeableBlocks;
	public long cTotalDirectoryEntries;
	public long cAvailableDirectoryEntries;
	/**
	 * Volume kind as one of the TYPE_ constants (0 to 3); toString prints any other value as
	 * Unknown.
	 */
	public int type;
	/**
	 * Bit set built from the STATUS_ masks, so several flags can be set at once; the NSS mask is
	 * the int sign bit, so a status carrying it is negative as an int.
	 */
	public int status;
	public long sectorSize;
	public long cSectorsPerCluster;
	public long sizeInClusters;
	public long cFreedClusters;
	public long cSubAllocationFreeableClusters;
	public long cFreeableLimboSectors;
	public long cNonFreeableLimboSectors;
	public long cNonFreeableAvailableSubAllocationSectors;
	public long cNonUsableSubAllocationSectors;
	public long cSubAllocationClusters;
	public long cDataStreams;
	public long cLimboDataStreams;
	public long oldestDeletedFileAgeInTicks;
	public long cCompressedDataStreams;
	public long cCompressedLimboDataStreams;
	public long cNonCompressableDataStreams;
	public long cPreCompressedSectors;
	public long cCompressedSectors;
	public long cMigratedFiles;
	public long cMigratedSectors;
	public long cClustersUsedByFAT;
	public long cClustersUsedByDirectories;
	public long cClustersUsedByExtendedDirectories;
	public long cUnusedDirectoryEntries;
	public long cTotalExtendedDirectoryExtants;
	public long cUnusedExtendedDirectoryExtants;
	public long cExtendedAttrsDefined;
	public long cExtendedAttrExtantsUsed;
	public String DN;
	/**
	 * Packed DOS date/time with the date in the high 16 bits and the time in the low 16 bits;
	 * getCalendar reads it and lastModified holds the decoded form.
	 */
	public int lastModifiedTimestamp;
	/**
	 * Computed once by the constructor from lastModifiedTimestamp; assigning a new timestamp later
	 * leaves this calendar unchanged unless it is recomputed with getCalendar.
	 */
	public GregorianCalendar lastModified;

	/**
	 * Leaves every numeric field at zero and every reference null, including lastModified, which
	 * toString reads without a null check.
	 */
	private NWFileVolumeInfo() {}

	/**
	 * Copies each argument into the field of the same name; lastModified is the only field that is
	 * derived instead of copied.
	 */
	public NWFileVolumeInfo (String name, boolean fRemoveable, long cTotalBlocks, long cSectorsPerBlock,
		long cAvailableBlocks, long cPurgeableBlocks, long cNotYetPurgeableBlocks, long cTotalDirectoryEntries,
		long cAvailableDirectoryEntries, int type, int status, long sectorSize, long cSectorsPerCluster,
		long sizeInClusters, long cFreedClusters, long cSubAllocationFreeableClusters, long cFreeableLimboSectors,
		long cNonFreeableLimboSectors, long cNonFreeableAvailableSubAllocationSectors,
		long cNonUsableSubAllocationSectors, long cSubAllocationClusters, long cDataStreams,
		long cLimboDataStreams, long oldestDeletedFileAgeInTicks, long cCompressedDataStreams,
		long cCompressedLimboDataStreams, long cNonCompressableDataStreams, long cPreCompressedSectors,
		long cCompressedSectors, long cMigratedFiles, long cMigratedSectors, long cClustersUsedByFAT,
		long cClustersUsedByDirectories, long cClustersUsedByExtendedDirectories, long cUnusedDirectoryEntries,
		long cTotalExtendedDirectoryExtants, long cUnusedExtendedDirectoryExtants, long cExtendedAttrsDefined,
		long cExtendedAttrExtantsUsed, String DN, int lastModifiedTimestamp) {
		this.name = name;
		this.fRemoveable = fRemoveable;
		this.cTotalBlocks = cTotalBlocks;
		this.cSectorsPerBlock = cSectorsPerBlock;
		this.cAvailableBlocks = cAvailableBlocks;
		this.cPurgeableBlocks = cPurgeableBlocks;
		this.cNotYetPurgeableBlocks = cNotYetPurgeableBlocks;
		this.cTotalDirectoryEntries = cTotalDirectoryEntries;
		this.cAvailableDirectoryEntries = cAvailableDirectoryEntries;
		this.type = type;
		this.status = status;
		this.sectorSize = sectorSize;
		this.cSectorsPerCluster = cSectorsPerCluster;
		this.sizeInClusters = sizeInClusters;
		this.cFreedClusters = cFreedClusters;
		this.cSubAllocationFreeableClusters = cSubAllocationFreeableClusters;
		this.cFreeableLimboSectors = cFreeableLimboSectors;
		this.cNonFreeableLimboSectors = cNonFreeableLimboSectors;
		this.cNonFreeableAvailableSubAllocationSectors = cNonFreeableAvailableSubAllocationSectors;
		this.cNonUsableSubAllocationSectors = cNonUsableSubAllocationSectors;
		this.cSubAllocationClusters = cSubAllocationClusters;
		this.cDataStreams = cDataStreams;
		this.cLimboDataStreams = cLimboDataStreams;
		this.oldestDeletedFileAgeInTicks = oldestDeletedFileAgeInTicks;
		this.cCompressedDataStreams = cCompressedDataStreams;
		this.cCompressedLimboDataStreams = cCompressedLimboDataStreams;
		this.cNonCompressableDataStreams = cNonCompressableDataStreams;
		this.cPreCompressedSectors = cPreCompressedSectors;
		this.cCompressedSectors = cCompressedSectors;
		this.cMigratedFiles = cMigratedFiles;
		this.cMigratedSectors = cMigratedSectors;
		this.cClustersUsedByFAT = cClustersUsedByFAT;
		this.cClustersUsedByDirectories = cClustersUsedByDirectories;
		this.cClustersUsedByExtendedDirectories = cClustersUsedByExtendedDirectories;
		this.cUnusedDirectoryEntries = cUnusedDirectoryEntries;
		this.cTotalExtendedDirectoryExtants = cTotalExtendedDirectoryExtants;
		this.cUnusedExtendedDirectoryExtants = cUnusedExtendedDirectoryExtants;
		this.cExtendedAttrsDefined = cExtendedAttrsDefined;
		this.cExtendedAttrExtantsUsed = cExtendedAttrExtantsUsed;
		this.DN = DN;
		this.lastModifiedTimestamp = lastModifiedTimestamp;
		// The argument is decoded here, so the calendar reflects the timestamp as passed at
		// construction time.
		this.lastModified = getCalendar(lastModifiedTimestamp);
	}

	/**
	 * Decodes a packed DOS date/time value (date in the high word, time in the low word).
	 */
	public GregorianCalendar getCalendar(int timestamp) {
		// Year sits in bits 25 to 31, which include the sign bit, so the unsigned >>> keeps it
		// non-negative; the other masks exclude bit 31, so >> is enough for them. The month field
		// is 1 to 12 but Calendar months start at 0, so a field value of 3 becomes index 2.
		// Seconds are stored halved in 5 bits, so 0x1D (29) gives 58, and odd seconds cannot
		// occur. A timestamp of 0 yields month -1 and day 0, which the lenient default calendar
		// rolls into the previous month rather than rejecting.
		return new GregorianCalendar(1980 + ((timestamp & 0xFE000000) >>> 25),
			((timestamp & 0x01E00000) >> 21) - 1, (timestamp & 0x001F0000) >> 16,
			(timestamp & 0x0000F800) >> 11, (timestamp & 0x000007E0) >> 5,
			(timestamp & 0x0000001F) << 1);
	}

	/**
	 * Builds one line per field with the labels printed exactly as the field names are spelled;
	 * only type, status and lastModified are reformatted.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("name = " + name + "\n");
		buffer.append("fRemoveable = " + fRemoveable + "\n");
		buffer.append("cTotalBlocks = " + cTotalBlocks + "\n");
		buffer.append("cSectorsPerBlock = " + cSectorsPerBlock + "\n");
		buffer.append("cAvailableBlocks = " + cAvailableBlocks + "\n");
		buffer.append("cPurgeableBlocks = " + cPurgeableBlocks + "\n");
		buffer.append("cNotYetPurgeableBlocks = " + cNotYetPurgeableBlocks + "\n");
		buffer.append("cTotalDirectoryEntries = " + cTotalDirectoryEntries + "\n");
		buffer.append("cAvailableDirectoryEntries = " + cAvailableDirectoryEntries + "\n");
		buffer.append("type = ");
		// The TYPE_ constants are compile-time ints, so they are valid case labels; codes outside
		// 0 to 3 print as Unknown.
		switch (type) {
			case TYPE_NETWARE386:
				buffer.append("NetWare386");
				break;
			case TYPE_NETWARE286:
				buffer.append("NetWare286");
				break;
			case TYPE_NETWARE386_V30:
				buffer.append("NetWare386 v3.0");
				break;
			case TYPE_NETWARE386_V31:
				buffer.append("NetWare386 v3.1");
				break;
			default:
				buffer.append("Unknown");
		}
		buffer.append("\n");
		buffer.append("status = ");
		// Matches only a status equal to exactly one flag. A combination such as 0x03
		// (sub-allocation plus compression) falls to Unknown, and only the raw hex printed after
		// it shows which bits are set.
		switch (status) {
			case STATUS_SUB_ALLOC_ENABLED:
				buffer.append("Sub-Alloc Enabled");
				break;
			case STATUS_COMPRESSION_ENABLED:
				buffer.append("Compression Enabled");
				break;
			case STATUS_MIGRATION_ENABLED:
				buffer.append("Migration Enabled");
				break;
			case STATUS_AUDITING_ENABLED:
				buffer.append("Auditing Enabled");
				break;
			case STATUS_READ_ONLY_ENABLED:
				buffer.append("Read-Only Enabled");
				break;
			case STATUS_IMMEDIATE_PURGE:
				buffer.append("Immediate Purge");
				break;
			// 0x80000000 is Integer.MIN_VALUE as an int, so this case matches only when the sign
			// bit is the sole bit set.
			case STATUS_NSS_VOLUME:
				buffer.append("NSS Volume");
				break;
			default:
				buffer.append("Unknown");
		}
		// Integer.toHexString prints the bits as unsigned without leading zeros, so the NSS flag
		// shows as 0x80000000 rather than a negative number and 0x01 shows as 0x1.
		buffer.append(", 0x" + Integer.toHexString(status) + "\n");
		buffer.append("sectorSize = " + sectorSize + "\n");
		buffer.append("cSectorsPerCluster = " + cSectorsPerCluster + "\n");
		buffer.append("sizeInClusters = " + sizeInClusters + "\n");
		buffer.append("cFreedClusters = " + cFreedClusters + "\n");
		buffer.append("cSubAllocationFreeableClusters = " + cSubAllocationFreeableClusters + "\n");
		buffer.append("cFreeableLimboSectors = " + cFreeableLimboSectors + "\n");
		buffer.append("cNonFreeableLimboSectors = " + cNonFreeableLimboSectors + "\n");
		buffer.append("cNonFreeableAvailableSubAllocationSectors = " +
			cNonFreeableAvailableSubAllocationSectors + "\n");
		buffer.append("cNonUsableSubAllocationSectors = " + cNonUsableSubAllocationSectors + "\n");
		buffer.append("cSubAllocationClusters = " + cSubAllocationClusters + "\n");
		buffer.append("cDataStreams = " + cDataStreams + "\n");
		buffer.append("cLimboDataStreams = " + cLimboDataStreams + "\n");
		buffer.append("oldestDeletedFileAgeInTicks = " + oldestDeletedFileAgeInTicks + "\n");
		buffer.append("cCompressedDataStreams = " + cCompressedDataStreams + "\n");
		buffer.append("cCompressedLimboDataStreams = " + cCompressedLimboDataStreams + "\n");
		buffer.append("cNonCompressableDataStreams = " + cNonCompressableDataStreams + "\n");
		buffer.append("cPreCompressedSectors = " + cPreCompressedSectors + "\n");
		buffer.append("cCompressedSectors = " + cCompressedSectors + "\n");
		buffer.append("cMigratedFiles = " + cMigratedFiles + "\n");
		buffer.append("cMigratedSectors = " + cMigratedSectors + "\n");
		buffer.append("cClustersUsedByFAT = " + cClustersUsedByFAT + "\n");
		buffer.append("cClustersUsedByDirectories = " + cClustersUsedByDirectories + "\n");
		buffer.append("cClustersUsedByExtendedDirectories = " + cClustersUsedByExtendedDirectories + "\n");
		buffer.append("cUnusedDirectoryEntries = " + cUnusedDirectoryEntries + "\n");
		buffer.append("cTotalExtendedDirectoryExtants = " + cTotalExtendedDirectoryExtants + "\n");
		buffer.append("cUnusedExtendedDirectoryExtants = " + cUnusedExtendedDirectoryExtants + "\n");
		buffer.append("cExtendedAttrsDefined = " + cExtendedAttrsDefined + "\n");
		buffer.append("cExtendedAttrExtantsUsed = " + cExtendedAttrExtantsUsed + "\n");
		buffer.append("DN = " + DN + "\n");
		// MONTH is zero-based, hence the +1. HOUR is the 12-hour field running 0 to 11, so half
		// past noon prints as 0:30 PM. Minutes and seconds are not zero-padded, so 9 seconds
		// prints as 9 rather than 09.
		buffer.append("lastModified = " + (lastModified.get(Calendar.MONTH) + 1) + "/" +
			lastModified.get(Calendar.DATE) + "/" + lastModified.get(Calendar.YEAR) + " " +
			lastModified.get(Calendar.HOUR) + ":" + lastModified.get(Calendar.MINUTE) + ":" +
			lastModified.get(Calendar.SECOND) + " " +
			(lastModified.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM") + "\n");

		return buffer.toString();
	}
}
