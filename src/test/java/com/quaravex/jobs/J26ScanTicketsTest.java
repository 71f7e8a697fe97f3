/*
 * Shared helpers and one test for door scanning. openTerminal walks from launch through
 * organiser-key sign-in, the event's country choice and the event dialog to the terminal screen.
 * openScanner picks a terminal name and confirms it. newlandScan sends the scanner broadcast and
 * returns the visible texts, and ticket reads a ticket from the server state. J26ScanRulesTest and
 * J27SearchAttendeesTest call these helpers, so changing their steps changes those tests too.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.server.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J26: the door staff signs in with the organiser key and scans a ticket on the Newland scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class J26ScanTicketsTest {

    /** From the launcher: organiser key, country, the event, "Scan tickets": the terminal screen. */
    public static Activity openTerminal(String eventName) throws Exception {
        Activity welcome = Screens.launch();
        Screens.click(Screens.withText(welcome, "Sign in with organiser key"));
        ((EditText) welcome.findViewById(R.id.txtedit_frag_signin_botsheet_orgkey)).setText("ORGKEY-2042");
        Screens.click(welcome.findViewById(R.id.btn_frag_signin_botsheet_signin));
        // The first screen started after sign-in is taken and dropped. The main screen is the one
        // taken after the pass.
        Screens.next();
        Screens.pass(2);
        Activity main = Screens.next();
        Screens.pass(2);
        View item = Screens.withText(main, eventName);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        Screens.click(item);
        Activity country = Screens.next();
        ((ListView) country.findViewById(R.id.listViewCountries)).performItemClick(null, 0, 0);
        country.onBackPressed();
        Screens.returnResult(country, main);
        Screens.click(item);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Screens.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity terminalScreen = Screens.next();
        Screens.pass(2);
        return terminalScreen;
    }

    /** Picks the terminal among the names the event's tickets know and confirms: the scanner, once its tickets are downloaded. */
    public static Activity openScanner(Activity terminalScreen, String terminal) throws Exception {
        Screens.click(terminalScreen.findViewById(R.id.select_terminal_name_layout));
        ListView names = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Every item whose text equals the name is clicked. If none matches, no item is clicked
        // before the confirm.
        for (int i = 0; i < names.getCount(); i++) if (terminal.equals(names.getItemAtPosition(i).toString())) names.performItemClick(null, i, i);
        Screens.settle();
        Screens.click(terminalScreen.findViewById(R.id.buttonConfirmTerminal));
        Activity scanner = Screens.next();
        Screens.pass(2);
        return scanner;
    }

    /** The server's ticket of an event's n-th barcode. */
    public static JSONObject ticket(long eventId, int n) throws Exception {
        // n counts down over this event's tickets only, in the map's iteration order, so n is
        // 0-based. For example, n = 1 skips the first match and returns the second. No match
        // throws AssertionError.
        for (JSONObject t : TestServer.start().state.tickets.values()) if (t.getLong("event_id") == eventId && n-- == 0) return t;
        throw new AssertionError("no ticket");
    }

    public static String newlandScan(Activity scanner, String code) throws InterruptedException {
        // The broadcast carries the code in the SCAN_BARCODE1 extra and goes through the
        // application context. Settling lets the receiver update the screen before the texts are
        // read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", code));
        Screens.settle();
        return String.join(" ", Screens.visibleTexts(scanner));
    }

    @Test
    public void admitsATicketScannedOnTheNewlandScanner() throws Exception {
        Activity scanner = openScanner(openTerminal("Harbour Jazz Night"), "Door 1");
        assertTrue(Screens.visibleTexts(scanner).containsAll(java.util.List.of("Harbour Jazz Night", "Door 1")));
        String code = ticket(101, 0).getString("barcode");

        String shown = newlandScan(scanner, code);
        assertTrue(shown, shown.contains("Access granted") && shown.contains(code) && shown.contains("Mia Jensen"));
        // After pass(2), the server ticket must be scanned, in entrance mode, on Door 1.
        Screens.pass(2);
        JSONObject t = ticket(101, 0);
        assertTrue(t.getBoolean("scanned"));
        assertEquals("entrance", t.getString("mode"));
        assertEquals("Door 1", t.getString("scanned_on_terminal"));
    }
}
