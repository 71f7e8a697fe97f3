/*
 * Checks that OrderedDictOfList returns values grouped by key in ascending sort order, with each
 * key's values cut to that key's maximum.
 */
package com.quaravex.controllers.custom;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The front page keeps its widgets in their sort order, each cut to its maximum (VerticalAdapter). */
@RunWith(RobolectricTestRunner.class)
public class OrderedDictOfListTest {
    @Test
    public void widgetsComeOutInSortOrderAndAreCut() {
        // Fails unless Robolectric runs at API level 35.
        assertEquals(35, Build.VERSION.SDK_INT);
        OrderedDictOfList<String, String> dict = new OrderedDictOfList<>();
        dict.append(new ArrayList<>(Arrays.asList("c1", "c2")), "late", 5, null);
        // Sort value 1 puts "early" ahead of "late" (5), and maximum 2 drops a3.
        dict.append(new ArrayList<>(Arrays.asList("a1", "a2", "a3")), "early", 1, 2);
        // Appending to an existing key extends its list, so c3 follows c1 and c2 under "late".
        dict.append("c3", "late", null, null);

        List<String> all = new ArrayList<>();
        for (String v : dict.allValues()) all.add(v);
        assertEquals(Arrays.asList("a1", "a2", "c1", "c2", "c3"), all);
        // Index 0 is the first key in sort order.
        assertEquals("early", dict.getKey(0, null));
        assertEquals("c3", dict.lastValue());
    }
}
