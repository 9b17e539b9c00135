package novell.jclient;

/**
 * Helper class holding versioning information.
 */
class Revisions {
	/**
	 * Major component of version number.
	 */
	public static final int majorVersion 		= 2;
	/**
	 * Minor component of version number.
	 */
	public static final int minorVersion		= 5;
	/**
	 * Revision number.
	 */
	public static final int revisionLevel		= 322;
}
