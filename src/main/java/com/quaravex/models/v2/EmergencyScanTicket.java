/*
 * Records one scan as a Realm object: a random UUID, the barcode, terminal name, scan time, event
 * id, an entrance or exit mode and a dirty flag. parseEmergencyScanTicket builds it from values
 * the caller supplies rather than from JSON, stamping the current time.
 */
package com.quaravex.models.v2;

import io.realm.RealmObject;

import java.util.Date;
import java.util.UUID;

public class EmergencyScanTicket extends RealmObject {

    private String uuid;

    private String barcode;

    private String scanned_on_terminal;

    private Date scanned_at;

    private long event_id;

    private String mode;

    /**
     * Starts true for each record built by parseEmergencyScanTicket; setDirty is the only way to
     * change it.
     */
    private boolean isDirty;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getScanned_on_terminal() {
        return scanned_on_terminal;
    }

    public void setScanned_on_terminal(String scanned_on_terminal) {
        this.scanned_on_terminal = scanned_on_terminal;
    }

    public Date getScanned_at() {
        return scanned_at;
    }

    public void setScanned_at(Date scanned_at) {
        this.scanned_at = scanned_at;
    }

    public long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    /**
     * Scan type 6 gives mode "entrance" and any other number gives "exit". eventId must not be
     * null, since setEvent_id unboxes it into a long and would throw NullPointerException.
     */
    public static EmergencyScanTicket parseEmergencyScanTicket(String barcode, String terminalName, int scanType, Long eventId) {
        EmergencyScanTicket emergencyScanTicket = new EmergencyScanTicket();
        emergencyScanTicket.setUuid(UUID.randomUUID().toString());
        emergencyScanTicket.setBarcode(barcode);
        emergencyScanTicket.setScanned_on_terminal(terminalName);
        emergencyScanTicket.setScanned_at(new Date());
        emergencyScanTicket.setEvent_id(eventId);
        if (scanType == 6)
            emergencyScanTicket.setMode("entrance");
        else
            emergencyScanTicket.setMode("exit");
        emergencyScanTicket.setDirty(true);

        return emergencyScanTicket;
    }
}
