/*
 * Builds scan tickets for one event and order that differ only in holder and ticket type, and
 * compares the ids of the rows derived from them.
 */
package com.quaravex.models.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scanner keeps one row per ticket holder and ticket type of an event. */
@RunWith(RobolectricTestRunner.class)
public class ScanTicketHolderTicketTypeTest {
    private static ScanTicket ticket(String holder, long typeId) {
        ScanTicket ticket = new ScanTicket();
        ticket.setEvent_id(5);
        ticket.setOrder_id(9);
        ticket.setTicket_holder(holder);
        ticket.setTicket_type_id(typeId);
        // The holder id comes from the holder row parsed from this same ticket, so each ticket
        // carries a holder id before the holder-and-type row is parsed.
        ticket.setTicketHolderId(ScanTicketHolder.parseWithTicket(ticket).getTicketHolderId());
        return ticket;
    }

    @Test
    public void oneRowPerHolderAndTicketType() {
        ScanTicketHolderTicketType first = ScanTicketHolderTicketType.parseWithTicket(ticket("Ann", 1));
        assertEquals(5, first.getEventId());
        // Same holder and type give the same id; changing only the type (1 to 2) or only the
        // holder (Ann to Bo) gives a different one.
        assertEquals(first.getId(), ScanTicketHolderTicketType.parseWithTicket(ticket("Ann", 1)).getId());
        assertNotEquals(first.getId(), ScanTicketHolderTicketType.parseWithTicket(ticket("Ann", 2)).getId());
        assertNotEquals(first.getId(), ScanTicketHolderTicketType.parseWithTicket(ticket("Bo", 1)).getId());
    }
}
