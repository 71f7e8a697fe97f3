/*
 * Checks liking events and the liked tab. liked() switches to the fourth tab and reads the names
 * of its rows. A like made from an event's details or from the event match tab is stored under
 * member 1 on the server and listed in the tab, while a like the server refuses leaves both the
 * likes and the heart icon unchanged. The tabs field must be set before liked() is called.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.server.State;
import com.quaravex.server.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class J15LikedEventsTest {
    private TabLayout tabs;

    /** The names the liked tab lists, after switching to it. */
    private List<String> liked(Activity main) throws Exception {
        // Tab index 3 is the liked tab, and each call selects it again.
        tabs.getTabAt(3).select();
        Screens.settle();
        ListView list = main.findViewById(R.id.likedListView);
        List<String> names = new ArrayList<>();
        // Only rows laid out as children are read, and rows without a listName view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.listName);
            if (name != null) names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    @Test
    public void likeFromDetailsAndFromEventMatch() throws Exception {
        State server = TestServer.start().state;
        // Another event in the member's categories, for event match to recommend.
        server.events.put(106L, new JSONObject(server.events.get(101L).toString()).put("id", 106).put("name", "Blues by the Canal"));
        Activity main = Screens.signInAsMember(Screens.launch());
        tabs = main.findViewById(R.id.tab_layout);
        // Only Street Food Festival is liked at the start.
        assertEquals("[Street Food Festival]", liked(main).toString());
        Screens.withText(main, "Liked events");

        tabs.getTabAt(0).select();
        Screens.settle();
        // Goes from the text to its parent and clicks that row's listName view.
        Screens.clickRow(((View) Screens.withText(main, "Stand-up Comedy Club").getParent()).findViewById(R.id.listName));
        Activity info = Screens.next();
        Screens.click(info.findViewById(R.id.likeLayout));
        // New likes are appended after the existing 102.
        assertEquals("[102, 103]", server.likes.get(1L).toString());
        // getCreatedFromResId tells which drawable the heart was loaded from.
        assertEquals(R.drawable.card_heart_active, shadowOf(((ImageView) info.findViewById(R.id.planIcon)).getDrawable()).getCreatedFromResId());
        info.finish();

        tabs.getTabAt(2).select();
        Screens.settle();
        // The like button acts on the top card, Blues by the Canal, id 106.
        Screens.click(main.findViewById(R.id.like_button));
        assertEquals("[102, 103, 106]", server.likes.get(1L).toString());
        assertEquals(3, liked(main).size());
        assertEquals(true, liked(main).containsAll(List.of("Street Food Festival", "Stand-up Comedy Club", "Blues by the Canal")));

        // A like the server refuses (the event is gone) leaves the heart off and the likes as they were.
        tabs.getTabAt(0).select();
        Screens.settle();
        Screens.clickRow(((View) Screens.withText(main, "Pottery Workshop").getParent()).findViewById(R.id.listName));
        info = Screens.next();
        // Event 104 is missing only while the like is sent, and it is put back before the checks.
        JSONObject gone = server.events.remove(104L);
        Screens.click(info.findViewById(R.id.likeLayout));
        server.events.put(104L, gone);
        assertEquals("[102, 103, 106]", server.likes.get(1L).toString());
        assertEquals(R.drawable.event_social_like_ina, shadowOf(((ImageView) info.findViewById(R.id.planIcon)).getDrawable()).getCreatedFromResId());
    }
}
