/*
 * Signs in as a member, opens the own profile from the drawer, and checks the follower counts and
 * the following list. It then opens a followed profile and taps Unfollow, then Follow. After each
 * tap the test checks both the button label and the server's follows map.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.models.v1.Attendee;
import com.quaravex.server.TestServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J18: a member's profile, who follows whom, and following from a profile. */
@RunWith(RobolectricTestRunner.class)
public class J18ProfileTest {

    @Test
    public void profileFollowersAndFollow() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        // The map is read once here. The later checks rely on the server changing this same map
        // object in place, with outer key 1 and inner key 2.
        Map<Long, Map<Long, Long>> follows = TestServer.start().state.follows;
        Screens.click(main.findViewById(R.id.drawerViewProfile));
        Activity profile = Screens.next();
        assertTrue(Screens.visibleTexts(profile).containsAll(java.util.List.of("Mia Jensen", "Settings", "Harbour Jazz Night")));

        Screens.click(profile.findViewById(R.id.communityTab));
        assertTrue(Screens.visibleTexts(profile).containsAll(java.util.List.of("1 Followers", "1 Following")));
        ListView list = profile.findViewById(R.id.listView_feedlist);
        // The tab reports one follower and one following, and this list holds a single row.
        assertEquals("only members with a picture are listed: Jonas has none", 1, list.getCount());
        Screens.click(profile.findViewById(R.id.followingTab));
        // The list view found before the tab switch is reused, so both tabs fill the same view.
        assertEquals("Nordlys Events", ((Attendee) list.getItemAtPosition(1)).getName());
        list.performItemClick(list.getChildAt(1), 1, 0);
        Activity other = Screens.next();
        assertTrue(Screens.visibleTexts(other).contains("Nordlys Events"));

        // Unfollow then Follow ends with key 2 back under key 1, the same as at the start.
        Screens.click(Screens.withText(other, "Unfollow"));
        assertTrue(Screens.visibleTexts(other).contains("Follow"));
        assertFalse(follows.get(1L).containsKey(2L));
        Screens.click(Screens.withText(other, "Follow"));
        assertTrue(Screens.visibleTexts(other).contains("Unfollow"));
        assertTrue(follows.get(1L).containsKey(2L));
    }
}
