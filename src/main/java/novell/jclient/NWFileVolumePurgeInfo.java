/*
 * Holds block and directory-entry counts for one volume's purge state. They are set once through
 * the constructor and printed by toString as aligned "name = value" lines.
 */
package novell.jclient;

/**
 * Volume Purge Information.
 */
public class NWFileVolumePurgeInfo {
	public String name;
	public long cTotalBlocks;
	public long cFreeBlocks;
	public long cPurgeableBlocks;
	public long cNotYetPurgeableBlocks;
	public long cTotalDirEntries;
	public long cAvailableDirEntries;
	/**
	 * A Java byte holds -128 to 127, and toString prints it signed.
	 */
	public byte cSectorsPerBlock;

	/**
	 * Leaves name null and all counts zero.
	 */
	private NWFileVolumePurgeInfo() {}

	public NWFileVolumePurgeInfo (String name, long cTotalBlocks, long cFreeBlocks,
		long cPurgeableBlocks, long cNotYetPurgeableBlocks, long cTotalDirEntries,
		long cAvailableDirEntries, byte cSectorsPerBlock) {
		this.name = name;
		this.cTotalBlocks = cTotalBlocks;
		this.cFreeBlocks = cFreeBlocks;
		this.cPurgeableBlocks = cPurgeableBlocks;
		this.cNotYetPurgeableBlocks = cNotYetPurgeableBlocks;
		this.cTotalDirEntries = cTotalDirEntries;
		this.cAvailableDirEntries = cAvailableDirEntries;
		this.cSectorsPerBlock = cSectorsPerBlock;
	}

	/**
	 * Labels are padded to the same width so the values line up in a column; no field is
	 * translated or reformatted.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("name                   = " + name + "\n");
		buffer.append("cTotalBlocks           = " + cTotalBlocks + "\n");
		buffer.append("cFreeBlocks            = " + cFreeBlocks + "\n");
		buffer.append("cPurgeableBlocks       = " + cPurgeableBlocks + "\n");
		buffer.append("cNotYetPurgeableBlocks = " + cNotYetPurgeableBlocks + "\n");
		buffer.append("cTotalDirEntries       = " + cTotalDirEntries + "\n");
		buffer.append("cAvailableDirEntries   = " + cAvailableDirEntries + "\n");
		buffer.append("cSectorsPerBlock       = " + cSectorsPerBlock + "\n");

		return buffer.toString();
	}
}
