/*
 * Checks scan rules on one scanner screen through two input paths: a decode message posted to the
 * camera view, and the broadcast path from J26ScanTicketsTest. It covers a repeat scan, an unknown
 * code, scan-out refusals, and an offline scan that reaches the server only after reconnecting. It
 * then checks the Back door terminal's rules on a second scanner. Tickets a, b and c are the first
 * three barcodes of event 101.
 */
package com.quaravex.jobs;

import static com.quaravex.jobs.J26ScanTicketsTest.newlandScan;
import static com.quaravex.jobs.J26ScanTicketsTest.ticket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.quaravex.R;
import com.quaravex.Screens;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** J26 rules: the camera's decode result and the Newland broadcast meet the same checks (Standard tickets may not enter at
 *  "Back door" nor leave at "Door 1"); scans made offline reach the server once back online. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class J26ScanRulesTest {

    /**
     * Reads the view's private resultHandler by reflection and posts the library's
     * decode-succeeded message with a QR result carrying the code, so no camera frames are
     * involved. It returns all visible texts joined by spaces so callers can use contains.
     */
    private static String cameraScan(Activity scanner, String code) throws Exception {
        BarcodeView view = ((CompoundBarcodeView) scanner.findViewById(R.id.barcode_scanner)).getBarcodeView();
        Field f = BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        ((Handler) f.get(view)).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        Screens.settle();
        return String.join(" ", Screens.visibleTexts(scanner));
    }

    @Test
    public void scanRules() throws Exception {
        // The device model is set before any screen opens, so the app reads it from the start.
        ShadowBuild.setModel("NLS-MT90");
        Activity terminal = J26ScanTicketsTest.openTerminal("Harbour Jazz Night");
        Activity scanner = J26ScanTicketsTest.openScanner(terminal, "Door 1");
        String a = ticket(101, 0).getString("barcode"), b = ticket(101, 1).getString("barcode"), c = ticket(101, 2).getString("barcode");

        assertTrue(cameraScan(scanner, a).contains("Access granted"));
        String again = newlandScan(scanner, a);
        // A non-breaking space sits between Scanned by: and the terminal name, so a plain space
        // would not match.
        assertTrue(again, again.contains("Ticket already scanned") && again.contains("Scanned by:\u00a0Door 1"));
        assertTrue(cameraScan(scanner, "123456789").contains("Ticket not found"));

        Screens.click(scanner.findViewById(R.id.scanOut));
        assertTrue(newlandScan(scanner, b).contains("This ticket cannot be scanned out"));
        // Ticket a has already entered, and scanning it out at Door 1 is refused by the
        // Standard-ticket rule.
        assertTrue(cameraScan(scanner, a).contains("Standard tickets are not allowed at Door 1."));
        Screens.click(scanner.findViewById(R.id.scanIn));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty network capabilities make the active network look unconnected. The scan is still
        // granted on the device, but after pass(11) the offline icon shows and the server ticket
        // stays unscanned.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertTrue(newlandScan(scanner, b).contains("Access granted"));
        Screens.pass(11);
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.scanner_offline_icon).getVisibility());
        assertFalse(ticket(101, 1).getBoolean("scanned"));
        // Once connected again, another pass(11) lets the held scan reach the server.
        Screens.connectNetwork();
        Screens.pass(11);
        assertTrue(ticket(101, 1).getBoolean("scanned"));

        scanner.onBackPressed();
        // performDestroy is called directly so the first scanner is torn down before a second one
        // opens for Back door.
        ReflectionHelpers.callInstanceMethod(scanner, "performDestroy");
        scanner = J26ScanTicketsTest.openScanner(terminal, "Back door");
        assertTrue(newlandScan(scanner, c).contains("Standard tickets are not allowed at Back door."));
        Screens.click(scanner.findViewById(R.id.scanOut));
        assertTrue(newlandScan(scanner, a).contains("Access granted"));
        Screens.pass(2);
        assertEquals("exit", ticket(101, 0).getString("mode"));
        assertEquals("Back door", ticket(101, 0).getString("scanned_on_terminal"));
        // Ticket c was refused at Back door, so the server keeps it unscanned.
        assertFalse(ticket(101, 2).getBoolean("scanned"));
    }
}
