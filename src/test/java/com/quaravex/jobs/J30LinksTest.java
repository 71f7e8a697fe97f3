package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.quaravex.Screens;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.EventInfoActivity;
import com.quaravex.controllers.activities.WelcomeActivity;
import com.quaravex.repositories.ConfigRepo;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** J30: a link opens the app at the launcher, which hands it to the main screen: an event's share link opens the event (or says it can't be loaded), an order's link its tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class J30LinksTest {

    /** Opens the link as the system would, and returns the main screen it was handed to. */
    static Activity follow(String link) throws Exception {
        // A VIEW intent to the launcher, as the system sends for a link. setup runs it through
        // create, start and resume.
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Screens.settle();
        return Screens.next();
    }

    static String site(Activity main) {
        // The activity's field is private, so the name read here must match it.
        return ReflectionHelpers.<ConfigRepo>getField(main, "configRepo").getFullyLocalizedDomain();
    }

    @Test
    public void eventAndTicketsLinks() throws Exception {
        TestServer server = TestServer.start();
        Activity main = Screens.signInAsMember(Screens.launch());
        follow(server.state.events.get(101L).getString("sharing_url"));
        Activity event = Screens.next();
        assertEquals(EventInfoActivity.class, event.getClass());
        assertEquals(101, event.getIntent().getIntExtra("eventId", 0));
        Screens.waitForText(event, "Harbour Jazz Night");

        // The order must exist, or get() throws.
        JSONObject order = server.state.orders.values().stream().filter(o -> o.optLong("user_id") == 1 && o.optLong("event_id") == 101).findFirst().get();
        follow(site(main) + "orders/" + order.getLong("id") + "/payment");
        // An order's payment link opens its tickets.
        J10EventInfoTest.shows(Screens.next(), List.of("2 Tickets", "Harbour Jazz Night", "Standard"));

        follow(server.baseUrl + "s/99999"); // no such event: the screen says so and offers no buying
        event = Screens.next();
        Screens.waitForText(event, "Something went wrong.");
        assertFalse(Screens.visibleTexts(event).contains("Buy tickets"));
    }

    @Test
    public void eventLinkReadsOnTheOrganisersWhitePage() throws Exception {
        TestServer server = TestServer.start();
        Organiser.signIn();
        follow(server.state.events.get(101L).getString("sharing_url"));
        BaseActivity event = Screens.next();
        TextView name = Screens.waitForText(event, "Harbour Jazz Night");
        // The event's name must contrast at least 3:1 with the theme's main background.
        assertTrue(ColorUtils.calculateContrast(name.getCurrentTextColor(), event.theme().mainBackground().resolved) >= 3);
    }
}
