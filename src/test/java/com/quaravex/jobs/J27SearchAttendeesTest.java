/*
 * Opens the guest list from the scanner, filters it by query text, then checks one attendee in
 * through the ticket switch and its confirm dialog. The check-in is verified in three places: the
 * row's mode label, the local Realm ScanTicket and the server's ticket. A second touch asks to
 * scan the same ticket out. That request is denied, leaving the mode at entrance and the switch
 * on.
 */
package com.quaravex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;

import com.quaravex.R;
import com.quaravex.Screens;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.server.TestServer;

import io.realm.Realm;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J27: from the scanner, the guest list finds an attendee by name among the event's local scan tickets;
 *  touching a ticket's switch and confirming checks it in, on the server too after the sync. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class J27SearchAttendeesTest {

    /** A finger's touch on the ticket's switch: the dialog it opens. */
    private static AlertDialog touch(View view) throws InterruptedException {
        // Down and up at the same point share one down time and are 50 ms apart, forming a tap.
        // The point 1,1 lies inside the view. The method returns the latest dialog, which is an
        // older one if the tap opened none.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void findsAttendeesByNameAndChecksOneIn() throws Exception {
        Activity scanner = J26ScanTicketsTest.openScanner(J26ScanTicketsTest.openTerminal("Harbour Jazz Night"), "Door 1");
        Screens.click(scanner.findViewById(R.id.buttonsearch));
        Activity search = Screens.next();
        SearchView field = Screens.find(search.getWindow().getDecorView(), SearchView.class);
        // The query walk must match an email address while the member's name is filtered out.
        field.setQuery("walk", false);
        Screens.settle();
        assertTrue(Screens.visibleTexts(search).toString(), String.join(" ", Screens.visibleTexts(search)).contains("walk-in@example.com"));
        assertFalse(Screens.visibleTexts(search).contains("Mia Jensen"));

        field.setQuery("Mia", false);
        Screens.settle();
        assertTrue(Screens.visibleTexts(search).contains("Mia Jensen"));

        // Opening the attendee's row reveals the switch. Its parent row gives the barcode text
        // used to find the ticket afterwards.
        Screens.clickRow(Screens.withText(search, "Mia Jensen"));
        View row = (View) search.findViewById(R.id.swtch_TicketScan).getParent();
        String code = ((TextView) row.findViewById(R.id.txt_TicketId)).getText().toString();

        AlertDialog ask = touch(row.findViewById(R.id.swtch_TicketScan));
        assertEquals("Scan in Mia Jensen (Standard)?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.pass(2);
        // After the check-in, the row is found again by its code rather than reusing the earlier
        // view.
        row = (View) Screens.withText(search, code).getParent();
        assertEquals("Checked in", ((TextView) row.findViewById(R.id.txt_TicketMode)).getText().toString());
        assertEquals("entrance", Realm.getDefaultInstance().where(ScanTicket.class).equalTo("barcode", code).findFirst().getMode());
        JSONObject t = null;
        // If several tickets share the barcode, the last one wins. t stays null if none matches.
        for (JSONObject each : TestServer.start().state.tickets.values()) if (code.equals(each.getString("barcode"))) t = each;
        assertTrue(t.getBoolean("scanned"));
        assertEquals("entrance", t.getString("mode"));

        // Standard tickets may not leave at "Door 1": the switch asks to scan out and is denied
        AlertDialog denied = touch(row.findViewById(R.id.swtch_TicketScan));
        assertTrue(((TextView) denied.findViewById(android.R.id.message)).getText().toString().contains("Standard tickets are not allowed at Door 1."));
        // Confirming the denial must leave the local mode at entrance and the switch still
        // checked.
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.pass(2);
        assertEquals("entrance", Realm.getDefaultInstance().where(ScanTicket.class).equalTo("barcode", code).findFirst().getMode());
        assertTrue(((SwitchCompat) row.findViewById(R.id.swtch_TicketScan)).isChecked());
    }
}
