/*
 * Models one bought ticket as a Realm object and turns it into display text. parseJSON reads a
 * resource with id, attributes and relationships, links the ticket to its event, order and ticket
 * type, and builds a composite key from ticket id and event id. The seating helpers take a parsed
 * ticket plus a ConfigRepo, whose getValue supplies the labels, and build either one
 * pipe-separated line or a column of labels or values. getTransferJSON builds a transfer request
 * body listing ticket ids with a recipient name and email.
 */
package com.quaravex.models.v2;

import com.quaravex.repositories.ConfigRepo;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoughtTicketV2 extends RealmObject {

    /**
     * Composite key of ticket id and event id joined by a comma, set as the last step of
     * parseJSON.
     */
    private String specificTicketId;

    private String id;

    private String typeId;

    private String typeName;

    private String barcode;

    private String seatCategory;

    private String price;

    private String orderId;

    private String section;
    private String group_type;
    private String group_label;
    private String seat;
    private String entrance;

    public String getSpecificTicketId() {
        return specificTicketId;
    }

    public void setSpecificTicketId(String specificTicketId) {
        this.specificTicketId = specificTicketId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSeatCategory() {
        return seatCategory;
    }

    public void setSeatCategory(String seatCategory) {
        this.seatCategory = seatCategory;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private Long eventId;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getGroup_label() {
        return group_label;
    }

    public void setGroup_label(String group_label) {
        this.group_label = group_label;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public static BoughtTicketV2 parseJSON(JSONObject jsonObject) throws JSONException {
        BoughtTicketV2 boughtTicketV2 = new BoughtTicketV2();
        boughtTicketV2.setId(jsonObject.getString("id"));

        JSONObject attributes = jsonObject.getJSONObject("attributes");
        boughtTicketV2.setBarcode(attributes.getString("barcode"));
        // barcode and price are required; each seating field is set only when its key exists, so
        // absent ones stay null, which the seating helpers treat as missing.
        if (attributes.has("seat_category"))
            boughtTicketV2.setSeatCategory(attributes.getString("seat_category"));
        if (attributes.has("section"))
            boughtTicketV2.setSection(attributes.getString("section"));
        if (attributes.has("group_type"))
            boughtTicketV2.setGroup_type(attributes.getString("group_type"));
        if (attributes.has("group"))
            boughtTicketV2.setGroup_label(attributes.getString("group"));
        if (attributes.has("seat"))
            boughtTicketV2.setSeat(attributes.getString("seat"));
        if (attributes.has("entrance"))
            boughtTicketV2.setEntrance(attributes.getString("entrance"));
        boughtTicketV2.setPrice(attributes.getString("price"));

        JSONObject relationships = jsonObject.getJSONObject("relationships");

        // Each relationship block is optional; the chain checks the key, then data, then id for
        // JSON null before reading. When no event id is found, eventId stays null.
        if(relationships.has("event") && !relationships.isNull("event")){
            JSONObject event = relationships.getJSONObject("event");
            if (!event.isNull("data")){
                JSONObject data = event.getJSONObject("data");
                if (!data.isNull("id"))
                    boughtTicketV2.setEventId(Long.parseLong(data.getString("id")));
            }
        }

        // For the order, a JSON null data sets orderId to an empty string, while a present data
        // with a null id leaves orderId unset.
        if(relationships.has("order") && !relationships.isNull("order")) {
            JSONObject order = relationships.getJSONObject("order");
            if (!order.isNull("data")) {
                JSONObject data = order.getJSONObject("data");
                if (!data.isNull("id")) {
                    String orderId = data.getString("id");
                    if (orderId != null)
                        boughtTicketV2.setOrderId(orderId);
                    else
                        boughtTicketV2.setOrderId("");
                }
            } else
                boughtTicketV2.setOrderId("");
        }

        // Unlike the order block, a null data and a null id both give typeId an empty string.
        if(relationships.has("ticket_type") && !relationships.isNull("ticket_type")) {
            JSONObject order = relationships.getJSONObject("ticket_type");
            if (!order.isNull("data")) {
                JSONObject data = order.getJSONObject("data");
                if (!data.isNull("id"))
                    boughtTicketV2.setTypeId(data.getString("id"));
                else
                    boughtTicketV2.setTypeId("");
            } else
                boughtTicketV2.setTypeId("");
        }
        // Runs after the relationships so eventId is known: id "15" with event 42 gives "15,42",
        // and a missing event gives "15,null" because String.format prints null as text.
        boughtTicketV2.setSpecificTicketId(String.format("%s,%s", boughtTicketV2.getId(), boughtTicketV2.getEventId()));
        return boughtTicketV2;
    }



    /**
     * Builds data with type api_v2_tickets_transfer and attributes uuid, event_id, ticket_ids,
     * email and name. A fresh random UUID is made on each call, event_id is sent as a string, and
     * each ticket id string is converted to a number, so a non-numeric id throws
     * NumberFormatException. An empty list gives an empty ticket_ids array.
     */
    public static JSONObject getTransferJSON(long eventId, List<String> ids, String name, String email) throws JSONException {
        JSONObject response = new JSONObject();

        JSONObject data = new JSONObject();
        JSONObject attributes = new JSONObject();
        JSONArray array = new JSONArray();

        attributes.put("uuid", UUID.randomUUID().toString());
        attributes.put("event_id", String.valueOf(eventId));

        for (String ticketId : ids) {
            array.put(Long.valueOf(ticketId));
        }

        attributes.put("ticket_ids", array);
        attributes.put("email", email);
        attributes.put("name", name);

        data.put("type", "api_v2_tickets_transfer");
        data.put("attributes", attributes);

        response.put("data", data);

        return response;
    }

    /**
     * Maps group_type to a config label by substring match, tested in the order row, table, booth,
     * with anything else falling back to general admission, so "booth_row" matches row. The
     * label's first letter is upper-cased, e.g. "table" becomes "Table", which expects a non-empty
     * value; group_type must be non-null, as both callers check first.
     */
    public static String getGroupType(ConfigRepo configRepo, BoughtTicketV2 ticket) {
        String type = "";
        if (ticket.getGroup_type().contains("row"))
            type = configRepo.getValue("orgGroupTypeRow");
        else if (ticket.getGroup_type().contains("table"))
            type = configRepo.getValue("orgGroupTypeTable");
        else if (ticket.getGroup_type().contains("booth"))
            type = configRepo.getValue("orgGroupTypeBooth");
        else
            type = configRepo.getValue("orgGroupTypeGeneralAdmission");

        return type.substring(0, 1).toUpperCase() + type.substring(1);
    }

    /**
     * Joins the seat category with each present part (section, group, seat, entrance) using " | ",
     * where null, empty or the text "null" count as absent. Example: category A, section North,
     * seat 12 gives "A | North | 12".
     */
    public static String getNewSeatingLabel(ConfigRepo configRepo, BoughtTicketV2 ticket) {
        String text = "";

        text += ticket.getSeatCategory() + " | ";
        String section = ticket.getSection();
        String group_type = ticket.getGroup_type();
        String seat = ticket.getSeat();
        String entrance = ticket.getEntrance();

        if (section != null && !section.equals("") && !section.equals("null"))
            text += section + " | ";
        if (group_type != null && !group_type.isEmpty() && !group_type.equals("null"))
            text += String.format("%s: %s", getGroupType(configRepo, ticket), ticket.getGroup_label()) + " | ";
        if (seat != null && !seat.isEmpty() && !seat.equals("null"))
            text += seat + " | ";
        if (entrance != null && !entrance.isEmpty() && !entrance.equals("null"))
            text += entrance + " | ";

        // Every part, including the always-added category, ends in " | ", so removing the last
        // three characters drops only the final separator.
        return text.substring(0, text.length() - 3);
    }

    /**
     * Collects label and value pairs, the category always and section, group, seat and entrance
     * when present, and returns one column joined by newlines with labels ending in a colon, so
     * one call for labels and one for values give lines that line up. Example: with only category
     * and seat set, offset 1 gives the category, a newline, then the seat.
     */
    public static String getSeatingStuff(ConfigRepo configRepo, int offset, BoughtTicketV2 ticket) {
        String text = "";
        List<String> objects = new ArrayList<>(10);
        objects.add(configRepo.getValue("uiTicketSeatCategory"));
        objects.add(ticket.getSeatCategory());

        String section = ticket.getSection();
        String group_type = ticket.getGroup_type();
        String seat = ticket.getSeat();
        String entrance = ticket.getEntrance();

        if (section != null && !section.equals("") && !section.equals("null")) {
            objects.add(configRepo.getValue("orgGroupSection"));
            objects.add(section);
        }
        if (group_type != null && !group_type.isEmpty() && !group_type.equals("null")) {
            objects.add(getGroupType(configRepo, ticket));
            objects.add(ticket.getGroup_label());
        }
        if (seat != null && !seat.isEmpty() && !seat.equals("null")) {
            objects.add(configRepo.getValue("orgGroupSeat"));
            objects.add(seat);
        }
        if (entrance != null && !entrance.isEmpty() && !entrance.equals("null")) {
            objects.add(configRepo.getValue("orgGroupEntrance"));
            objects.add(entrance);
        }

        // Entries are label/value pairs; offset 0 picks labels, offset 1 picks values
        for (int i = 0; i < objects.size(); i = i + 2)
            text += String.format("%s%s\n", objects.get(i + offset), offset == 0 ? ":" : "");
        // The loop leaves a trailing newline; the category pair is always added, so the text is
        // never empty when it is cut.
        text = text.substring(0, text.length() - 1);
        return text;
    }
}
