/*
 * Signs in as the organiser, reads the unseen-notification badge, opens the notifications screen
 * from its icon and checks the grouped rows, then taps the first row and checks what the test
 * server recorded. The server's state is read both before and after the tap, so the later count
 * can come only from the tap.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.server.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29 organiser notifications: the unseen badge, the list, and tapping marks read on the server. */
@RunWith(RobolectricTestRunner.class)
public class J29NotificationsTest {
    @Test
    public void notificationsListedAndMarkedRead() throws Exception {
        Activity main = Organiser.signIn();
        TextView badge = main.findViewById(R.id.notificationsBadge);
        assertEquals("4", badge.getText().toString()); // four unseen groups in the server's feed
        assertNotNull(((ImageView) main.findViewById(R.id.optionsIcon)).getDrawable()); // the drawer's button shows
        Screens.click(main.findViewById(R.id.notificationsIcon));
        Activity notifications = Screens.next();
        Screens.withText(notifications, "2 people started following you");
        ListView list = notifications.findViewById(R.id.listView_conversation);
        // Four rows, which matches the badge's four unseen groups.
        assertEquals(4, list.getCount());
        // Nothing is marked read before any row is tapped, so the count checked after the tap
        // comes from the tap alone.
        assertTrue(TestServer.start().state.read.isEmpty());
        Screens.withText(notifications, "1 ticket sold for Stand-up Comedy Club");
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Settled before the server's state is read, so the check sees what the tap caused.
        Screens.settle();
        // One tap on the first row gives a read count of 1 under the key "2-book-103".
        assertEquals(Integer.valueOf(1), TestServer.start().state.read.get("2-book-103"));
    }
}
