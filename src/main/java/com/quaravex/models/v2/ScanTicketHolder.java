/*
 * Realm model that groups tickets by holder. parseWithTicket copies event, order, name and email
 * from a ScanTicket and builds the holder id from those same four values. setTheSearchString joins
 * the holder details with each matching ticket's barcode and seat data into one lowercase string.
 */
package com.quaravex.models.v2;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class ScanTicketHolder extends RealmObject {

    private String ticketHolderId;
    private long orderId;
    private long eventId;
    private String ticketHolder;
    /**
     * Not set by the two helpers in this class.
     */
    private int firstLetterInt;
    private String ticketHolderEmail;
    private boolean isOpen;
    private String searchString;
    private boolean fix;

    public String getTicketHolderId() {
        return ticketHolderId;
    }

    public void setTicketHolderId(String ticketHolderId) {
        this.ticketHolderId = ticketHolderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTicketHolder() {
        return ticketHolder;
    }

    public void setTicketHolder(String ticketHolder) {
        this.ticketHolder = ticketHolder;
    }

    public int getFirstLetterInt() {
        return firstLetterInt;
    }

    public void setFirstLetterInt(int firstLetterInt) {
        this.firstLetterInt = firstLetterInt;
    }

    public String getTicketHolderEmail() {
        return ticketHolderEmail;
    }

    public void setTicketHolderEmail(String ticketHolderEmail) {
        this.ticketHolderEmail = ticketHolderEmail;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public boolean isFix() {
        return fix;
    }

    public void setFix(boolean fix) {
        this.fix = fix;
    }

    /**
     * Returns a new, unsaved holder. The search string stays null until setTheSearchString is
     * called.
     */
    public static ScanTicketHolder parseWithTicket(ScanTicket scanTicket) {

        ScanTicketHolder scanTicketHolder = new ScanTicketHolder();
        // The id joins event, name, email and order with ";". For event 12, name "Ann", null email
        // and order 7 it is "12;Ann;null;7", so tickets that share all four values map to one
        // holder.
        scanTicketHolder.setTicketHolderId(getTictetHolderCompoundId(scanTicket));
        scanTicketHolder.setOrderId(scanTicket.getOrder_id());
        scanTicketHolder.setEventId(scanTicket.getEvent_id());
        scanTicketHolder.setTicketHolder(scanTicket.getTicket_holder());
        scanTicketHolder.setTicketHolderEmail(scanTicket.getTicket_holder_email());
        return scanTicketHolder;
    }

    /**
     * Builds the search string as order, name and email, then, for each ticket whose
     * ticketHolderId equals this holder's id, its barcode plus any non-empty seat category and
     * label, all joined with "§". For order 7, name "Ann", null email and one ticket "B1" in
     * category "A", the result is "7§ann§null§b1§a".
     */
    public static ScanTicketHolder setTheSearchString(ScanTicketHolder scanTicketHolder) {

        StringBuilder q = new StringBuilder();
        String sep = "§";
        q.append(scanTicketHolder.getOrderId() + sep +
                scanTicketHolder.getTicketHolder() + sep +
                scanTicketHolder.getTicketHolderEmail());

        Realm r = Realm.getDefaultInstance();
        try {
            // Tickets whose ticketHolderId was never set to the compound id add nothing to the
            // string.
            RealmResults<ScanTicket> tickets = r.where(ScanTicket.class).equalTo("ticketHolderId", scanTicketHolder.getTicketHolderId()).findAll();
            for(ScanTicket ticket : tickets) {
                q.append(sep + ticket.getBarcode());

                if(ticket.getSeat_category() != null && !ticket.getSeat_category().equals("")) q.append(sep + ticket.getSeat_category());
                if(ticket.getSeat_label() != null && !ticket.getSeat_label().equals("")) q.append(sep + ticket.getSeat_label());
            }
        } finally {
            // Closes the Realm instance opened above, even when the query fails.
            r.close();
        }

        scanTicketHolder.setSearchString(q.toString().toLowerCase());

        return scanTicketHolder;
    }

    /**
     * Uses String.format with %s, so a null name or email is written as "null" instead of failing.
     */
    public static String getTictetHolderCompoundId(ScanTicket scanTicket) {
        return String.format("%s;%s;%s;%s", scanTicket.getEvent_id(), scanTicket.getTicket_holder(), scanTicket.getTicket_holder_email(), scanTicket.getOrder_id());
    }

}
