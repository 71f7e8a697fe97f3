/*
 * Wraps one Google Analytics Tracker given at construction and sends screen views and events
 * through it, also reading the client id and setting the campaign source. The public string
 * constants are names and messages for callers to pass in; none of the methods here uses them.
 */
package com.quaravex.logging;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class EventLogger {

    public static final String BARCODE_SCANNED = "barcodeScanned";

    public static final String TICKET_NOT_SCANNED_IN = "Ticket not scanned in";
    public static final String BARCODE_IS_REVOKED = "Barcode is revoked";
    public static final String UI_CONTENT = "uiContent";

    public static final String BARCODE_HARD_SCANNED = "Barcode hardscanned";
    public static final String BARCODE_SCAN_IN_COMPLETE = "Barcode scan-in complete";
    public static final String BARCODE_SCAN_OUT_COMPLETE = "Barcode scan-out complete";
    public static final String BARCODE_ALREADY_SCANNED = "Barcode already scanned";
    public static final String BARCODE_NOT_FOUND = "Barcode not found";
    public static final String TERMINAL_CONSTRAINT_ON_TICKET = "Terminal constraint triggered";
    public static final String POST_ORGANISER_QUEST_FAILED = "Failed to push first-time organiser questionnaire answers";

    private Tracker googleAnalyticsTracker;

    public EventLogger(Tracker googleAnalyticsTracker) {
        this.googleAnalyticsTracker = googleAnalyticsTracker;
    }

    public String getTrackerClientId() {
        // "&cid" is the measurement protocol's client id parameter, read from the tracker's stored
        // values.
        return googleAnalyticsTracker.get("&cid");
    }

    public void setSource(String source) {
        // Values set on the tracker apply to every later hit it sends, so this campaign source
        // stays until it is set again.
        googleAnalyticsTracker.set("&cs", source);
    }

    public void logScreenView(String name) {
        // The screen name is stored on the tracker before sending, so hits sent afterwards also
        // carry it until another name replaces it.
        googleAnalyticsTracker.setScreenName(name);
        googleAnalyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void logEvent(String category, String action, String label, long value) {
        // All four parts go into one event hit; value is a primitive long, so callers with no
        // numeric value still have to pass one.
        googleAnalyticsTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
    }
}
