/*
 * Realm model of a purchasable ticket type with its price held in integer cents, plus helpers to
 * parse it and build an order upload. parseJSONV2 fills the id and catalogue attributes,
 * converting the price with convertPriceToCents. getUploadJSONV2 reads ordered, eventId,
 * buyerEmail, payment, delivery and terminalName, which parseJSONV2 does not set, and formats
 * prices back with formatPriceString. For two-decimal prices the two conversions round-trip, e.g.
 * "12.50" to 1250 and back to "12.50".
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketTypeV2 extends RealmObject {

    private Long id;
    private String name;
    private String kind;
    private Date sellsFrom;
    private Date sellsTo;
    /**
     * Price in cents, e.g. "12.50" is stored as 1250.
     */
    private int priceWithFeeCents;
    private String currency;
    private int available;
    /**
     * Number of units to order; getUploadJSONV2 emits one order line per unit.
     */
    private int ordered;
    private long eventId;
    private String buyerEmail;
    private String payment;
    private String delivery;
    private String terminalName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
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

    public int getPriceWithFeeCents() {
        return priceWithFeeCents;
    }

    public void setPriceWithFeeCents(int priceWithFeeCents) {
        this.priceWithFeeCents = priceWithFeeCents;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getOrdered() {
        return ordered;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public static TicketTypeV2 parseJSONV2(JSONObject jsonArticle) throws JSONException, ParseException {
        TicketTypeV2 ticketType = new TicketTypeV2();

        // The id arrives as a string and is parsed to long; non-numeric text throws
        // NumberFormatException.
        ticketType.setId(Long.parseLong(jsonArticle.getString("id")));

        JSONObject attributes = jsonArticle.getJSONObject("attributes");

        ticketType.setName(attributes.getString("name"));
        ticketType.setKind(attributes.getString("kind"));
        // sells_from and sells_to are required, and a missing key throws JSONException.
        ticketType.setSellsFrom(Formatter.stringFromApiToDate(attributes.getString("sells_from")));
        ticketType.setSellsTo(Formatter.stringFromApiToDate(attributes.getString("sells_to")));
        ticketType.setPriceWithFeeCents(convertPriceToCents(attributes.getString("price_with_fee")));
        ticketType.setCurrency(attributes.getString("currency"));

        return ticketType;
    }

    /**
     * Builds the order upload body. payment_amount is the sum of every unit's cents: ordering 2
     * units at 1250 and 1 at 500 gives 3 order lines and "30.00". Header attributes come from the
     * first list element only, and an empty list yields data with empty attributes.
     */
    public static JSONObject getUploadJSONV2(List<TicketTypeV2> ticketTypes, String paymentId) throws JSONException {
        JSONArray orderLines = new JSONArray();
        // A single object is reused as the current line. After each line is added to the array, a
        // fresh object replaces it, so the object left over after the loop becomes the wrapper
        // that holds order_lines.
        JSONObject orderLine = new JSONObject();

        int paymentAmount = 0;
        for(TicketTypeV2 ticketType : ticketTypes) {
            for(int i = 0; i < ticketType.getOrdered(); i++) {
                orderLine.put("product_type_id", "" + ticketType.getId());
                orderLine.put("price_with_fee", "" + formatPriceString(ticketType.priceWithFeeCents,""));
                orderLines.put(orderLine);
                orderLine = new JSONObject();
                paymentAmount += ticketType.getPriceWithFeeCents();
            }
        }

        orderLine.put("order_lines", orderLines);

        JSONObject attributes = new JSONObject();

        TicketTypeV2 temp = null;
        // Event, buyer, payment, delivery and terminal values are taken from the first ticket type
        // alone.
        if(ticketTypes.size() > 0) temp = ticketTypes.get(0);

        if(temp != null) {
            attributes.put("event_id", "" + temp.getEventId());
            // A new random booking id is made on every call, so building the same basket twice
            // gives two different ids.
            attributes.put("booking_id", UUID.randomUUID().toString());
            attributes.put("buyer_mail", temp.getBuyerEmail());
            attributes.put("payment", temp.getPayment());
            attributes.put("delivery", temp.getDelivery());
            attributes.put("terminal_name", temp.getTerminalName());
            attributes.put("order", orderLine);
            attributes.put("payment_amount", "" + formatPriceString(paymentAmount,""));
        }

        JSONObject data = new JSONObject();
        data.put("type", "api_v2_orders");
        data.put("attributes", attributes);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", data);

        return jsonObject;
    }

    /**
     * Splits non-negative cents into units and a two-digit fraction; 1250 becomes "12.50" and 5
     * becomes "0.05". When Utils.isSomething accepts the currency, it is appended after a space.
     */
    public static String formatPriceString(int amountInCents, String currency) {
        int amountEuros = amountInCents/100;
        int amountCents = amountInCents%100;
        String retVal = "";
        retVal += amountEuros;
        retVal += ".";
        // Writing tens and ones digits separately keeps a leading zero, e.g. 5 cents becomes "05".
        retVal += amountCents / 10;
        retVal += amountCents % 10;
        if(Utils.isSomething(currency)) retVal += " " + currency;
        return retVal;
    }

    /**
     * Parses "units.fraction" into cents using at most two fraction digits, truncated rather than
     * rounded: "12.5" gives 1250, "12.505" gives 1250 and "12" gives 1200. Non-numeric parts throw
     * NumberFormatException.
     */
    public static int convertPriceToCents(String priceString) {
        // The dot is escaped because split takes a regular expression.
        String[] parts = priceString.split("\\.");
        int amountCents = Integer.parseInt(parts[0]) * 100;
        if(parts.length >= 2) {
            if (parts[1].length() >= 2) amountCents += Integer.parseInt(parts[1].substring(0, 2));
            else if (parts[1].length() == 1) amountCents += 10 * Integer.parseInt(parts[1]);
        }

        return amountCents;
    }
}
