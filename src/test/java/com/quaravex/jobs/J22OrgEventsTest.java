/*
 * Organiser-side tests covering event details and statistics, the Completed tab, start-time
 * parsing under a non-UTC default zone, a recurring event's dates list, and the advertising limit
 * settings. Two helpers open an event. open climbs from a matching text to its clickable ancestor
 * and taps it. openRecurringEvent does the same for the recurring event and then picks an item of
 * the dialog that appears. Several tests read or seed TestServer state directly, so server-side
 * results are asserted without going through the UI.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.OrgEventDetailsActivity;
import com.quaravex.models.v1.OrgEvent;
import com.quaravex.server.TestServer;
import com.quaravex.tools.EventUtils;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J22 your events (a past one under "Completed", start times in any zone) and statistics, J23 sub-events, J25 advertisement settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class J22OrgEventsTest {

    /**
     * Climbs parents until it finds a view with a click listener, because the matching text
     * usually sits inside the clickable row. If no ancestor has one, the cast fails when getParent
     * returns a non-View at the root. The method is package-private static so other tests reuse
     * it.
     */
    static <T extends Activity> T open(Activity main, String name) throws Exception {
        View row = Screens.withText(main, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        Screens.click(row);
        return Screens.next();
    }

    /** The organiser taps the recurring event and picks an item of its dialog. */
    private static Activity openRecurringEvent(int item) throws Exception {
        Activity main = Organiser.signIn();
        View row = Screens.withText(main, "Pottery Workshop");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        Screens.click(row);
        // The same index is passed as both position and id: 0 opens event details and 1 opens
        // dates. Settling lets the dialog's handling start the next screen before it is taken.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
        Screens.settle();
        return Screens.next();
    }

    @Test
    public void statsOfAnEventWithSales() throws Exception {
        Activity details = open(Organiser.signIn(), "Stand-up Comedy Club");
        int sold = 0;
        // Counts the server's non-revoked tickets of event 103, confirming the fixture behind the
        // page's 2/2 figure. The bare withText calls below serve only as lookups, and their
        // results are unused.
        for (JSONObject t : TestServer.start().state.tickets.values()) if (t.getLong("event_id") == 103 && !t.getBoolean("revoked")) sold++;
        assertEquals(2, sold);
        Screens.withText(details, "2/2 ");
        Screens.withText(details, "240 DKK");
        Screens.withText(details, "Seat");
        J10EventInfoTest.shows(details, java.util.List.of("Sold today", "7-day average", "30-day average", "Unsold tickets: 0",
                "Advertising", "Uplift in sales", "Extra sales", "Extra earnings", "Read more", "Settings"));
    }

    @Test
    public void statsOfAnEventWithoutTicketTypes() throws Exception {
        // Item 0 opens the details of an event with no ticket types. Its 0/0 figure must not show
        // NaN%, which is what 0.0 / 0 gives in floating point.
        Activity details = openRecurringEvent(0); // "Event details"
        Screens.withText(details, "0/0 ");
        assertFalse(Screens.visibleTexts(details).contains("NaN%"));
    }

    @Test
    public void startTimesAreReadAsUtcInAnyZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is moved off UTC, so a parse using the local zone would shift the
        // instant by the zone's offset. The finally block restores the zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Copenhagen"));
        try {
            Organiser.signIn();
            long startsAt = TestServer.start().state.events.get(103L).getLong("starts_at");
            OrgEvent event = EventUtils.getOrganiserEvents().equalTo("eventId", 103L).findFirst();
            // Dividing then multiplying by 1000 drops the milliseconds: 1700000000123 becomes
            // 1700000000000. The parsed start is expected to hold whole seconds.
            assertEquals(startsAt / 1000 * 1000, event.getStart().getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pastEventIsUnderCompleted() throws Exception {
        Activity main = Organiser.signIn();
        Screens.withText(main, "Stand-up Comedy Club");
        int selected = Screens.<TextView>withText(main, "Upcoming").getCurrentTextColor();
        // The Upcoming tab's text colour must reach a contrast ratio of at least 3 against the tab
        // bar's background colour.
        assertTrue(ColorUtils.calculateContrast(selected, ((ColorDrawable) main.findViewById(R.id.tabBar).getBackground()).getColor()) >= 3);
        assertFalse(Screens.visibleTexts(main).contains("Spring Rock Concert")); // not under "Upcoming"
        Screens.click(Screens.withText(main, "Completed"));
        Screens.withText(main, "Spring Rock Concert");
        assertFalse(Screens.visibleTexts(main).contains("Stand-up Comedy Club"));
    }

    @Test
    public void subEvents() throws Exception {
        Activity dates = openRecurringEvent(1); // "Dates"
        RecyclerView list = dates.findViewById(R.id.eventsListView);
        assertEquals(2, list.getAdapter().getItemCount()); // the server's two sub-events of 104
        View second = list.getChildAt(1);
        // A down and an up event at x 10, five pixels below the second row's top, make a tap on
        // that row dispatched through the recycler.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, second.getTop() + 5, 0));
        Screens.settle();
        Activity details = Screens.next();
        assertEquals(OrgEventDetailsActivity.class, details.getClass());
        // The second row is expected to open sub-event 1042, passed as the eventIds extra.
        assertEquals(1042L, details.getIntent().getLongExtra("eventIds", 0));
        Screens.withText(details, "0/8 ");
        Screens.withText(details, "Place");
    }

    @Test
    public void advertisementSettings() throws Exception {
        Activity details = open(Organiser.signIn(), "Stand-up Comedy Club");
        Screens.click(details.findViewById(R.id.advertisingSettingsButton));
        Activity settings = Screens.next();
        Screens.withText(settings, "2 / 2");
        Screens.click(settings.findViewById(R.id.enableLimitCheckBox));
        EditText amount = settings.findViewById(R.id.limitIsValueLabel);
        amount.setText("3"); // more than the event's two tickets: refused
        Screens.click(settings.findViewById(R.id.updateButton));
        assertFalse(settings.isFinishing());
        // The refused update leaves the server's advertising entry for 103 with no limit key.
        assertFalse(TestServer.start().state.advertising.get(103L).has("limit"));
        // With 1 of the event's 2 tickets, the hint reads 50%, since 1 / 2 = 0.5.
        amount.setText("1");
        Screens.withText(settings, "That is 50% of all tickets.");
        Screens.click(settings.findViewById(R.id.updateButton));
        assertTrue(settings.isFinishing());
        JSONObject limit = TestServer.start().state.advertising.get(103L).getJSONObject("limit");
        assertTrue(limit.getBoolean("enabled"));
        assertEquals(1, limit.getInt("limit"));
    }

    @Test
    public void proportionalLimitIsShownAndSavedWhole() throws Exception {
        // Seeds a proportional limit of 0.29 before the screen opens. The field must show it as
        // 29, and saving unchanged must write back 0.29, compared within 1e-9 to allow for
        // floating-point rounding.
        TestServer.start().state.advertising.put(103L, new JSONObject().put("limit", new JSONObject()
                .put("enabled", true).put("proportional", true).put("limit", 0).put("percentage", 0.29)));
        Activity details = open(Organiser.signIn(), "Stand-up Comedy Club");
        Screens.click(details.findViewById(R.id.advertisingSettingsButton));
        Activity settings = Screens.next();
        assertEquals("29", ((EditText) settings.findViewById(R.id.limitIsValueLabel)).getText().toString());
        Screens.click(settings.findViewById(R.id.updateButton));
        assertTrue(settings.isFinishing());
        assertEquals(0.29, TestServer.start().state.advertising.get(103L).getJSONObject("limit").getDouble("percentage"), 1e-9);
    }

}
