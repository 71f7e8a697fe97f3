package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.quaravex.Screens;
import com.quaravex.server.TestServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class J08FrontPageTest {
    @Test
    public void frontPageListsTheServersUpcomingEvents() throws Exception {
        Activity main = Screens.signInAsMember(Screens.launch());
        List<String> shown = Screens.visibleTexts(main);
        int upcoming = 0;
        for (JSONObject e : TestServer.start().state.events.values()) {
            if (e.has("parent_id")) continue;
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
    }
}
