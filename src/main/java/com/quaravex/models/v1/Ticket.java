/*
 * Models a sellable ticket as a Realm-persisted object and builds it from two API formats. The v1
 * parsers return tickets, one at a time or gathered from several category arrays, while the v2
 * parser appends the new ticket to an Event's ticket list. Both compute ticketState with
 * deduceState only after sellsFrom, sellsTo and available are set, because the state is derived
 * from those three values at parse time and is not recomputed later.
 */
package com.quaravex.models.v1;

import com.quaravex.models.v2.TicketState;
import com.quaravex.tools.Formatter;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ticket extends RealmObject {
    private long id;
    private String name;
    private String price;
    private Date sellsFrom;
    private Date sellsTo;
    private String type;
    /**
     * Remaining quantity; zero or less makes deduceState report sold_out.
     */
    private long available;
    private String kind;
    private boolean vip;
    /**
     * Holds the name() of a TicketState constant rather than the enum itself, as set by
     * deduceState.
     */
    private String ticketState;

    public long getAvailable() {
        return available;
    }

    public void setAvailable(long available) {
        this.available = available;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Date getSellsFrom() {
        return sellsFrom;
    }

    public void setSellsFrom(Date sellsFrom) {
        this.sellsFrom = sellsFrom;
    }

    public Date getSellsTo() {
        return sellsTo;
    }

    public void setSellsTo(Date sellsTo) {
        this.sellsTo = sellsTo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Compares the sale window with the current clock; a missing sellsTo counts as never ending
     * and a missing sellsFrom as open since the epoch.
     */
    private static String deduceState(Ticket ticket) {
        Date currentTime = new Date();

        Date finalSellsTo;
        if (ticket.sellsTo != null) {
            finalSellsTo = ticket.sellsTo;
        } else {

            // 20th Nov 2286 17:46:39.999
            finalSellsTo = new Date(9999999999999L);
        }

        Date finalSellsFrom;

        if (ticket.sellsFrom != null) {
            finalSellsFrom = ticket.sellsFrom;
        } else {

            finalSellsFrom = new Date(0L);

        }

        // Sold out wins over coming soon: with available 0 and sellsFrom tomorrow the result is
        // sold_out, while with available 5, sellsFrom tomorrow and sellsTo next week it is
        // coming_soon.
        if (ticket.available <= 0 || finalSellsTo.before(currentTime)) {
            return TicketState.sold_out.name();
        } else if (finalSellsFrom.after(currentTime)) {
            return TicketState.coming_soon.name();
        } else {
            return TicketState.enabled.name();
        }
    }

    /**
     * Parses a v2 ticket and adds it to the tickets of the given event
     * @throws JSONException
     * @throws ParseException
     */
    public static void parseV2andAttach(Event parentEvent, String ticketId, JSONObject jsonObject) throws JSONException, ParseException {

        Ticket ticket = new Ticket();

        // The id comes from the ticketId argument, not the JSON body, and must be decimal text or
        // Long.parseLong throws NumberFormatException.
        ticket.setId(Long.parseLong(ticketId));
        ticket.setName(jsonObject.getString("name"));
        ticket.setPrice(jsonObject.getString("price"));
        ticket.setSellsFrom(Formatter.stringFromApiToDate(jsonObject.optString("sells_from")));
        ticket.setSellsTo(Formatter.stringFromApiToDate(jsonObject.optString("sells_to")));
        ticket.setType(jsonObject.getString("type"));
        // The v2 parser uses getLong and getBoolean, so quantity and vip are required here, unlike
        // in parseJSONv1; kind is not set.
        ticket.setAvailable(jsonObject.getLong("quantity"));
        ticket.setVip(jsonObject.getBoolean("vip"));


        ticket.setTicketState(deduceState(ticket));

        // The event's list is created on first use so the add below has a target.
        if(parentEvent.getTickets() == null) {
            parentEvent.setTickets(new RealmList<Ticket>());
        }

        parentEvent.getTickets().add(ticket);
    }

    /**
     * Parses one v1 ticket. Vip and kind are not read here and keep their defaults.
     */
    public static Ticket parseJSONv1(JSONObject jsonObject) throws JSONException, ParseException {
        Ticket ticket = new Ticket();

        ticket.setId(jsonObject.getLong("id"));
        ticket.setName(jsonObject.getString("name"));
        ticket.setPrice(jsonObject.getString("price"));
        ticket.setSellsFrom(Formatter.stringFromApiToDate(jsonObject.optString("sells_from")));
        ticket.setSellsTo(Formatter.stringFromApiToDate(jsonObject.optString("sells_to")));
        ticket.setType(jsonObject.getString("type"));
        // optLong yields 0 when quantity is absent, which deduceState then turns into sold_out.
        ticket.setAvailable(jsonObject.optLong("quantity"));
        ticket.setTicketState(deduceState(ticket));

        return ticket;
    }

    /**
     * Collects tickets from up to seven category arrays in a fixed order: pay, food_and_beverage,
     * donation, free, merchandise, no_pdf_pay, attendance; the result keeps that grouping, with
     * each array's own order inside it. Absent keys are skipped, and an object with none of them
     * yields an empty list.
     */
    public static List<Ticket> parseJSONv1List(JSONObject jsonObject) throws JSONException, ParseException {
        List<Ticket> list = new ArrayList<>();

        // has only checks presence; a key present with a non-array value makes getJSONArray throw
        // JSONException.
        if (jsonObject.has("pay")) {
            JSONArray pays = jsonObject.getJSONArray("pay");
            for (int i = 0; i < pays.length(); i++) {
                // One malformed ticket throws out of the whole call, so the tickets already
                // gathered are lost.
                list.add(parseJSONv1(pays.getJSONObject(i)));
            }
        }
        if (jsonObject.has("food_and_beverage")) {
            JSONArray food_and_beverage = jsonObject.getJSONArray("food_and_beverage");
            for (int i = 0; i < food_and_beverage.length(); i++) {
                list.add(parseJSONv1(food_and_beverage.getJSONObject(i)));
            }
        }
        if (jsonObject.has("donation")) {
            JSONArray donation = jsonObject.getJSONArray("donation");
            for (int i = 0; i < donation.length(); i++) {
                list.add(parseJSONv1(donation.getJSONObject(i)));
            }
        }
        if (jsonObject.has("free")) {
            JSONArray free = jsonObject.getJSONArray("free");
            for (int i = 0; i < free.length(); i++) {
                list.add(parseJSONv1(free.getJSONObject(i)));
            }
        }
        if (jsonObject.has("merchandise")) {
            JSONArray merchandise = jsonObject.getJSONArray("merchandise");
            for (int i = 0; i < merchandise.length(); i++) {
                list.add(parseJSONv1(merchandise.getJSONObject(i)));
            }
        }
        if (jsonObject.has("no_pdf_pay")) {
            JSONArray no_pdf_pay = jsonObject.getJSONArray("no_pdf_pay");
            for (int i = 0; i < no_pdf_pay.length(); i++) {
                list.add(parseJSONv1(no_pdf_pay.getJSONObject(i)));
            }
        }
        if (jsonObject.has("attendance")) {
            JSONArray attendance = jsonObject.getJSONArray("attendance");
            for (int i = 0; i < attendance.length(); i++) {
                list.add(parseJSONv1(attendance.getJSONObject(i)));
            }
        }

        return list;
    }

    public String getTicketState() {
        return ticketState;
    }

    /**
     * Accepts any string; the parsers pass a TicketState name.
     */
    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }
}
