/*
 * Holds one box office sale as a Realm object: order and event ids, terminal name, purchase time,
 * buyer email, payment text and a refundable flag. parseOrderJSONV2 fills it from a resource whose
 * string id becomes the order id and whose attributes hold the rest.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;

import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxOfficeOrder extends RealmObject {

    private long orderId;

    private long eventId;

    private String terminal;

    private Date boughtAt;

    private String buyerEmail;

    private String payment;

    private boolean refundable;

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

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public Date getBoughtAt() {
        return boughtAt;
    }

    public void setBoughtAt(Date boughtAt) {
        this.boughtAt = boughtAt;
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

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    /**
     * Parse BoxOfficeOrder from JSON object
     *
     * @param jsonObject - JSON object to parse
     * @param eventId - event the order belongs to
     * @return - parsed object
     * @throws JSONException
     * @throws ParseException
     */
    public static BoxOfficeOrder parseOrderJSONV2(JSONObject jsonObject, long eventId) throws JSONException, ParseException {
        BoxOfficeOrder boxOfficeOrder = new BoxOfficeOrder();

        // A non-numeric id throws NumberFormatException rather than JSONException.
        boxOfficeOrder.setOrderId(Long.parseLong(jsonObject.getString("id")));
        // The event id comes from the caller, not the JSON, so the caller decides which event the
        // order is linked to.
        boxOfficeOrder.setEventId(eventId);

        JSONObject data = jsonObject.getJSONObject("attributes");
        // Every attribute is required: getString and getBoolean throw JSONException on a missing
        // key, and the method passes on any ParseException from the bought_at date conversion.
        boxOfficeOrder.setBoughtAt(Formatter.stringFromApiToDate(data.getString("bought_at")));
        boxOfficeOrder.setTerminal(data.getString("terminal_name"));
        boxOfficeOrder.setPayment(data.getString("payment"));
        boxOfficeOrder.setBuyerEmail(data.getString("email"));
        boxOfficeOrder.setRefundable(data.getBoolean("refundable"));

        return boxOfficeOrder;
    }
}
