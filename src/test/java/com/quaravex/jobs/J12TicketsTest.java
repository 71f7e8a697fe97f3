/*
 * Checks the main screen's tickets tab and what opens from it. The tab lists the member's events
 * with ticket counts, and each event name's colour must be readable on the theme background.
 * Opening an event shows a pager of its tickets, and tapping the QR code opens a fullscreen
 * barcode that must match a ticket the server holds. openTickets is shared with the transfer test.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.BaseActivity;
import com.quaravex.controllers.activities.FullscreenBarcode;
import com.quaravex.server.TestServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class J12TicketsTest {
    /** Taps the event's row in the tickets tab and returns the screen of its tickets. */
    static Activity openTickets(Activity main, String event) throws Exception {
        // The search is limited to the tickets list, so the same event name elsewhere on the main
        // screen is not matched.
        Screens.clickRow(J10EventInfoTest.shown(main.findViewById(R.id.listView_tickets), event));
        return Screens.next();
    }

    @Test
    public void ticketsTabTicketAndBarcode() throws Exception {
        TestServer server = TestServer.start();
        Activity main = Screens.signInAsMember(Screens.launch());
        J10EventInfoTest.shows(main, List.of("Harbour Jazz Night", "Standard", "2 x", "Tickets",
                "Tickets bought with mia@example.com show up here. Missing one? Tap here to refresh."));
        int name = ((TextView) J10EventInfoTest.shown(main.findViewById(R.id.listView_tickets), "Harbour Jazz Night")).getCurrentTextColor();
        // calculateContrast gives a ratio from 1 to 21 and throws if the background is not opaque;
        // 3 is the lowest ratio accepted here.
        assertTrue(ColorUtils.calculateContrast(name, ((BaseActivity) main).theme().mainBackground().resolved) >= 3);
        Activity tickets = openTickets(main, "Harbour Jazz Night");
        // 1 / 2 is the pager's position among the event's two tickets.
        J10EventInfoTest.shows(tickets, List.of("2 Tickets", "1 / 2", "Harbour Jazz Night", "Kajgade 4, 1050 Copenhagen", "Standard"));

        Screens.click(tickets.findViewById(R.id.barcode_qr_layout));
        Activity barcode = Screens.next();
        assertTrue(barcode instanceof FullscreenBarcode);
        String code = barcode.getIntent().getStringExtra("barcode");
        J10EventInfoTest.shows(barcode, List.of(code));
        // get throws if no server ticket has the shown barcode.
        JSONObject ticket = server.state.tickets.values().stream().filter(t -> t.optString("barcode").equals(code)).findFirst().get();
        assertEquals(101L, ticket.getLong("event_id"));
        assertEquals(1L, ticket.getLong("holder_id"));
    }
}
