/*
 * Realm-stored model of one scannable event ticket, built from API JSON and tracked through
 * entrance and exit scans and a batched sync. parseScanTicket creates the base ticket from a
 * ticket object. addIncludedTicketData and addTicketHolderData then fill seat, order, holder and
 * email fields from related objects, each mutating and returning the same instance. Scans made on
 * the device are flagged dirty and tagged with a sync batch number, which getBiggestCurrentBatchNo
 * and undirtyTickets read and clear in the default Realm. Per-terminal blacklists are kept as
 * single strings joined with BLACKLIST_SEPARATOR.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanTicket extends RealmObject {

    /**
     * Values of the mode field; canBeScannedOut compares the stored mode only against
     * MODE_ENTRANCE.
     */
    public static final String MODE_EXIT = "exit";
    public static final String MODE_ENTRANCE = "entrance";
    /**
     * Joins terminal names into one stored string, e.g. ["A","B"] becomes "A<;>B"; readers must
     * split on this exact three-character string.
     */
    public static final String BLACKLIST_SEPARATOR = "<;>";

    /**
     * ScanTicketHolder.setTheSearchString queries tickets by this value against a holder's
     * compound id; parseScanTicket does not set it.
     */
    private String ticketHolderId;
    private long ticket_id;
    private String uuid;
    /**
     * Parsed tickets hold the JSON "id" here, while getDirtyScanOutTicket stores the uuid argument
     * instead.
     */
    private String barcode;
    private boolean revoked;
    private boolean scanned;
    private boolean isExit;
    private Date scanned_at;
    /**
     * Direction of the last scan; together with scanned it decides canBeScannedOut.
     */
    private String mode;
    private String scanned_on_terminal;
    private String ticket_holder;
    private long ticket_type_id;
    /**
     * True for scans recorded locally; undirtyTickets clears it for a whole sync batch at once.
     */
    private boolean isDirty;
    private long holder_id;
    private String ticket_type_name;
    /**
     * Batch tag read by the max query in getBiggestCurrentBatchNo and the equality query in
     * undirtyTickets.
     */
    private long syncBatchNo;
    private String ticket_holder_email;
    private boolean isOpen;
    private long order_id;
    private String seat_label;
    private String seat_category;
    private long event_id;
    /**
     * Terminal names joined with BLACKLIST_SEPARATOR; parseScanTicket stores "" when the list is
     * absent or empty, never null.
     */
    private String entranceBlacklist;
    private String exitBlacklist;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTicketHolderId() {
        return ticketHolderId;
    }

    public void setTicketHolderId(String ticketHolderId) {
        this.ticketHolderId = ticketHolderId;
    }

    public long getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(long ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public long getHolder_id() {
        return holder_id;
    }

    public void setHolder_id(long holder_id) {
        this.holder_id = holder_id;
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    public boolean isScanned() {
        return scanned;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public Date getScanned_at() {
        return scanned_at;
    }

    public void setScanned_at(Date scanned_at) {
        this.scanned_at = scanned_at;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getScanned_on_terminal() {
        return scanned_on_terminal;
    }

    public void setScanned_on_terminal(String scanned_on_terminal) {
        this.scanned_on_terminal = scanned_on_terminal;
    }

    public String getTicket_holder() {
        return ticket_holder;
    }

    public void setTicket_holder(String ticket_holder) {
        this.ticket_holder = ticket_holder;
    }

    public long getTicket_type_id() {
        return ticket_type_id;
    }

    public void setTicket_type_id(long ticket_type_id) {
        this.ticket_type_id = ticket_type_id;
    }

    public String getTicket_type_name() {
        return ticket_type_name;
    }

    public void setTicket_type_name(String ticket_type_name) {
        this.ticket_type_name = ticket_type_name;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    public long getSyncBatchNo() {
        return syncBatchNo;
    }

    public void setSyncBatchNo(long syncBatchNo) {
        this.syncBatchNo = syncBatchNo;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTicket_holder_email() {
        return ticket_holder_email;
    }

    public void setTicket_holder_email(String ticket_holder_email) {
        this.ticket_holder_email = ticket_holder_email;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getSeat_label() {
        return seat_label;
    }

    public void setSeat_label(String seat_label) {
        this.seat_label = seat_label;
    }

    public String getSeat_category() {
        return seat_category;
    }

    public void setSeat_category(String seat_category) {
        this.seat_category = seat_category;
    }

    public long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public String getEntranceBlacklist() {
        return entranceBlacklist;
    }

    public void setEntranceBlacklist(String entranceBlacklist) {
        this.entranceBlacklist = entranceBlacklist;
    }

    public String getExitBlacklist() {
        return exitBlacklist;
    }

    public void setExitBlacklist(String exitBlacklist) {
        this.exitBlacklist = exitBlacklist;
    }

    /**
     * Builds an unsaved ticket from one ticket object after Utils.simplifyJson. The keys uuid, id,
     * event_id, revoked, scanned, ticket_type_name and access_rules are read unguarded and throw
     * JSONException if missing, while keys checked with Utils.isOkJson are simply left unset when
     * absent.
     */
    public static ScanTicket parseScanTicket(JSONObject json) throws JSONException, ParseException {

        json = Utils.simplifyJson(json);
        ScanTicket ticket = new ScanTicket();
        ticket.setUuid(json.getString("uuid"));
        // The barcode is taken from the JSON "id" value, not from uuid.
        ticket.setBarcode(""+json.getString("id"));
        ticket.setEvent_id(json.getLong("event_id"));
        ticket.setRevoked(json.getBoolean("revoked"));
        ticket.setScanned(json.getBoolean("scanned"));
        if (Utils.isOkJson("scanned_at", json))
            ticket.setScanned_at(Formatter.stringFromApiToDate(json.getString("scanned_at"),true));
        if (Utils.isOkJson("mode", json))
            ticket.setMode(json.getString("mode"));
        if (Utils.isOkJson("scanned_on_terminal", json))
            ticket.setScanned_on_terminal(json.getString("scanned_on_terminal"));
        if (Utils.isOkJson("ticket_holder", json))
            ticket.setTicket_holder(json.getString("ticket_holder"));

        // A missing or empty holder name is replaced by the literal "orgAttendanceNoName", so a
        // parsed ticket never has a null or empty name.
        if(ticket.getTicket_holder() == null || ticket.getTicket_holder().equals(""))
            ticket.setTicket_holder("orgAttendanceNoName");

        // When ticket_type_id is absent, the ticket type defaults to 1 rather than 0.
        if(Utils.isOkJson("ticket_type_id", json)) {

            ticket.setTicket_type_id(json.getLong("ticket_type_id"));
        }
        else ticket.setTicket_type_id(1);
        ticket.setTicket_type_name(json.getString("ticket_type_name"));
        // The ticket number arrives as a string; a non-numeric value throws NumberFormatException.
        if (Utils.isOkJson("ticket", json))
            ticket.setTicket_id(Long.parseLong(json.getString("ticket")));

        // access_rules is mandatory; only the two lists inside it are optional.
        JSONObject accessRules = json.getJSONObject("access_rules");
        if(Utils.isOkJson("entrance_not_allowed_on_terminals", accessRules)) {
            JSONArray entranceBlacklist = accessRules.getJSONArray("entrance_not_allowed_on_terminals");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < entranceBlacklist.length(); i++) {
                // Every element is appended through its string form followed by the separator, so
                // ["T1","T2"] first builds "T1<;>T2<;>".
                sb.append(entranceBlacklist.get(i)).append(BLACKLIST_SEPARATOR);
            }
            // Strips the trailing separator. An empty JSON array leaves sb empty and is stored as
            // an empty string.
            ticket.setEntranceBlacklist(sb.length() == 0 ? "" : sb.substring(0, sb.length() - BLACKLIST_SEPARATOR.length()));
        } else {
            // An absent key is stored the same way as an empty array, as "".
            ticket.setEntranceBlacklist("");
        }

        // Built the same way as the entrance list, with trailing-separator removal.
        if(Utils.isOkJson("exit_not_allowed_on_terminals", accessRules)) {
            JSONArray exitBlacklist = accessRules.getJSONArray("exit_not_allowed_on_terminals");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < exitBlacklist.length(); i++) {
                sb.append(exitBlacklist.get(i)).append(BLACKLIST_SEPARATOR);
            }
            ticket.setExitBlacklist(sb.length() == 0 ? "" : sb.substring(0, sb.length() - BLACKLIST_SEPARATOR.length()));
        } else {
            ticket.setExitBlacklist("");
        }

        return ticket;
    }

    /**
     * Adds seat and order data from an included ticket object to an existing ticket and returns
     * that same instance. order and holder arrive as strings and are parsed to long, which throws
     * NumberFormatException on non-numeric text.
     */
    public static ScanTicket addIncludedTicketData(JSONObject json, ScanTicket ticket) throws JSONException {
        json = Utils.simplifyJson(json);
        if (Utils.isOkJson("seat_category", json))
            ticket.setSeat_category(json.getString("seat_category"));
        if (Utils.isOkJson("seat_label", json))
            ticket.setSeat_label(json.getString("seat_label"));
        if (Utils.isOkJson("order", json))
            ticket.setOrder_id(Long.parseLong(json.getString("order")));
        if (Utils.isOkJson("holder", json))
            ticket.setHolder_id(Long.parseLong(json.getString("holder")));
        return ticket;
    }

    /**
     * Copies the holder's email from a holder object onto the ticket when the email is present,
     * and returns the same instance.
     */
    public static ScanTicket addTicketHolderData(JSONObject json, ScanTicket ticket) throws JSONException {
        json = Utils.simplifyJson(json);
        if (Utils.isOkJson("email", json))
            ticket.setTicket_holder_email(json.getString("email"));
        return ticket;
    }

    /**
     * Builds an unsaved, dirty ticket for a scan made now. The barcode is set from the uuid
     * argument, and mode is left null.
     */
    public static ScanTicket getDirtyScanOutTicket(String uuid, long eventId, String terminalName) {
        ScanTicket outTicket = new ScanTicket();
        outTicket.setBarcode(uuid);
        outTicket.setEvent_id(eventId);
        outTicket.setScanned_on_terminal(terminalName);
        outTicket.setDirty(true);
        outTicket.setScanned_at(new Date());
        outTicket.setScanned(true);
        return outTicket;
    }

    /**
     * Returns the highest syncBatchNo over all stored tickets, or 0 when there are none because
     * max returns null on empty results. The value is narrowed to int.
     */
    public static int getBiggestCurrentBatchNo() {
        Realm r = Realm.getDefaultInstance();

        RealmResults<ScanTicket> allScanTickets = r.where(ScanTicket.class).findAll();

        Number maxNo = allScanTickets.max("syncBatchNo");
        int max = maxNo == null ? 0 : maxNo.intValue();
        return max;
    }


    //Clears the dirty flag on all tickets of the given sync batch.
    public static void undirtyTickets(int syncBatchNo) {
        // Gives all tickets of one batch isDirty = false inside a single write transaction, so the
        // whole batch is committed together.
        Realm r = Realm.getDefaultInstance();

        RealmResults<ScanTicket> allScanTickets = r.where(ScanTicket.class).equalTo("syncBatchNo", syncBatchNo).findAll();

        // Realm only allows changes to managed objects inside a write transaction.
        r.beginTransaction();

        for (int i = allScanTickets.size() - 1; i >= 0; i--) {
            ScanTicket scanTicket = allScanTickets.get(i);
            scanTicket.setDirty(false);
            r.copyToRealmOrUpdate(scanTicket);
        }
        r.commitTransaction();
    }

    /**
     * This is the exact complement of canBeScannedOut. Unscanned tickets, tickets last scanned on
     * exit and tickets with a null mode all return true, and revoked is not checked by either
     * method.
     */
    public static boolean canBeScannedIn(ScanTicket scanTicket) {
        return !canBeScannedOut(scanTicket);
    }

    public static boolean canBeScannedOut(ScanTicket scanTicket) {
        // Only a scanned ticket whose last mode was entrance can exit. A scanned ticket with a
        // null mode cannot exit.
        return scanTicket.isScanned() && MODE_ENTRANCE.equals(scanTicket.getMode());
    }

}
