/*
 * Realm-stored set of terminal names for one event, kept as a single string joined with
 * TERMINALS_SEPARATOR. parseEventId gathers the names from the entrance and exit blacklists of the
 * event's non-revoked tickets in the default Realm. It removes duplicates across tickets and then
 * joins the names again.
 */
package com.quaravex.models.v2;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ScanEventTerminals extends RealmObject {

    /**
     * String.split treats this as a regular expression; it contains no metacharacters, so it
     * matches literally.
     */
    public static final String TERMINALS_SEPARATOR = "<;>";

    private long eventId;

    private String terminalNames;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTerminalNames() {
        return terminalNames;
    }

    public void setTerminalNames(String terminalNames) {
        this.terminalNames = terminalNames;
    }

    public static ScanEventTerminals parseEventId(long eventId) {
        ScanEventTerminals scanEventTerminals = new ScanEventTerminals();
        scanEventTerminals.setEventId(eventId);

        Realm realm = Realm.getDefaultInstance();
        // The HashSet removes names repeated across tickets and lists, so the joined order is not
        // fixed.
        Set<String> terminalNames = new HashSet<>();
        RealmResults<ScanTicket> allNonRevokedTickets = realm.where(ScanTicket.class).equalTo("event_id", eventId).equalTo("revoked", false).findAll();
        // collect the blacklist data from those tickets
        for (ScanTicket ticket : allNonRevokedTickets) {
            // A missing blacklist is skipped like an empty one.
            if (ticket.getExitBlacklist() != null && !ticket.getExitBlacklist().equals("")) {
                String terminalBlacklist = ticket.getExitBlacklist();
                String[] terminalNamesArr = terminalBlacklist.split(TERMINALS_SEPARATOR);
                terminalNames.addAll(Arrays.asList(terminalNamesArr));
            }

            if (ticket.getEntranceBlacklist() != null && !ticket.getEntranceBlacklist().equals("")) {
                String terminalBlacklist = ticket.getEntranceBlacklist();
                String[] terminalNamesArr = terminalBlacklist.split(TERMINALS_SEPARATOR);
                terminalNames.addAll(Arrays.asList(terminalNamesArr));
            }

        }

        // Each name is appended with a trailing separator, and that last one is cut off: {"A","B"}
        // builds "A<;>B<;>", then drops 3 characters to give "A<;>B". With no names, the stored
        // value is "".
        if (terminalNames.size() > 0) {
            StringBuilder bulkTerminalNames = new StringBuilder();
            for (String name : terminalNames) {
                bulkTerminalNames.append(name).append(TERMINALS_SEPARATOR);
            }
            scanEventTerminals.setTerminalNames(bulkTerminalNames.substring(0, bulkTerminalNames.length() - TERMINALS_SEPARATOR.length()));
        } else {
                scanEventTerminals.setTerminalNames("");
        }
        return scanEventTerminals;
    }
}
