/*
 * Checks that JCEntryIteratorSortKey prints its keys in the order they were added and that
 * clearKeys empties the list.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCEntryIteratorSortKeyTest
{
    @Test
    public void listsKeysInTheOrderAdded()
    {
        JCEntryIteratorSortKey key = new JCEntryIteratorSortKey();
        key.addKey("Surname");
        key.addKey(JCEntryIteratorSortKey.SORT_RDN);
        // An attribute key prints with tag 0, and SORT_RDN prints with a null attribute and tag
        // 16.
        assertEquals("Iterator sort keys=\n[0] Attribute Surname Tag 0\n[1] Attribute null Tag 16\n",
                     key.toString());

        key.clearKeys();
        // After clearKeys only the header line is left.
        assertEquals("Iterator sort keys=\n", key.toString());
    }
}
