/*
 * Builds the list of cells for an event statistics screen from two JSON responses. parse reads the
 * event-wide figures under data.attributes into one totals cell and then appends a blank separator
 * cell. merge starts from that list and appends one cell per ticket type from the ticket response.
 * When any ticket type has manually generated tickets, merge ends the list with another separator
 * and a cell that sums them by name. Each subclass answers isTotal, isTicket or isGenerated and
 * supplies the progress and maximum that soldOnTotal prints, while plain cells from empty() answer
 * false to all three and report 0/0.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventStatsCellData {
    public boolean isOpen = false;
    /**
     * Set to true only by empty(), which marks the separator cells that parse and merge insert.
     */
    public boolean isEmpty = false;

    public static class ReportingData {
        public int total = 0;
        public int promoted = 0;
        public int other = 0;
        public double uplift = 0.0;

        public int today = -1;
        public int lastSevenDays = -1;
        public int lastThirtyDays = -1;
    }

    /**
     * Event-wide totals cell, and the only subclass whose isTotal returns true. getTotalCell
     * relies on that when it casts.
     */
    public static class BTTotalStats extends EventStatsCellData {
        public double total_payout_amount;
        public double transaction_costs_amount;
        public double event_revenue_amount;
        public int transaction_cost_order_count;
        public int total_tickets_count;
        public int total_tickets_delivered;
        public int total_tickets_generated;
        public int non_admission_count;
        public int non_admission_sold;
        public ReportingData balance;
        public ReportingData orders;
        public ReportingData impressions;
        public ReportingData rollingAverage;
        public int thirtyDayAverage;
        public int sevenDayAverage;
        public int soldToday;
        public int total_tickets_sold;
        public boolean isStripeConnected = false;
        public double promoted_total_payout_amount;
        public double promoted_event_revenue_amount;
        public double promoted_transaction_costs_amount;
        public int promoted_transaction_cost_order_count;
        public int promoted_tickets_sold;
        public double organic_total_payout_amount;
        public double organic_event_revenue_amount;
        public double organic_transaction_costs_amount;
        public int organic_transaction_cost_order_count;
        public int organic_tickets_sold;
        public double revenue_split_transaction_costs;
        public double revenue_split_ticketing_fees;
        public double revenue_split_boxoffice_payout;
        public double average_number_of_not_promoted_tickets;
        public double average_ticket_price;

        /**
         * Returns total_tickets_delivered, which the constructor fills from the
         * "total_tickets_sold" key, so it equals total_tickets_sold.
         */
        public int fullSold () {
            return total_tickets_delivered;
        }

        /**
         * Every field is read with opt*, so a missing or non-numeric key gives 0 rather than
         * throwing.
         */
        BTTotalStats(JSONObject jdata) {
            total_payout_amount =  jdata.optDouble("total_payout_amount", 0);
            transaction_costs_amount = jdata.optDouble("transaction_costs_amount", 0);
            event_revenue_amount = jdata.optDouble(  "event_revenue_amount",0);
            transaction_cost_order_count = jdata.optInt("transaction_cost_order_count", 0);
            total_tickets_count = jdata.optInt("total_tickets_count", 0);
            total_tickets_delivered = jdata.optInt("total_tickets_sold", 0);
            total_tickets_generated = jdata.optInt("total_tickets_generated", 0);
            non_admission_count = jdata.optInt("non_admission_count", 0);
            non_admission_sold = jdata.optInt("non_admission_sold", 0);
            total_tickets_sold = jdata.optInt("total_tickets_sold", 0);
            promoted_total_payout_amount = jdata.optDouble("promoted_total_payout_amount", 0);
            promoted_event_revenue_amount = jdata.optDouble("promoted_event_revenue_amount", 0);
            promoted_transaction_costs_amount = jdata.optDouble("promoted_transaction_costs_amount", 0);
            promoted_transaction_cost_order_count = jdata.optInt("promoted_transaction_cost_order_count", 0);
            promoted_tickets_sold = jdata.optInt("promoted_tickets_sold", 0);
            organic_total_payout_amount = jdata.optDouble("organic_total_payout_amount", 0);
            organic_event_revenue_amount = jdata.optDouble("organic_event_revenue_amount", 0);
            organic_transaction_costs_amount = jdata.optDouble("organic_transaction_costs_amount", 0);
            organic_transaction_cost_order_count = jdata.optInt("organic_transaction_cost_order_count", 0);
            organic_tickets_sold = jdata.optInt("organic_tickets_sold", 0);
            revenue_split_transaction_costs = jdata.optDouble("revenue_split_transaction_costs", 0);
            revenue_split_ticketing_fees = jdata.optDouble("revenue_split_ticketing_fees", 0);
            revenue_split_boxoffice_payout = jdata.optDouble("revenue_split_boxoffice_payout", 0);
            average_number_of_not_promoted_tickets = jdata.optDouble("average_number_of_not_promoted_tickets", 0);
            average_ticket_price = jdata.optDouble("average_ticket_price", 0);
            isOpen = false;
        }

        /**
         * Linear scan that returns the first cell whose isTotal is true, or -1 if there is none.
         * In a list built by parse or merge, the totals cell is at index 0 whenever it exists.
         */
        public static int getTotalCellIndex(List<EventStatsCellData> list) {
            for (int i = 0; i < list.size(); i++) {
                EventStatsCellData cell = list.get(i);
                if (cell.isTotal())
                    return i;
            }
            return -1;
        }

        public static BTTotalStats getTotalCell(List<EventStatsCellData> list) {
            int index = getTotalCellIndex(list);
            if (index == -1)
                return null;
            // The cast holds because BTTotalStats is the only type that answers true to isTotal.
            return (BTTotalStats)list.get(index);
        }
        /**
         * Each of these string getters joins the amount formatted by Formatter.priceStringFrom, a
         * space, and the currency argument exactly as passed.
         */
        public String getTotalRevenueString(String currency) {
            return Formatter.priceStringFrom(event_revenue_amount) + " " + currency;
        }

        public String getTransactionCostsString(String currency) {
            return Formatter.priceStringFrom(transaction_costs_amount) + " " + currency;
        }

        public String getPayoutString(String currency) {
            return Formatter.priceStringFrom(total_payout_amount) + " " + currency;
        }

        @Override
        public int getBarProgress() {
            return fullSold();
        }

        @Override
        public int getBarMax() {
            return total_tickets_count;
        }

        @Override
        public boolean isTotal() { return true; }

    }

    /**
     * One ticket type. ticket_stat_id is not read from the attributes; merge sets it from the
     * resource id after construction.
     */
    public static class BTTicketStats extends EventStatsCellData {
        public int ticket_stat_id;
        String name;
        public String display_name;
        Date sells_from;
        Date sells_to;
        Date created_at;

        public int available;
        public int total;
        public int reserved;
        public int delivered;
        public int manually_generated;
        public double price;

        @Override
        public int getBarProgress() {
            return delivered;
        }

        @Override
        public int getBarMax() {
            return total;
        }
        /**
         * Formats the price field as given.
         */
        public String getTotalRevenueString(String currency) {
            return Formatter.priceStringFrom(price)  + " " + currency;
        }

        /**
         * Text fields default to "" and counts to 0, and the three dates come from
         * Formatter.optDate.
         */
        BTTicketStats(JSONObject from) {
            name = from.optString("name", "");
            display_name = from.optString("display_name", "");
            sells_from = Formatter.optDate(from, "sells_from");
            sells_to = Formatter.optDate(from, "sells_to");
            created_at = Formatter.optDate(from, "created_at");
            available = from.optInt("available", 0);
            total = from.optInt("total", 0);
            reserved = from.optInt("reserved", 0);
            delivered = from.optInt("delivered", 0);
            manually_generated = from.optInt("manually_generated", 0);
            price = from.optDouble("price", 0.0);
        }

        @Override
        public boolean isTicket() {
            return true;
        }
    }

    /**
     * Sums manually generated tickets per name in a map and keeps a running total of all amounts
     * in count.
     */
    public static class BTManuallyGeneratedList extends EventStatsCellData {

        private HashMap<String, Integer> generatedTickets = new HashMap<>();
        private int count = 0;

        /**
         * merge adds only positive amounts, so a count of zero means nothing was added.
         */
        boolean isListEmpty() {
            return count == 0;
        }

        public int getCount() {
            return count;
        }

        public int amountForName(String name) {
            Integer num = generatedTickets.get(name);
            return num == null ? 0 : num;
        }

        /**
         * Returns a fresh copy of the keys. HashMap gives no fixed order, so callers should not
         * expect the ticket order.
         */
        public List<String> names() {
            return new ArrayList<>(generatedTickets.keySet());
        }

        /**
         * A null name is stored under "". Repeated names accumulate: add("VIP", 2) then add("VIP",
         * 3) gives amountForName("VIP") = 5 and count = 5.
         */
        public void add(String name, int num) {
            if (name==null) name = "";
            int currNum = amountForName(name);
            generatedTickets.put(name, currNum + num);
            count += num;
        }

        @Override
        public boolean isGenerated() {
            return true;
        }
    }

    /**
     * Follows data -> data -> attributes. If either level is missing, the result holds only the
     * separator cell, with no totals cell.
     */
    public static List<EventStatsCellData> parse(JSONObject data) {
        List<EventStatsCellData> model = new ArrayList<EventStatsCellData>();

        BTTotalStats totalStats = null;
        JSONObject attributes = data.optJSONObject("data");
        if (attributes!=null) attributes = attributes.optJSONObject("attributes");
        if (attributes != null)
                   totalStats = new BTTotalStats(attributes);
        if (totalStats != null)
            model.add(totalStats);
        model.add(empty());
        return model;
    }

    /**
     * Result order is the totals cell (if any), a separator, one BTTicketStats per valid entry in
     * ticket order, and then optionally a separator and the generated-tickets cell.
     */
    public static List<EventStatsCellData> merge(JSONObject eventData, JSONObject ticketData) {
        List<EventStatsCellData> model = parse(eventData);
        BTManuallyGeneratedList manuallyGeneratedCell = new BTManuallyGeneratedList();

        JSONArray incomingData = ticketData.optJSONArray("data");
        if (incomingData != null && model != null) {
            for (int i = 0; i < incomingData.length(); i++) {
                JSONObject ticket = incomingData.optJSONObject(i);
                // The id arrives as a string. A non-numeric id parses to -1, so entries with an id
                // of 0 or less, or with no attributes object, are skipped.
                int id = Utils.TryParseInt(ticket.optString("id"), -1);
                JSONObject attributes = ticket.optJSONObject("attributes");
                if (id > 0 && attributes != null) {
                    BTTicketStats stats = new BTTicketStats(attributes);
                    stats.ticket_stat_id = id;
                    model.add(stats);

                    // Keyed by display_name, so ticket types that share a display name are summed
                    // into one row.
                    if (stats.manually_generated > 0) {
                        manuallyGeneratedCell.add(stats.display_name, stats.manually_generated);
                    }
                }
            }
            // For example, two ticket types with 3 and 0 manual tickets add one separator and a
            // cell with count 3 after the ticket cells.
            if (!manuallyGeneratedCell.isListEmpty()) {
                model.add(empty());
                model.add(manuallyGeneratedCell);
            }
        }
        return model;
    }

    /**
     * Separator cell: isEmpty is true, and every type check answers false.
     */
    public static EventStatsCellData empty() {
        EventStatsCellData model = new EventStatsCellData();
        model.isEmpty = true;
        return model;
    }

    /**
     * Uses the subclass's overrides, for example "delivered/total" for a ticket cell. Separator
     * and base cells give "0/0".
     */
    public String soldOnTotal() {
        return getBarProgress() + "/" + getBarMax();
    }

    /**
     * Defaults that subclasses override to declare their kind and their bar values.
     */
    public boolean isTotal() { return false; }
    public boolean isTicket() { return false; }
    public boolean isGenerated() { return false; }
    public int getBarMax() { return 0; }
    public int getBarProgress() { return 0; }
}
