/*
 * Transfers one of the member's two tickets for an event through the transfer dialog. An invalid
 * email is refused without touching the server, while a valid one moves only the shown ticket to
 * another user, and the ticket screen then drops to one ticket.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.Activity;
import android.widget.TextView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.server.TestServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class J13TransferTest {
    @Test
    public void transferOneTicketByEmail() throws Exception {
        TestServer server = TestServer.start();
        Activity tickets = J12TicketsTest.openTickets(Screens.signInAsMember(Screens.launch()), "Harbour Jazz Night");
        J10EventInfoTest.tap(tickets, "Transfer tickets");
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView email = dialog.findViewById(R.id.transfer_emailField);
        ((TextView) dialog.findViewById(R.id.transfer_nameField)).setText("Jonas Berg");
        // Has no dot after the domain, so the dialog rejects it.
        email.setText("jonas@example");
        Screens.click(dialog.findViewById(R.id.transfer_confirm));
        assertEquals("Please enter a valid email address.", email.getError().toString());
        // Ticket 10002 still belongs to holder 1 after the refusal.
        assertEquals(1L, server.state.tickets.get(10002L).getLong("holder_id"));

        email.setText("jonas@example.com");
        Screens.click(dialog.findViewById(R.id.transfer_confirm));
        assertEquals(3L, server.state.tickets.get(10002L).getLong("holder_id"));
        // Only one ticket moves: 10003 stays with holder 1.
        assertEquals(1L, server.state.tickets.get(10003L).getLong("holder_id"));
        J10EventInfoTest.shows(tickets, List.of("1 Tickets", "1 / 1"));
    }
}
