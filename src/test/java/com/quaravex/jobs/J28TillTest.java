/*
 * Box-office till tests. One sells two tickets for cash and refunds them from the order list. The
 * other checks that confirming the terminal name with a hardware Enter starts exactly one till
 * screen. openTerminal reuses J22OrgEventsTest.open to reach the event's details and picks the
 * sell option. The sale test reads orders and tickets from the server state to check what the sale
 * created.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.controllers.activities.TillActivity;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J28 box-office till and orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class J28TillTest {
    /** The organiser picks "sell tickets" for the jazz night: the screen asking for the terminal's name. */
    private static Activity openTerminal() throws Exception {
        Activity details = J22OrgEventsTest.open(Organiser.signIn(), "Harbour Jazz Night");
        Screens.click(details.findViewById(R.id.textScanTickets));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // sell tickets
        Screens.settle();
        return Screens.next();
    }

    @Test
    public void saleOfTwoTicketsListedAndRefunded() throws Exception {
        Activity terminal = openTerminal();
        ((EditText) terminal.findViewById(R.id.editTextTerminal)).setText("Door 2");
        Screens.click(terminal.findViewById(R.id.buttonConfirmTerminal));
        Activity till = Screens.next();
        Screens.click(till.findViewById(R.id.buttonToRegister)); // nothing in the basket: refused
        // Dismissing the refusal dialog means later latest-dialog reads reach the order's dialogs.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ListView types = till.findViewById(R.id.listTicketTypes);
        // Two taps on the first ticket type's add button put two tickets in the basket, and the
        // total must read 315.00 DKK.
        Screens.click(types.getChildAt(0).findViewById(R.id.buttonAdd));
        Screens.click(types.getChildAt(0).findViewById(R.id.buttonAdd));
        Screens.withText(till, "Total 315.00 DKK");
        Screens.click(till.findViewById(R.id.buttonToRegister));
        Screens.click(till.findViewById(R.id.buttonCash));
        ((EditText) till.findViewById(R.id.emailEditText)).setText("guest@example.com");
        Screens.click(till.findViewById(R.id.buttonAcceptOrder));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // enter now
        Screens.settle();
        JSONObject order = null;
        // The order is found by terminal name Door 2. The last match wins, and order stays null if
        // none matches.
        for (JSONObject o : TestServer.start().state.orders.values()) if ("Door 2".equals(o.optString("terminal_name"))) order = o;
        assertEquals(101, order.getLong("event_id"));
        assertEquals("guest@example.com", order.optString("email"));
        int tickets = 0;
        // Tickets are linked to the order by order id, and exactly two are expected.
        for (JSONObject t : TestServer.start().state.tickets.values()) if (t.getLong("order_id") == order.getLong("id")) tickets++;
        assertEquals(2, tickets);
        till = Screens.next(); // the till starts afresh
        Screens.click(till.findViewById(R.id.button_orders));
        ListView orders = till.findViewById(R.id.till_orders_listview);
        Screens.withText(till, "guest@example.com");
        Screens.withText(till, "Door 2");
        // The last row of the order list is clicked, and the test expects it to be this sale's
        // order.
        orders.performItemClick(orders.getChildAt(orders.getCount() - 1), orders.getCount() - 1, 0);
        Screens.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // refund
        Screens.settle();
        // The refund prompt must name the order id and a refund of DKK 300.00, matched as the
        // exact message.
        assertEquals("Refund order " + order.getLong("id") + "? Amount to refund: DKK 300.00", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // confirm
        Screens.settle();
        assertTrue(order.getBoolean("refunded"));
        assertEquals("Refund completed", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void hardwareEnterOnTheTerminalNameOpensOneTill() throws Exception {
        Activity terminal = openTerminal();
        EditText name = terminal.findViewById(R.id.editTextTerminal);
        name.setText("Door 3");
        while (Shadows.shadowOf(terminal).getNextStartedActivity() != null) ; // the screens started on the way here
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        assertEquals(TillActivity.class.getName(), Shadows.shadowOf(terminal).getNextStartedActivity().getComponent().getClassName());
        // A second read must return null, meaning the key down and up together started one till,
        // not two.
        assertNull(Shadows.shadowOf(terminal).getNextStartedActivity());
    }
}
