/*
 * Checks the signed-in member's front page against the test server's events. Each top-level event
 * must be listed exactly when it has not ended, and two of them carry sold-out and starting-price
 * labels. The test then adds one more event to the server and triggers the pull-to-refresh
 * listener three times. After each refresh it reads the rows back through rows and compares their
 * titles and contents.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.custom.HorizontalAdapter;
import com.quaravex.models.v1.EventInterface;
import com.quaravex.server.TestServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tall screen lets the vertical list lay out every row, since rows reads only the child views
 * that exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class J08FrontPageTest {
    @Test
    public void frontPageListsTheServersUpcomingEvents() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        List<String> shown = Screens.visibleTexts(main);
        int upcoming = 0;
        for (JSONObject e : TestServer.start().state.events.values()) {
            // Events with a parent_id are skipped; only top-level events are matched against the
            // page.
            if (e.has("parent_id")) continue;
            // An event counts as past once its ends_at value is below the current time in
            // milliseconds, so the split is made at the moment the test runs.
            boolean past = e.getLong("ends_at") < System.currentTimeMillis();
            if (!past) upcoming++;
            assertEquals(e.getString("name") + " in " + shown, !past, shown.contains(e.getString("name")));
        }
        assertEquals(4, upcoming);
        android.view.View soldOut = (android.view.View) Screens.withText(main, "Stand-up Comedy Club").getParent();
        assertEquals("SOLD OUT", ((android.widget.TextView) soldOut.findViewById(com.quaravex.R.id.textViewPrice)).getText().toString());
        assertFalse(shown.contains("No internet connection"));
        android.view.View jazz = (android.view.View) Screens.withText(main, "Harbour Jazz Night").getParent();
        assertEquals("From 150 DKK", ((android.widget.TextView) jazz.findViewById(com.quaravex.R.id.textViewPrice)).getText().toString());

        // One more upcoming event, in the member's category (music): each pull to refresh gives the same rows, one a widget.
        Map<Long, JSONObject> events = TestServer.start().state.events;
        // The new event copies event 101 through a JSON string round trip, so changing its id and
        // name to 106 leaves 101 untouched.
        events.put(106L, new JSONObject(events.get(101L).toString()).put("id", 106).put("name", "Blues by the Canal"));
        // Three pulls in a row must give identical rows, which catches rows or events that are
        // added again on each refresh.
        for (int pull = 0; pull < 3; pull++) {
            // The listener is read from SwipeRefreshLayout's private field and called directly, in
            // place of a swipe gesture.
            SwipeRefreshLayout list = main.findViewById(R.id.calendarscontainer);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list, "mListener")).onRefresh();
            Screens.pass(1);
            assertEquals("{Hot events=[Pottery Workshop, Stand-up Comedy Club, Harbour Jazz Night, Street Food Festival], "
                    + "Made for you, Mia=[Blues by the Canal]}", rows(main).toString());
        }
    }

    /** Each row's title and the events its horizontal list holds. */
    static Map<String, List<String>> rows(Activity main) {
        // A LinkedHashMap keeps rows in on-screen order, which the string comparison above depends
        // on; a repeated title would replace the earlier row.
        Map<String, List<String>> rows = new LinkedHashMap<>();
        RecyclerView vertical = (RecyclerView) Screens.find(main.findViewById(R.id.calendarscontainer), RecyclerView.class);
        for (int i = 0; i < vertical.getChildCount(); i++) {
            View row = vertical.getChildAt(i);
            List<String> names = new ArrayList<>();
            RecyclerView horizontal = row.findViewById(R.id.item_horizontal_list);
            // Names come from the horizontal adapter's events, not from views, so items scrolled
            // off to the side still count.
            for (EventInterface e : ((HorizontalAdapter) horizontal.getAdapter()).getEvents()) names.add(e.getName());
            rows.put(((TextView) row.findViewById(R.id.item_title)).getText().toString(), names);
        }
        return rows;
    }
}
