package novell.jclient;

/**
 * Ordered sort keys kept as two parallel arrays of equal length. Entry i is either an attribute
 * name with tag 0, or a null name with the given tag. addKey("cn") then addKey(SORT_RDN) gives
 * names {"cn", null} and tags {0, 16}.
 */
public class JCEntryIteratorSortKey {
	String[]	attributeNames = new String[0];
	JCInt[]		attributeTags = new JCInt[0];
	
	/**
	 * Same values as TYPEDOWN_RDN and TYPEDOWN_BASECLASS in JCEntryIterator.
	 */
	public static final int SORT_RDN = 16; 
	public static final int SORT_BASECLASS = 17; 

	public JCEntryIteratorSortKey() {
	}

	/**
	 * Configure sort to use an Attribute description. 
	 * If addKey is called multiple times sort order favors the order in which keys were added.
	 * 
	 * @param attributeDescription name of the attribute to sort on
	 */
	public void addKey(String attributeDescription) {
		add(attributeDescription, 0);
	}

	/**
	 * Configure sort to use an Attribute tag (or one of the constants SORT_RDN, SORT_BASECLASS). 
	 * If addKey is called multiple times sort order favors the order in which keys were added.
	 * 
	 * @param tag tag of the attribute to sort on or one of the constants SORT_RDN, SORT_BASECLASS
	 */
	public void addKey(int tag) {
		add(null, tag);
	}

	/**
	 * Allocates both arrays one longer and swaps them in, so each call copies every existing key,
	 * and duplicates are kept. Both copies use attributeNames.length, which relies on the two
	 * arrays never differing in length.
	 */
	private void add(String attributeDescription, int tag) {
		String[] tSortKeyAttributeNames = new String[attributeNames.length+1];
		JCInt[] tSortKeyAttributeTags = new JCInt[attributeNames.length+1];
		System.arraycopy(attributeNames, 0, tSortKeyAttributeNames, 0, attributeNames.length);
		System.arraycopy(attributeTags, 0, tSortKeyAttributeTags, 0, attributeNames.length);
		tSortKeyAttributeNames[tSortKeyAttributeNames.length-1] = attributeDescription;
		tSortKeyAttributeTags[tSortKeyAttributeTags.length-1] = new JCInt(tag);
		attributeNames = tSortKeyAttributeNames;
		attributeTags = tSortKeyAttributeTags;
	}

	/**
	 * Clear's all configured sort keys.
	 */
	public void clearKeys() {
		// Replaces both arrays rather than emptying them, so an array reference taken earlier
		// keeps its old keys.
		attributeNames = new String[0];
		attributeTags = new JCInt[0];
	}
	
	/**
	 * returns sort keys and sort key tags of the configured sort keys, in the
	 * order they were added. 
	 */
	public String toString() {
		StringBuffer temp = new StringBuffer();
		for (int i=0; i<attributeTags.length; i++) {
			temp.append("["+i+"] Attribute "+attributeNames[i]+" Tag "+attributeTags[i]+"\n");
		}
		return "Iterator sort keys=\n" + temp;
	}
}
