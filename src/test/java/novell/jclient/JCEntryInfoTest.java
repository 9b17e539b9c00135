/*
 * Checks JCEntryInfo in three ways: a getter for a field never set throws
 * JCEntryInfoEmptyFieldException, toString lists only the fields that were set, and the timestamp
 * setters keep the event and replica number.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class JCEntryInfoTest
{
    @Test
    public void listsOnlyTheFieldsSet()
    {
        JCEntryInfo info = new JCEntryInfo();
        // A fresh object has no base class, so the getter must throw instead of returning a value.
        assertThrows(JCEntryInfoEmptyFieldException.class, info::getBaseClass);

        info.setEntryID(0x2a);
        info.setReplicaType(2);
        info.setReplicaState(7);
        // The test expects replica type 2 to print as ReadOnly and state 7 as DEAD_REPLICA, with
        // each label padded to the same width.
        assertEquals("Entry ID                : 0x2a\n"
                     + "Replica Type            : ReadOnly\n"
                     + "Replica State           : DEAD_REPLICA\n", info.toString());
    }

    @Test
    public void timestampKeepsEventAndReplicaNumber() throws Exception
    {
        JCEntryInfo info = new JCEntryInfo();
        // The second and third arguments are expected back as event and replicaNumber on both
        // timestamps.
        info.setModificationTimestamp(100, 5, 3);
        info.setCreationTimestamp(100, 5, 3);

        assertEquals(5, info.getModificationTimestamp().event);
        assertEquals(3, info.getModificationTimestamp().replicaNumber);
        assertEquals(5, info.getCreationTimestamp().event);
        assertEquals(3, info.getCreationTimestamp().replicaNumber);
    }
}
