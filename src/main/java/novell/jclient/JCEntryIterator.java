package novell.jclient;

/**
 * Cursor over a set of directory entries. Several methods are overloaded on int arguments with
 * different meanings. next(5) and previous(5) fetch a single record, with 5 taken as the position
 * record, while next(5, r) and previous(5, r) ask for five records. count(r) counts the whole set,
 * whereas count(n, r) is limited to n. setPosition(int, int) moves to a cursor position,
 * setPosition(int, String, int) does typedown on an attribute given as an int, and
 * setPosition(String, String, int) does typedown on a named one. setPosition(JCEntryIterator, int)
 * restores a position from another iterator. Every navigation and query method declares
 * JCException. close, isPositionable and isScalable declare no checked exception, so callers need
 * no try block for them.
 */
public interface JCEntryIterator 
{

	/**
	 * Named positions for getPosition and setPosition. CURSOR_TO_BEGIN is 0, and the two end
	 * values sit far above it at 1000 and 1001.
	 */
	public static final int CURSOR_TO_BEGIN = 0; 
	public static final int CURSOR_TO_END = 1000; 
	/**
	 * One past CURSOR_TO_END. It is listed for getPosition; the setPosition documentation names
	 * only the first two.
	 */
	public static final int CURSOR_BEYOND_END = 1001; 
	
	/**
	 * Typedown types for the setPosition overloads that take a String value. They equal SORT_RDN
	 * and SORT_BASECLASS in JCEntryIteratorSortKey, 16 and 17.
	 */
	public static final int TYPEDOWN_RDN = 16; 
	public static final int TYPEDOWN_BASECLASS = 17; 

	/************************************************************************************/
	/**
	* Get the position of the iterator in a list of all expected records in the iterator.
	*
	* @return The current position in the list
	* 
	* @see #CURSOR_TO_BEGIN
	* @see #CURSOR_TO_END
	* @see #CURSOR_BEYOND_END
	*
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	int getPosition( int position ) throws JCException;
	
	/************************************************************************************/
	/**
	* Set the iterator to a particular position.
	*
	* @param position The Position
	* @param positionRecord The Position Record
	* 
	* @see #CURSOR_TO_BEGIN
	* @see #CURSOR_TO_END
	*
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	void setPosition( int position, int positionRecord )	throws JCException;
	
	/************************************************************************************/
	/**
	* Restore the iterator to a particular position.
	*
	* @param iterator The JCEntryIterator
	* @param positionRecord The Position Record
	* 
	* @see #CURSOR_TO_BEGIN
	* @see #CURSOR_TO_END
	*
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	void setPosition( JCEntryIterator iterator, int positionRecord )	throws JCException;
	
	/************************************************************************************/
	/**
	* Do typedown positioning on string values of an attribute.
	*
	* @param rdn The Relative Distinguished Name
	* @param value The partial name
	* @param type The TypedownType
	*
	* @see #TYPEDOWN_RDN
	* @see #TYPEDOWN_BASECLASS
	*
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	void setPosition( String rdn, String value, int type )					throws JCException;
	
	/************************************************************************************/
	/**
	* Do typedown positioning on string values of an attribute.
	*
	* @param attribName The Attribute
	* @param attribTag The value
	* @param type The TypedownType
	*
	* @see #TYPEDOWN_RDN
	* @see #TYPEDOWN_BASECLASS
	*
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	void setPosition( int attribName, String attribTag, int type )			throws JCException;
	
	/************************************************************************************/
	/**
	* Set the sort key used to sort the iterator.
	*
	* @param sortKey A descriptor of the sort keys.
	*
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	void setSortKey( JCEntryIteratorSortKey sortKey )	throws JCException;
	
	/************************************************************************************/
	/**
	* Skip forward or backward in an iterator by a fixed number of entries.
	*
	* @param count Number of entries to skip.  Negative numbers will move the curser backward.
	* @param positionRecord A descriptor of the position record to be returned upon successful skip.
	* 
	* @return Number of entries skipped.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	long skip( long count, int positionRecord )	throws JCException;

	/************************************************************************************/
	/**
	* Get the first record in the iterator.
	*
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @return First record.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData first( int positionRecord )		throws JCException;

	/************************************************************************************/
	/**
	* Get the last record in the iterator.
	*
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @return Last record.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData last( int positionRecord )		throws JCException;

	/************************************************************************************/
	/**
	* Get the next record in the iterator.
	*
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @return Next record.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData next( int positionRecord )		throws JCException;

	/************************************************************************************/
	/**
	* Get the next record(s) in the iterator.
	*
	* @param count The counter which is the number of records to be retrieved.
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @return Next record(s).
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData[] next ( int count, int positionRecord )		throws JCException;

	/************************************************************************************/
	/**
	* Get the previous record in the iterator.
	*
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @return Previous record.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData previous( int positionRecord )			throws JCException;

	/************************************************************************************/
	/**
	* Get the previous record(s) in the iterator.
	*
	* @param count The counter which is the number of records to be retrieved
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @return Previous record(s).
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData[] previous( int count, int positionRecord )	throws JCException;

	/************************************************************************************/
	/**
	* Get the current record in the iterator.
	*
	* @return The current record.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	JCEntryData current()		throws JCException;

	/************************************************************************************/
	/**
	* Check if an iterator has gotten to the end.
	*
	* @return Flag to note whether or not the iterator is at the end of the list.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	boolean atEof()		throws JCException;

	/************************************************************************************/
	/**
	* Check if an iterator is at the begining of the list.
	*
	* @return Flag to note whether or not the iterator is at the beginning of the list.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	boolean atBof()		throws JCException;

	/************************************************************************************/
	/**
	* Check if an iterator is at the last record of the list.
	*
	* @return Flag to note whether or not the iterator is at the last of the list.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	boolean atLast()		throws JCException;

	/************************************************************************************/
	/**
	* Check if an iterator is at the first record of the list.
	*
	* @return Flag to note whether or not the iterator is at the first of the list.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	boolean atFirst()	throws JCException;

	/************************************************************************************/
	/**
	* Get a count for the iterator.
	*
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	long count( int positionRecord )	throws JCException;

	/************************************************************************************/
	/**
	* Get a count for the iterator, limited to the given number of documents.
	*
	* @param documentCount The number of documents that you want a count of.
	* @param positionRecord A descriptor of the position record to be returned upon successful get.
	* 
	* @exception novell.jclient.JCException The exception that <code>JCEntryIterator</code> throws. 
	*/
	long count( long documentCount, int positionRecord )	throws JCException;

	/************************************************************************************/
	/**
	 * Close the iterator.
	 */
	void close();

	/**
	 * Test if an iterator is positionable.
	 * 
	 * @return <code>true</code> if positionable
	 * @see #isScalable
	 */
	boolean isPositionable();
	
	/**
	 * Test if an iterator is scalable.
	 * 
	 * @return <code>true</code> if scalable.
	 * @see #isPositionable
	 */
	boolean isScalable();
}
