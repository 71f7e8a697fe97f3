/*
 * Realm record keyed by a compound id made of a ticket holder and a ticket type, and carrying the
 * event id of the scanned ticket it was built from.
 */
package com.quaravex.models.v2;

import io.realm.RealmObject;

/**
 * Realm-persisted pairing of one ticket holder with one ticket type.
 */
public class ScanTicketHolderTicketType extends RealmObject {

    private String id;
    private long eventId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    /**
     * The ticket's ticketHolderId must already be set.
     */
    public static ScanTicketHolderTicketType parseWithTicket(ScanTicket scanTicket) {
        ScanTicketHolderTicketType holderTicketType = new ScanTicketHolderTicketType();
        holderTicketType.setId(getScanTicketHolderTicketTypeCompoundId(scanTicket));
        holderTicketType.setEventId(scanTicket.getEvent_id());
        return holderTicketType;
    }

    public static String getScanTicketHolderTicketTypeCompoundId(ScanTicket scanTicket) {
        // Example: holder 42 and ticket type 7 give "42;7"; a holder id that is still null becomes
        // the text "null", giving "null;7".
        return String.format("%s;%s", scanTicket.getTicketHolderId(), scanTicket.getTicket_type_id());
    }
}
