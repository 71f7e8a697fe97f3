package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.CreateEventActivity;
import com.quaravex.controllers.activities.OrgEventDetailsActivity;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;

/** J24: the new-event button opens the site's create page; the event made there opens in its details and is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class J24CreateEventTest {

    @Test
    public void createEvent() throws Exception {
        Activity main = Organiser.signIn();
        Screens.click(Screens.withText(main, "New event"));
        Activity create = Screens.next();
        assertEquals(CreateEventActivity.class, create.getClass());

        // Plays the browser, with the site on this machine: the sign-in in front of the page, then the organiser
        // names the event and submits the page's form, which lands on the new event's setup page.
        WebView web = Screens.find(create.getWindow().getDecorView(), WebView.class);
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed so that the sign-in response's Location header can be read
        // and checked.
        c.setInstanceFollowRedirects(false);
        URL page = new URL(c.getHeaderField("Location"));
        assertEquals("/en/e/new", page.getPath());
        // The page's path and query are replayed against the local test server, with the leading
        // slash dropped before it is appended to baseUrl.
        c = (HttpURLConnection) new URL(TestServer.start().baseUrl + page.getFile().substring(1)).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        // Asking for the output stream makes HttpURLConnection send a POST; reading the Location
        // header next is what sends the form.
        c.getOutputStream().write("name=Garden+Party".getBytes());
        // The setup path is joined to the scheme and host the app loaded, not to the test server,
        // so the WebView client sees a URL on its own site.
        String setup = page.getProtocol() + "://" + page.getHost() + c.getHeaderField("Location");
        // Reporting the visit as the WebView would after the form's redirect is what moves the app
        // on to the event's details.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, setup, false);
        Screens.settle();

        Activity details = Screens.next();
        assertEquals(OrgEventDetailsActivity.class, details.getClass());
        // Read as a single long despite the plural name; 0 when the extra is missing.
        long id = details.getIntent().getLongExtra("eventIds", 0);
        JSONObject made = TestServer.start().state.events.get(id);
        assertEquals("Garden Party", made.getString("name"));
        assertEquals(2, made.getLong("organizer_id"));

        // Back on the list, the organiser pulls it to refresh (the spinner's animation, which calls the listener, does not run here).
        View list = main.findViewById(R.id.activeEventsContainer);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list, "mListener")).onRefresh();
        Screens.settle();
        Screens.click(Screens.withText(main, "Drafts"));
        // Used as a check: the new event must be shown among the drafts after the refresh.
        Screens.withText(main, "Garden Party");
    }
}
