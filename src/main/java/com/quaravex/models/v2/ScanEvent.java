/*
 * Realm-stored record of an event's scan sync state, plus a builder for the upload body of a batch
 * of scanned tickets. parseScanEvent turns a sync response into a record stamped with the current
 * time. getUploadJSONV2 reads the ScanTicket rows tagged with a batch number from the default
 * Realm and wraps them in a JSON "data" array.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanEvent extends RealmObject {

    private long eventId;
    private long version;
    private boolean syncAgain;
    private int changesLastTime;
    private Date lastSyncDate;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isSyncAgain() {
        return syncAgain;
    }

    public void setSyncAgain(boolean syncAgain) {
        this.syncAgain = syncAgain;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public int getChangesLastTime() {
        return changesLastTime;
    }

    public void setChangesLastTime(int changesLastTime) {
        this.changesLastTime = changesLastTime;
    }

    /**
     * "version" and "sync_again" are required. lastSyncDate is the local time of parsing, not a
     * value from the response, and changesLasTime is copied as given.
     */
    public static ScanEvent parseScanEvent(JSONObject scanEventObject, long eventId, int changesLasTime) throws JSONException {
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setEventId(eventId);
        scanEvent.setLastSyncDate(new Date());
        scanEvent.setVersion(scanEventObject.getLong("version"));
        scanEvent.setSyncAgain(scanEventObject.getBoolean("sync_again"));
        scanEvent.setChangesLastTime(changesLasTime);
        return scanEvent;
    }

    /**
     * Only tickets whose syncBatchNo equals currentSyncBatchNo are included, and an empty batch
     * yields {"data":[]}. Each element carries a type, the barcode as its id, and an attributes
     * object with the scan details and a fixed vendor string.
     */
    public static JSONObject getUploadJSONV2(int currentSyncBatchNo, int scanMode ) throws JSONException {
        Realm realm = Realm.getDefaultInstance();

        JSONArray barcodeJSONArr = new JSONArray();
        RealmResults<ScanTicket> uploadTickets =  realm.where(ScanTicket.class).equalTo("syncBatchNo", currentSyncBatchNo).findAll();
        for (ScanTicket scanTicket : uploadTickets) {
            JSONObject scanTicketJSONObject = new JSONObject();
            scanTicketJSONObject.put("type", "api_v2_scanner_barcodes");
            scanTicketJSONObject.put("id", scanTicket.getBarcode());

            JSONObject attributes = new JSONObject();
            attributes.put("vendor", "billetto");
            attributes.put("event_id", scanTicket.getEvent_id());
            attributes.put("scanned_on_terminal", scanTicket.getScanned_on_terminal());
            attributes.put("scanned_at", Formatter.dateToString(scanTicket.getScanned_at()));
            attributes.put("scanned", scanTicket.isScanned());
            attributes.put("uuid", scanTicket.getUuid());
            attributes.put("mode", scanTicket.getMode());
            scanTicketJSONObject.put("attributes", attributes);
            barcodeJSONArr.put(scanTicketJSONObject);
        }

        JSONObject mainJSONObject = new JSONObject();
        mainJSONObject.put("data", barcodeJSONArr);
        return mainJSONObject;
    }
}
