package novell.jclient;

import java.util.Date;

/**
 * Holder for one directory entry's information in which every field is optional. Each field owns
 * one bit in fieldFlags. Its setter sets that bit, and its getter throws
 * JCEntryInfoEmptyFieldException while the bit is clear, so a stored zero or empty value stays
 * distinct from a field never assigned. Only initInstance clears bits.
 */
public class JCEntryInfo 
{
	// Bit set telling which of the fields below have been assigned
	private int				fieldFlags;
	/**
	 * Bits 0x1 through 0x8000 follow the field order below up to parentDN. The purge time takes
	 * 0x10000, the dereferenced base class 0x20000, the replica number 0x40000 and the replica
	 * state 0x80000. The federation and schema boundaries take 0x100000 and 0x200000. A new field
	 * needs an unused bit in both its getter and its setter, plus a case in toString.
	 */
	private int				outputFields;
	private int				entryID;	
	private int				entryFlags;
	private int				subordinateCount;
	private Date			modificationTime;
	private JCTimestamp		modificationTimestamp;
	private JCTimestamp		creationTimestamp;
	private int				partitionRootID;	
	private int				parentID;
	private int				revisionCount;
	private int				replicaType;
	private String			baseClass;	
	private StringBuffer	entryRDN;	
	private StringBuffer	entryDN;		
	private StringBuffer	partitionRootDN;		
	private StringBuffer	parentDN;	
	private StringBuffer	federationBoundary;		
	private StringBuffer	schemaBoundary;		
	private Date			purgeTime;	
	private String			dereferencedBaseClass;
	private int				replicaNumber;	
	private int				replicaState;

	/**
	 * Starts with every flag clear, so every getter throws until its own setter has run.
	 */
	public JCEntryInfo() {
		initInstance();
	}

	/**
	 * Initializing a JCEntryInfo.
	 */
	public void initInstance() 
	{ 
		 replicaState = 0;
		 replicaNumber = 0;
		 replicaType = 0;
		 revisionCount = 0;
		 parentID = 0;
		 partitionRootID = 0;
		 subordinateCount = 0;
		 entryFlags = 0;
		 entryID = 0;
		 outputFields = 0;

		 // Clearing the flags is what empties the object: every getter throws afterwards. Fields
		 // not assigned below, such as the federation and schema boundaries, keep their old
		 // references, but those cannot be read back while their bits are clear.
		 fieldFlags = 0;
		 // The defaults below are shared objects. One Date serves both times, one JCTimestamp both
		 // timestamps, one String both class names, and one StringBuffer all four DN fields. No
		 // getter hands them out while the flags are clear. Every setter replaces the reference
		 // rather than writing into it, so the sharing never shows between fields.
		 modificationTime = purgeTime = new Date(0);		
		 modificationTimestamp = creationTimestamp = new JCTimestamp();
		 baseClass = dereferencedBaseClass = new String();
		 parentDN = partitionRootDN = entryDN = entryRDN = new StringBuffer();
	 }

	/**	
	 * Get the flags telling which fields of the EntryInfo structure are set.
 	 * 
	 * @return field flags
	 */
	public int getFieldFlags() 
	{
	      return fieldFlags;
	}

	/**	
	 * Get the output fields from the EntryInfo structure.  
	 * 
	 * @return output fields
 	 * @exception JCEntryInfoEmptyFieldException
	 */
	public int getOutputFields() throws JCEntryInfoEmptyFieldException 
	{
	      // Each getter tests only its own bit, so fields can be set and read in any order and
	      // independently of each other.
	      if ((fieldFlags & 0x1) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getOutputFields");
	      }
	      return outputFields;
	}
	
	/**	
	 * Set the output fields from the EntryInfo structure.  
	 * 
	 * @param bitMask  All output field values.
	 */
	public void setOutputFields(int bitMask) 
	{
	      this.outputFields = bitMask;
	      this.fieldFlags |= 0x1;
	}
	

