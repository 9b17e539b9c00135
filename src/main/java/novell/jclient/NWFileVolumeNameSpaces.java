/*
 * Records for one volume whether each of five name spaces is present, as one long per name space.
 * getNameSpaces turns those values into display names, and toString prints the raw values on
 * padded lines.
 */
package novell.jclient;

import java.util.Vector;

/**
 * File Volume Name Space information.
 */
public class NWFileVolumeNameSpaces {
	public String name;
	public long dos;
	public long mac;
	public long ntfs;
	public long ftam;
	public long os2;

	/**
	 * Each constant is built with new String, which makes it a distinct object from the equal
	 * literal; compare names with equals, not ==.
	 */
	public static final String dosName = new String("DOS");
	public static final String macName = new String("MACINTOSH");
	public static final String ntfsName = new String("NTFS");
	public static final String ftamName = new String("FTAM");
	public static final String os2Name = new String("OS/2");

	/**
	 * Leaves name null and sets all five name-space values to zero, so getNameSpaces on such an
	 * instance returns an empty array.
	 */
	private NWFileVolumeNameSpaces() {
		dos = 0;
		mac = 0;
		ntfs = 0;
		ftam = 0;
		os2 = 0;
	}

	public NWFileVolumeNameSpaces (String name, long dos, long mac, long ntfs, long ftam, long os2) {
		this.name = name;
		this.dos = dos;
		this.mac = mac;
		this.ntfs = ntfs;
		this.ftam = ftam;
		this.os2 = os2;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("name           = " + name + "\n");
		buffer.append("dos            = " + dos + "\n");
		buffer.append("mac            = " + mac + "\n");
		buffer.append("ntfs           = " + ntfs + "\n");
		buffer.append("ftam           = " + ftam + "\n");
		buffer.append("os2            = " + os2 + "\n");

		return buffer.toString();
	}

	/**
	 * Only a value of exactly 1 counts as present; 0, 2 or any other value is skipped. Names come
	 * out in the fixed order DOS, MACINTOSH, NTFS, FTAM, OS/2. The Vector collects the matches,
	 * and copyInto fills an array sized to fit them, so no matches yields an empty array, not
	 * null.
	 */
	public String[] getNameSpaces() {
		Vector vector = new Vector();
		if (dos == 1) vector.addElement(dosName);
		if (mac == 1) vector.addElement(macName);
		if (ntfs == 1) vector.addElement(ntfsName);
		if (ftam == 1) vector.addElement(ftamName);
		if (os2 == 1) vector.addElement(os2Name);
		String [] nameSpaces = new String[vector.size()];
		vector.copyInto(nameSpaces);
		return nameSpaces;
	}
}
