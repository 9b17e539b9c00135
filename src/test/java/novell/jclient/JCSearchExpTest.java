/*
 * Checks that an AND search expression over two items reports its operator and has a toString that
 * nests each item's tag and value.
 */
package novell.jclient;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JCSearchExpTest
{
    @Test
    public void andDescribesBothItems()
    {
        JCValue disabled = new JCBooleanValue("Login Disabled", 0, 0, new JCTimestamp(), true);
        JCValue time = new JCTimeValue("Login Time", 0, 0, new JCTimestamp(), 60);
        // The AND node reaches its children through a JCSearchSubExp, and each child built from a
        // JCValue alone is expected to be tagged SEARCH_EXP_ITEM.
        JCSearchExp and = new JCSearchExp(JClient.SEARCH_EXP_AND, new JCSearchSubExp(
                new JCSearchExp[] { new JCSearchExp(disabled), new JCSearchExp(time) }));

        assertEquals(JClient.SEARCH_EXP_AND, and.getOperator());
        assertEquals("tag=JClient.SEARCH_EXP_AND searchSubExp=count=2"
                     + " exp[ 0 ]=tag=JClient.SEARCH_EXP_ITEM value=" + disabled
                     + " exp[ 1 ]=tag=JClient.SEARCH_EXP_ITEM value=" + time, and.toString());
    }
}
