/*
 * Holds one ticket sold at the box office as a Realm object with its barcode, optional seat label
 * and category, price, and the ids of its order and ticket type. parseJSONV2 reads a resource with
 * a string id, an attributes object and optional relationships, checking optional keys with
 * Utils.isOkJson before reading them.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Utils;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxOfficeTicket extends RealmObject {

    private long id;

    private long orderId;

    private String barcode;

    private String seatLabel;

    private String seatCategory;

    private double price;

    private long ticketTypeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSeatLabel() {
        return seatLabel;
    }

    public void setSeatLabel(String seatLabel) {
        this.seatLabel = seatLabel;
    }

    public String getSeatCategory() {
        return seatCategory;
    }

    public void setSeatCategory(String seatCategory) {
        this.seatCategory = seatCategory;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getTicketTypeId() {
        return ticketTypeId;
    }

    public void setTicketTypeId(long ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    /**
     * Parse BoxOfficeTicket from JSON object
     *
     * @param jsonObject - JSON object to parse
     * @return - returns parsed object
     * @throws JSONException
     */
    public static BoxOfficeTicket parseJSONV2(JSONObject jsonObject) throws JSONException {
        BoxOfficeTicket boxOfficeTicket = new BoxOfficeTicket();

        boxOfficeTicket.setId(Long.parseLong(jsonObject.getString("id")));

        JSONObject attributes = jsonObject.getJSONObject("attributes");
        boxOfficeTicket.setBarcode(attributes.getString("barcode"));

        // Seat label and category are read only when Utils.isOkJson accepts the key; otherwise
        // they stay null.
        if (Utils.isOkJson("seat_label", attributes))
            boxOfficeTicket.setSeatLabel(attributes.getString("seat_label"));

        if (Utils.isOkJson("seat_category", attributes))
            boxOfficeTicket.setSeatCategory(attributes.getString("seat_category"));

        // Price arrives as a string and is parsed to double, so "12.50" becomes 12.5 and a
        // non-numeric value throws NumberFormatException.
        boxOfficeTicket.setPrice(Double.parseDouble(attributes.getString("price")));

        // Without relationships, or when a block is not accepted, orderId and ticketTypeId keep
        // their default of 0. Once a block passes the check, its data object and id must exist or
        // JSONException is thrown.
        if (Utils.isOkJson("relationships", jsonObject)) {
            JSONObject relationships = jsonObject.getJSONObject("relationships");

            if (Utils.isOkJson("order", relationships))
                boxOfficeTicket.setOrderId(Long.parseLong(relationships.getJSONObject("order").getJSONObject("data").getString("id")));

            if (Utils.isOkJson("ticket_type", relationships))
                boxOfficeTicket.setTicketTypeId(Long.parseLong(relationships.getJSONObject("ticket_type").getJSONObject("data").getString("id")));
        }

        return boxOfficeTicket;
    }
}
