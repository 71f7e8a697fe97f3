/*
 * Declares the organizer repository contract. Events, ticket types and box-office orders arrive
 * through AsyncCallbacks. The scanning members return their results directly to the caller:
 * locating a ticket by barcode, marking it scanned, checking terminal blacklists and counting
 * scans.
 */
package com.quaravex.repositories.interfaces;

import com.quaravex.models.v1.OrgEvent;
import com.quaravex.models.v2.BoxOfficeOrder;
import com.quaravex.models.v2.ScanTicket;
import com.quaravex.models.v2.TicketTypeV2;
import com.quaravex.repositories.AsyncCallback;
import com.quaravex.repositories.ConfigRepo;

import java.util.List;

public interface OrganizerRepoInterface {
    void getEvents(ConfigRepo configRepo, AsyncCallback<List<OrgEvent>> eventsCallback);
    void getYourEvents(String organizerKey, boolean includePixelList,
                              ConfigRepo configRepo, AsyncCallback<List<OrgEvent>> yourEventsCallback);
    void getTicketTypes(long event_id, AsyncCallback<List<TicketTypeV2>> ticketTypeCallback);
    ScanTicket markAsScanned(ScanTicket ticket, String terminal, int mode);
    /**
     * Takes the barcode together with a list of event ids and returns a ScanTicket directly
     * instead of through a callback.
     */
    ScanTicket locateScanTicket(String barcode, List<Long> eventIds);
    boolean isTerminalEntranceBlacklisted(ScanTicket ticket, String terminalName);
    boolean isTerminalExitBlacklisted(ScanTicket ticket, String terminalName);
    /**
     * Returns counts as a plain array for the given event ids.
     */
    int[] getScannedTicketsCount(List<Long> eventIds);

    void buyTickets(List<TicketTypeV2> boughtTickets, AsyncCallback<BoxOfficeOrder> callback);
    void getBoxOfficeOrders(long eventId, AsyncCallback<List<BoxOfficeOrder>> callback);
    void refundOrder(long orderId, AsyncCallback<Boolean> callback);
}