	/**	
	 * Get the entry ID from the EntryInfo structure.  
	 * 
	 * @return entry ID
 	 * @exception  	JCEntryInfoEmptyFieldException
	 *				is thrown from this and other get() methods of this API when the field
	 *				is not set.  The method name where the execption occured is provided
	 *				for debugging purposes.
	 */
	public int getEntryID() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x2) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getEntryID");
	      }
	      return entryID;
	}

	/**	
	 * Set the entry ID from the EntryInfo structure.  
	 * 
	 * @param entryID  The ID
	 */
	public void setEntryID(int entryID) 
	{
	    this.entryID = entryID;
	    this.fieldFlags |= 0x2;
	}	

	/**	
	 * Get the entry flags from the EntryInfo structure.
	 * 
	 * @return entry flags
	 * @exception JCEntryInfoEmptyFieldException is thrown if the entry flags are currently empty.
	 */
	public int getEntryFlags() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x4) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getEntryFlags");
	      }
	      return entryFlags;
	}
	
	/**	
	 * Set the entry flags from the EntryInfo structure.
	 * 
	 * @param entryFlags entry flags
	 */
	public void setEntryFlags(int entryFlags) 
	{
	      this.entryFlags = entryFlags;
	      this.fieldFlags |= 0x4;
	}

	/**	
	 * Get the subordinate count from the EntryInfo structure.
	 * 
	 * @return subordinateCount
	 * @exception JCEntryInfoEmptyFieldException is thrown if the subordinate count currently empty.
	 */
	public int getSubordinateCount() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x8) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getSubordinateCount");
	      }
	      return subordinateCount;
	}
	
	/**	
	 * Set the subordinate count from the EntryInfo structure.
	 * 
	 * @param subordinateCount subordinate count
	 */
	public void setSubordinateCount(int subordinateCount) 
	{
	      this.subordinateCount = subordinateCount;
	      this.fieldFlags |= 0x8;
	}

	/**	
	 * Get the modification time from the EntryInfo structure.
	 * 
	 * @return modificationTime
	 * @exception JCEntryInfoEmptyFieldException is thrown if the modification time currently empty.
	 */
	public Date getModificationTime() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x10) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getModificationTime");
	      }
	      return modificationTime;
	}

	/**	
	 * Set the modification time from the EntryInfo structure.
	 * 
	 * @param modificationTime modification time
	 */
	public void setModificationTime(Date modificationTime) 
	{
	      // Keeps the caller's Date object itself, so later changes to it show up here. A null is
	      // accepted and marks the field as set, after which the getter returns null.
	      this.modificationTime = modificationTime;
	      this.fieldFlags |= 0x10;
	}

	/**	
	 * Set the modification time from the EntryInfo.  This flavor of the method takes a 
	 * value in seconds.
	 * 
	 * @param modificationTime modification time
	 */
	public void setModificationTime(long modificationTime) 
	{
	      // The argument is whole seconds since the epoch, scaled to the milliseconds Date
	      // expects: 1,000,000,000 becomes 1,000,000,000,000 ms. The multiplication is done in
	      // long, and sub-second precision cannot be expressed through this overload.
	      this.modificationTime = new Date(modificationTime * 1000);
	      this.fieldFlags |= 0x10;
	}

	/**	
	 * Get the modification timestamp from the EntryInfo.  
	 * 
	 * @return modificationTimestamp
	 * @exception JCEntryInfoEmptyFieldException is thrown if the timestamp currently empty.
	 */	
	public JCTimestamp getModificationTimestamp() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x20) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getModificationTimestamp");
	      }
	      return modificationTimestamp;
	}

	/**	
	 * Set the modification timestamp in the EntryInfo.   
	 * 
	 * @param timestamp The time
	 */
	public void setModificationTimestamp(JCTimestamp timestamp) 
	{
	      modificationTimestamp = timestamp;
	      fieldFlags |= 0x20;
	}

	/**	
	 * Set the modification timestamp in the EntryInfo.   
	 *
	 * @param seconds The seconds
 	 * @param  eventID The event ID
 	 * @param  replicaNumber The replica number
	 */
	public void setModificationTimestamp(long seconds, int eventID, int replicaNumber) 
	{
	      // JCTimestamp takes the replica number before the event ID, the reverse of this method's
	      // parameter order. Swapping them here would silently exchange the two values. The
	      // replica number given here neither sets the replicaNumber field nor its flag.
	      modificationTimestamp = new JCTimestamp(new Date(seconds * 1000), replicaNumber, eventID);
	      fieldFlags |= 0x20;
	}

	/**	
	 * Get the creation timestamp from the EntryInfo.   
	 * 
	 * @return creationTimestamp creation time
	 * @exception JCEntryInfoEmptyFieldException is thrown if the timestamp currently empty.
	 */
	public JCTimestamp getCreationTimestamp() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x40) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getCreationTimestamp");
	      }
	      return creationTimestamp;
	}

	/**	
	 * Set the creation timestamp in the EntryInfo.   
	 *
	 * @param timestamp The time
	 */
	public void setCreationTimestamp(JCTimestamp timestamp) 
	{
	      creationTimestamp = timestamp;
	      fieldFlags |= 0x40;
	}

	/**	
	 * Set the creation timestamp in the EntryInfo.   
	 *
	 * @param seconds The seconds
	 * @param  eventID The event ID
 	 * @param  replicaNumber The replica number
	 */
	public void setCreationTimestamp(long seconds, int eventID, int replicaNumber) 
	{		
	      // Same seconds-to-milliseconds scaling and the same argument order as
	      // setModificationTimestamp(long, int, int).
	      creationTimestamp = new JCTimestamp(new Date(seconds * 1000), replicaNumber, eventID);
	      fieldFlags |= 0x40;
	}	
	
	/**
	 * get the partition root ID in the entry info structure
	 * 
	 * @return The partition root ID
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field currently empty.
	 */
	public int getPartitionRootID() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x80) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getPartitionRootID");
	      }
	      return partitionRootID;
	}

	/**
	 * Set the partition root ID in the entry info structure
	 * 
	 * @param partitionRootID The partition root ID
	 */
	public void setPartitionRootID(int partitionRootID) 
	{
	      this.partitionRootID = partitionRootID;
	      this.fieldFlags |= 0x80;
	}

	/**
	 * Get the parent ID in the entry info structure
	 * 
	 * @return the parent ID
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public int getParentID() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x100) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getParentID");
	      }
	      return parentID;
	}

	/**
	 * Set the parent ID in the entry info structure
	 * 
	 * @param parentID the parent ID
	 */
	public void setParentID(int parentID) 
	{
	      this.parentID = parentID;
	      this.fieldFlags |= 0x100;
	}

	/**
	 * Get the revision count in the entry info structure
	 * 
	 * @return the revision count
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public int getRevisionCount() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x200) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getRevisionCount");
	      }
	      return revisionCount;
	}

	/**
	 * Set the revision count in the entry info structure
	 * 
	 * @param revisionCount the revision count
	 */
	public void setRevisionCount(int revisionCount) 
	{
	      this.revisionCount = revisionCount;
	      fieldFlags |= 0x200;
	}

	/**
	 * Get the replica type in the entry info structure
	 * 
	 * @return the replica type
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public int getReplicaType() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x400) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getReplicaType");
	      }
	      return replicaType;
	}

	/**
	 * Set the replica type in the entry info structure
	 * 
	 * @param replicaType the replica type
	 */
	public void setReplicaType(int replicaType) 
	{
	      this.replicaType = replicaType;
	      fieldFlags |= 0x400;
	}

	/**
	 * Get the base object class in the entry info structure
	 * 
	 * @return the base object class
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public String getBaseClass() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x800) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getBaseClass");
	      }
	      return baseClass;
	}

	/**
	 * Set the base object class in the entry info structure
	 * 
	 * @param baseClass the base object class
	 */
	public void setBaseClass(String baseClass) 
	{
	      this.baseClass = baseClass;
	      this.fieldFlags |= 0x800;
	}

	/**	
	 * Get the Entry RDN in the EntryInfo structure.  
	 * 
	 * @return the Entry RDN
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */	
	public StringBuffer getEntryRDN() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x1000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getEntryRDN");
	      }
	      return entryRDN;
	}

	/**	
	 * Set the Entry RDN in the EntryInfo structure.  
	 * 
	 * @param entryRDN Entry RDN
	 */
	public void setEntryRDN(StringBuffer entryRDN) 
	{
	      // The caller's buffer is stored, not copied, and getEntryRDN returns that same buffer.
	      // Appending to it on either side changes what this object reports.
	      this.entryRDN = entryRDN;
	      this.fieldFlags |= 0x1000;
	}
	/**	
	 * Set the Entry RDN in the EntryInfo structure.  
	 * 
	 * @param entryRDN Entry RDN
	 */
	public void setEntryRDN(String entryRDN) 
	{
	      // This overload copies into a new buffer, so later changes on the caller's side do not
	      // reach this object. A null String makes the StringBuffer constructor throw
	      // NullPointerException before the assignment, leaving both the field and its flag as
	      // they were.
	      this.entryRDN = new StringBuffer(entryRDN);
	      this.fieldFlags |= 0x1000;
	}

	/**	
	 * Get the Entry DN in the EntryInfo structure.  
	 * 
	 * @return the Entry DN
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public StringBuffer getEntryDN() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x2000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getEntryDN");
	      }
	      return entryDN;
	}

	/**	
	 * Set the Entry DN in the EntryInfo structure.  
	 * 
	 * @param entryDN Entry DN
	 */
	public void setEntryDN(StringBuffer entryDN) 
	{
	      // Same sharing rule as setEntryRDN(StringBuffer): the stored buffer is the caller's own.
	      this.entryDN = entryDN;
	      this.fieldFlags |= 0x2000;
	}
	/**	
	 * Set the Entry DN in the EntryInfo structure.  
	 * 
	 * @param entryDN Entry DN
	 */
	public void setEntryDN(String entryDN) 
	{
	      // Same copy-and-null rule as setEntryRDN(String).
	      this.entryDN = new StringBuffer(entryDN);
	      this.fieldFlags |= 0x2000;
	}

	/**	
	 * Get the partition root DN in the EntryInfo structure.  
	 * 
	 * @return the partition root DN
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public StringBuffer getPartitionRootDN() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x4000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getPartitionRootDN");
	      }
	      return partitionRootDN;
	}

	/**	
	 * Set the partition root DN in the EntryInfo structure.  
	 * 
	 * @param partitionRootDN partition root DN
	 */
	public void setPartitionRootDN(StringBuffer partitionRootDN) 
	{
	      this.partitionRootDN = partitionRootDN;
	      this.fieldFlags |= 0x4000;
	}

	/**	
	 * Set the partition root DN in the EntryInfo structure.  
	 * 
	 * @param partitionRootDN partition root DN
	 */
	public void setPartitionRootDN(String partitionRootDN) 
	{
	      // Copies like the other String setters; a null argument throws before the flag is set.
	      this.partitionRootDN = new StringBuffer(partitionRootDN);
	      this.fieldFlags |= 0x4000;
	}

	/**	
	 * Get the parent DN in the EntryInfo structure.  
	 * 
	 * @return the parent DN
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public StringBuffer getParentDN() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x8000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getParentDN");
	      }
	      return parentDN;
	}

	/**	
	 * Set the parent DN in the EntryInfo structure.  
	 * 
	 * @param parentDN parent DN
	 */
	public void setParentDN(StringBuffer parentDN) 
	{
	      this.parentDN = parentDN;
	      this.fieldFlags |= 0x8000;
	}
	/**	
	 * Set the parent DN in the EntryInfo structure.  
	 * 
	 * @param parentDN parent DN
	 */
	public void setParentDN(String parentDN) 
	{
	      this.parentDN = new StringBuffer(parentDN);
	      this.fieldFlags |= 0x8000;
	}

	/**	
	 * Get the federation boundary in the EntryInfo structure.  
	 * 
	 * @return the federation boundary
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public StringBuffer getFederationBoundary() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x100000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getFederationBoundary");
	      }
	      return federationBoundary;
	}

	/**	
	 * Set the federation boundary in the EntryInfo structure.  
	 * 
	 * @param federationBoundary the federation boundary
	 */
	public void setFederationBoundary(StringBuffer federationBoundary) 
	{
	      // Stored as the caller's buffer. initInstance never reassigns this field.
	      this.federationBoundary = federationBoundary;
	      this.fieldFlags |= 0x100000;
	}

	/**	
	 * Set the federation boundary in the EntryInfo structure.  
	 * 
	 * @param federationBoundary the federation boundary
	 */
	public void setFederationBoundary(String federationBoundary) 
	{
	      this.federationBoundary = new StringBuffer(federationBoundary);
	      this.fieldFlags |= 0x100000;
	}

	/**	
	 * Get the schema boundary in the EntryInfo structure.  
	 * 
	 * @return schema boundary
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public StringBuffer getSchemaBoundary() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x200000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getSchemaBoundary");
	      }
	      return schemaBoundary;
	}

	/**	
	 * Set the schema boundary in the EntryInfo structure.  
	 * 
	 * @param schemaBoundary schema boundary
	 */
	public void setSchemaBoundary(StringBuffer schemaBoundary) 
	{
	      this.schemaBoundary = schemaBoundary;
	      this.fieldFlags |= 0x200000;
	}

	/**	
	 * Set the schema boundary in the EntryInfo structure.  
	 * 
	 * @param schemaBoundary schema boundary
	 */
	public void setSchemaBoundary(String schemaBoundary) 
	{
	      this.schemaBoundary = new StringBuffer(schemaBoundary);
	      this.fieldFlags |= 0x200000;
	}

	/**	
	 * Get the purge time in the EntryInfo.  
	 * 
	 * @return Purge time.
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public Date getPurgeTime() throws JCEntryInfoEmptyFieldException 
	{
	      // The purge time uses bit 0x10000, placed after the parent DN rather than next to the
	      // modification time. toString therefore prints it after the DN fields.
	      if ((fieldFlags & 0x10000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getPurgeTime");
	      }
	      return purgeTime;
	}

	/**	
	 * Set the purge time in the EntryInfo.  
	 * 
	 * @param purgeTime purge time
	 */
	public void setPurgeTime(Date purgeTime) 
	{
	      this.purgeTime = purgeTime;
	      this.fieldFlags |= 0x10000;
	}

	/**	
	 * Set the purge time in the EntryInfo.  
	 * 
	 * @param purgeTime purge time in seconds
	 */
	public void setPurgeTime(long purgeTime) 
	{
	      // Seconds scaled to milliseconds as in setModificationTime(long): 3600 becomes 3,600,000
	      // ms.
	      this.purgeTime = new Date(purgeTime * 1000);
	      this.fieldFlags |= 0x10000;
	}

	/**	
	 * Get the dereferenced baseclass in the EntryInfo.  
	 * 
	 * @return Dereferenced baseclass.
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public String getDereferencedBaseClass() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x20000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getDereferencedBaseClass");
	      }
	      return dereferencedBaseClass;
	}

	/**	
	 * Set the dereferenced baseclass in the EntryInfo.  
	 * 
	 * @param dereferencedBaseClass dereferenced baseclass
	 */
	public void setDereferencedBaseClass(String dereferencedBaseClass) 
	{
	      // Independent of baseClass: setting one never sets the other's flag.
	      this.dereferencedBaseClass = dereferencedBaseClass;
	      this.fieldFlags |= 0x20000;
	}

	/**	
	 * Get the replica number in the EntryInfo.  
	 * 
	 * @return replica number
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public int getReplicaNumber() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x40000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getReplicaNumber");
	      }
	      return replicaNumber;
	}
	
	/**	
	 * Set the replica number in the EntryInfo.  
	 * 
	 * @param replicaNumber replica number.
	 */
	public void setReplicaNumber(int replicaNumber) 
	{
	      this.replicaNumber = replicaNumber;
	      this.fieldFlags |= 0x40000;
	}

	/**	
	 * Get the replica state in the EntryInfo.  
	 * 
	 * @return The state of the replica
	 * @exception JCEntryInfoEmptyFieldException is thrown if the field is currently empty.
	 */
	public int getReplicaState() throws JCEntryInfoEmptyFieldException 
	{
	      if ((fieldFlags & 0x80000) == 0)
	      {
	    	  throw new JCEntryInfoEmptyFieldException("getReplicaState");
	      }
	      return replicaState;
	}
	
	/**	
	 * Set the replica state in the EntryInfo.  
	 * 
	 * @param replicaState state of the replica
	 */
	public void setReplicaState(int replicaState) 
	{
	      this.replicaState = replicaState;
	      this.fieldFlags |= 0x80000;
	}
		
	/**	
	 * Lists the set fields of this object, one per line.
	 * 
	 * @return The fields as text
	 */		
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();
		
		// Walks every single-bit mask from 0x1 to 0x200000, 22 in all, so lines come out in bit
		// order, not field order. A field given a bit above 0x200000 is never printed unless this
		// upper bound is raised.
		for ( int mask = 0x1; mask <= 0x200000; mask<<=1 )
		{
			// Every case calls its getter before appending anything. An unset field throws there,
			// the catch moves on to the next mask, and no half-written line is left in the buffer.
			try {
				switch ( mask )
				{
					case 0x1:
						stringBuffer.append( "Output Fields           : 0x" + Integer.toHexString(getOutputFields()) + "\n" );
						break;
					case 0x2:
						stringBuffer.append( "Entry ID                : 0x" + Integer.toHexString(getEntryID()) + "\n" );
						break;
					case 0x4:
						stringBuffer.append( "Entry Flags             : 0x" + Integer.toHexString(getEntryFlags()) + "\n" );
						break;
					case 0x8:
						stringBuffer.append( "Subordinate Count       : " + getSubordinateCount() + "\n" );
						break;
					case 0x10:
						stringBuffer.append( "Modification Time       : " + getModificationTime() + "\n" );
						break;
					case 0x20:
						stringBuffer.append( "Modification Timestamp  : " + getModificationTimestamp() + "\n" );
						break;
					case 0x40:
						stringBuffer.append( "Creation Timestamp      : " + getCreationTimestamp() + "\n" );
						break;
					case 0x80:	
						stringBuffer.append( "Partition Root ID       : 0x" + Integer.toHexString(getPartitionRootID()) + "\n" );
						break;
					case 0x100:	
						stringBuffer.append( "Parent ID               : 0x" + Integer.toHexString(getParentID()) + "\n" );
						break;
					case 0x200:	
						stringBuffer.append( "Revision Count          : " + getRevisionCount() + "\n" );
						break;
					case 0x400:	
					{
						// Read before the label is appended so that an unset replica type adds
						// nothing. Names come from the JCReplicapointerValue constants, and any
						// other value prints as Unknown.
						int replicaType = getReplicaType();
						stringBuffer.append( "Replica Type            : " );

						switch ( replicaType )
						{
							case JCReplicapointerValue.REPLICA_TYPE_MASTER:
								stringBuffer.append( "Master\n" );
								break;		
							case JCReplicapointerValue.REPLICA_TYPE_SECONDARY:
								stringBuffer.append( "Secondary\n" );
								break;		
							case JCReplicapointerValue.REPLICA_TYPE_READONLY:
								stringBuffer.append( "ReadOnly\n" );
								break;		
							case JCReplicapointerValue.REPLICA_TYPE_SUBREF:
								stringBuffer.append( "SubRef\n" );
								break;
							default:
								stringBuffer.append( "Unknown\n" );
								break;									
						}		
					}
						break;
					case 0x800:	
						stringBuffer.append( "Base Class              : " + getBaseClass() + "\n" );
						break;
					case 0x1000:	
						stringBuffer.append( "Entry RDN               : " + getEntryRDN() + "\n" );
						break;
					case 0x2000:	
						stringBuffer.append( "Entry DN                : " + getEntryDN() + "\n" );
						break;
					case 0x4000:	
						stringBuffer.append( "Partition Root DN       : " + getPartitionRootDN() + "\n" );
						break;
					case 0x8000:	
						stringBuffer.append( "Parent DN               : " + getParentDN() + "\n" );
						break;
					case 0x10000:
						stringBuffer.append( "Purge Time              : " + getPurgeTime() + "\n" );
						break;
					case 0x20000:
						stringBuffer.append( "Dereferenced Base Class : " + getDereferencedBaseClass() + "\n"  );
						break;
					case 0x40000:
						stringBuffer.append( "Replica Number          : " + getReplicaNumber() + "\n" );
						break;
					case 0x80000:
					{
						// Same read-before-label ordering as the replica type case. Codes 0 to 13,
						// 48, 49, 64 to 66 and 80 to 82 have names. Everything else, including 14
						// to 47, prints as Unknown.
						int replicaState = getReplicaState();
						stringBuffer.append( "Replica State           : " );

						switch ( replicaState )
						{
							case 0:
								stringBuffer.append( "ON\n" );
								break;		
							case 1:
								stringBuffer.append( "NEW_REPLICA\n" );
								break;		
							case 2:
								stringBuffer.append( "DYING_REPLICA\n" );
								break;		
							case 3:
								stringBuffer.append( "LOCKED\n" );
								break;		
							case 4:
								stringBuffer.append( "CRT_0\n" );
								break;		
							case 5:
								stringBuffer.append( "CRT_1\n" );
								break;		
							case 6:
								stringBuffer.append( "TRANSITION_ON\n" );
								break;		
							case 7:
								stringBuffer.append( "DEAD_REPLICA\n" );
								break;		
							case 8:
								stringBuffer.append( "BEGIN_ADD\n" );
								break;		
							case 9:
								stringBuffer.append( "RO_START\n" );
								break;		
							case 10:
								stringBuffer.append( "RO_DONE\n" );
								break;		
							case 11:
								stringBuffer.append( "MASTER_START\n" );
								break;		
							case 12:
								stringBuffer.append( "MASTER_DONE\n" );
								break;		
							case 13:
								stringBuffer.append( "FEDERATED\n" );
								break;		
							case 48:
								stringBuffer.append( "SS_0\n" );
								break;		
							case 49:
								stringBuffer.append( "SS_1\n" );
								break;		
							case 64:
								stringBuffer.append( "JS_0\n" );
								break;		
							case 65:
								stringBuffer.append( "JS_1\n" );
								break;		
							case 66:
								stringBuffer.append( "JS_2\n" );
								break;		
							case 80:
								stringBuffer.append( "MS_0\n" );
								break;		
							case 81:
								stringBuffer.append( "MS_1\n" );
								break;		
							case 82:
								stringBuffer.append( "STATE_COUNT\n" );
								break;		
							default:
								stringBuffer.append( "Unknown\n" );
								break;									
						}		
					}
						break;
					case 0x100000:
						stringBuffer.append( "Federation Boundary     : " + getFederationBoundary() + "\n" );
						break;
					case 0x200000:
						stringBuffer.append( "Schema Boundary         : " + getSchemaBoundary() + "\n" );
						break;
					default:
						stringBuffer.append( "Unknown                 :\n" );
						break;
				}
			}
			catch ( JCEntryInfoEmptyFieldException e )
			{
				// An unset field is the expected case here, not an error; it is simply left out of
				// the listing.
				continue;
			}
		}
		
		// An object with no flags set yields an empty string.
		return stringBuffer.toString();
	}
}
