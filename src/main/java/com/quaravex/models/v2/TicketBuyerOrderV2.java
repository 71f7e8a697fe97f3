/*
 * Realm model of a buyer's order parsed from a JSON object that has an id and an attributes
 * object. parse reads the id, purchase time, buyer name and booking id; eventId is not read from
 * the JSON and stays null until setEventId is called.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;

import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketBuyerOrderV2 extends RealmObject {

    private String id;
    private Date boughtAt;
    private String buyerName;
    private String bookingId;
    /**
     * Boxed Long, so null means the event has not been assigned yet.
     */
    private Long eventId;

    public static TicketBuyerOrderV2 parse(JSONObject objectJSON) throws JSONException, ParseException {
        TicketBuyerOrderV2 ticketBuyerOrder = new TicketBuyerOrderV2();
        ticketBuyerOrder.setId(objectJSON.getString("id"));
        JSONObject attributes = objectJSON.getJSONObject("attributes");

        // optString gives "" for a missing bought_at and passes it on to the formatter, whereas
        // buyer_name and booking_id throw JSONException when absent.
        ticketBuyerOrder.setBoughtAt(Formatter.stringFromApiToDate(attributes.optString("bought_at")));
        ticketBuyerOrder.setBuyerName(attributes.getString("buyer_name"));
        ticketBuyerOrder.setBookingId(attributes.getString("booking_id"));

        return ticketBuyerOrder;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getEventId() {
        return eventId;
    }

    public Date getBoughtAt() {
        return boughtAt;
    }

    public void setBoughtAt(Date boughtAt) {
        this.boughtAt = boughtAt;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
