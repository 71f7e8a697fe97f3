/*
 * Realm model of an event, with plain accessors for its stored fields and static helpers around
 * the server's JSON. parseJSONv2User builds an event from two responses: event details with
 * included users and organizers, and a sales status that carries the ticket types.
 * parseJSONAlgolia passes a search hit to ParseManager and then overrides the coordinates. Tags
 * are stored as one comma-joined string: tagsAsSingleString builds it from a JSON array and
 * tagsAsArray splits it again. The wait-list helpers build the JSON request bodies for leaving and
 * joining, and join extends what leave builds.
 */
package com.quaravex.models.v1;

import com.quaravex.models.v2.TicketState;
import com.quaravex.models.v2.UnsplashInfo;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.network.helpers.ParseManager;
import com.quaravex.tools.Formatter;
import com.quaravex.tools.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted event as the member sees it: its details, tickets, attendees and organiser.
 */
public class Event extends RealmObject implements EventInterface {

    private long eventId;
    private String name;
    private Date start;
    private Date end;
    private String imageUrl;
    private String imagePath;
    private String category;
    private String subcategory;
    private String topic;
    /**
     * parseJSONv2User fills this through ApiV2Manager.getStateFromJson.
     */
    private String state;
    private String eventDescription;
    private String minPrice;
    private String bookingUrl;
    private String sharingUrl;
    private boolean liveFeaturesEnabled;
    private Location location;
    private RealmList<Attendee> attendees;
    private Organizer organizer;
    private RealmList<Ticket> tickets;
    private boolean planned;
    /**
     * Not set by parseJSONv2User, so such events keep the default 0.
     */
    private int planned_counter;
    private boolean hideDates;
    private String section;
    private UnsplashInfo unsplashInfo;
    private String currency;
    /**
     * Holds a TicketState name as a string. parseJSONv2User sets only "sold_out" or "enabled", and
     * EventPrePurchaseFragment compares ticket states against TicketState.sold_out.name.
     */
    private String ticketState;
    /**
     * parseJSONv2User stores -1 when the response has no organization_id.
     */
    private int organisationId;
    /**
     * Comma-joined tags, or null when the response had no tags array.
     */
    private String tags;
    private String kind;
    /**
     * EventPrePurchaseFragment treats the exact value "online" as an online event.
     */
    private String venueCategory;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getBookingUrl() {
        return bookingUrl;
    }

    public void setBookingUrl(String bookingUrl) {
        this.bookingUrl = bookingUrl;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public void setSharingUrl(String sharingUrl) {
        this.sharingUrl = sharingUrl;
    }

    public boolean isLiveFeaturesEnabled() {
        return liveFeaturesEnabled;
    }

    public void setLiveFeaturesEnabled(boolean liveFeaturesEnabled) {
        this.liveFeaturesEnabled = liveFeaturesEnabled;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public RealmList<Attendee> getAttendees() {
        return attendees;
    }

    public void setAttendees(RealmList<Attendee> attendees) {
        this.attendees = attendees;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public void setOrganizer(Organizer organizer) {
        this.organizer = organizer;
    }

    public RealmList<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(RealmList<Ticket> tickets) {
        this.tickets = tickets;
    }

    public boolean isPlanned() {
        return planned;
    }

    public void setPlanned(boolean planned) {
        this.planned = planned;
    }

    public int getPlanned_counter() {
        return planned_counter;
    }

    public void setPlanned_counter(int planned_counter) {
        this.planned_counter = planned_counter;
    }

    public boolean isHideDates() {
        return hideDates;
    }

    public void setHideDates(boolean hideDates) {
        this.hideDates = hideDates;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public UnsplashInfo getUnsplashInfo() {
        return unsplashInfo;
    }

    public void setUnsplashInfo(UnsplashInfo unsplashInfo) {
        this.unsplashInfo = unsplashInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTicketState() {
        return ticketState;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }

    public int getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(int organisationId) {
        this.organisationId = organisationId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getVenueCategory() {
        return venueCategory;
    }

    /**
     * Splits the comma-joined tags of tagsAsSingleString; no tags give an empty array.
     */
    public static String[] tagsAsArray(String tags) {
        // The empty check is needed because "".split(",") would give one empty tag. For example
        // "rock,jazz" gives ["rock","jazz"], and a tag that itself contains a comma is split in
        // two.
        return tags == null || tags.isEmpty() ? new String[0] : tags.split(",");
    }

    public static String tagsAsSingleString(JSONArray tags) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < tags.length(); i++) {
            // A comma goes before every element except the first. For example ["rock","jazz"]
            // becomes "rock,jazz", and an empty array becomes "".
            joined.append(i > 0 ? "," : "").append(tags.optString(i));
        }
        return joined.toString();
    }

    /**
     * A hit holds the fields of a Clerk product, keyed by objectID and placed by _geoloc. Returns
     * null for a hit without a positive objectID.
     */
    public static Event parseJSONAlgolia(JSONObject hit) throws JSONException {
        // put changes the caller's hit object, adding an "id" copied from objectID. optInt yields
        // 0 when objectID is absent or not numeric.
        Event event = ParseManager.Companion.getShared().parseClerkEvent(hit.put("id", hit.optInt("objectID")));
        JSONObject geoloc = hit.optJSONObject("_geoloc");
        // Coordinates are written only when both the event and _geoloc exist. A missing lat or lng
        // becomes 0, and the doubles are narrowed to float.
        if (event != null && geoloc != null) {
            event.location.setLatitude((float) geoloc.optDouble("lat", 0));
            event.location.setLongitude((float) geoloc.optDouble("lng", 0));
        }
        return event;
    }

    /**
     * Reads the event resource of the details response, its attendees ("users") and organiser
     * ("organizers") from included, and its tickets from the sales status's "ticket_types",
     * keyed by ticket type id.
     */
    public static Event parseJSONv2User(JSONObject details, JSONObject salesStatus) throws JSONException, ParseException {
        // data, attributes, id and name are read with get methods and throw JSONException when
        // missing. Every other attribute is optional.
        JSONObject data = details.getJSONObject("data");
        JSONObject attributes = data.getJSONObject("attributes");
        Event event = new Event();
        // org.json's getLong also converts an id sent as a numeric string.
        event.eventId = data.getLong("id");
        event.name = attributes.getString("name");
        // optString returns "" for absent keys, so the optional text fields end up as empty
        // strings rather than null.
        event.eventDescription = attributes.optString("description");
        event.start = Formatter.stringFromApiToDate(attributes.optString("starts_at"));
        event.end = Formatter.stringFromApiToDate(attributes.optString("ends_at"));
        event.imageUrl = attributes.optString("image_url");
        event.category = attributes.optString("category");
        event.subcategory = attributes.optString("subcategory");
        event.topic = attributes.optString("type");
        event.kind = attributes.optString("kind");
        event.state = ApiV2Manager.getStateFromJson(attributes);
        event.currency = attributes.optString("currency");
        event.organisationId = attributes.optInt("organization_id", -1);
        event.sharingUrl = attributes.optString("sharing_url");
        event.bookingUrl = attributes.optString("booking_url");
        event.minPrice = attributes.optString("min_price");
        // A missing hide_dates counts as false.
        event.hideDates = attributes.optBoolean("hide_dates");
        event.venueCategory = attributes.optString("venue_category");
        // Anything but a true is_sold_out marks the event enabled.
        event.ticketState = (attributes.optBoolean("is_sold_out") ? TicketState.sold_out : TicketState.enabled).name();
        JSONArray tags = attributes.optJSONArray("tags");
        if (tags != null) {
            event.tags = tagsAsSingleString(tags);
        }

        JSONObject jsonLocation = attributes.optJSONObject("location");
        // Without a location object the event's location stays null. Missing coordinates become 0.
        if (jsonLocation != null) {
            event.location = new Location();
            event.location.setVenue(jsonLocation.optString("venue"));
            event.location.setAddress(jsonLocation.optString("address"));
            event.location.setPostalCode(jsonLocation.optString("postal_code"));
            event.location.setCity(jsonLocation.optString("city"));
            event.location.setLatitude((float) jsonLocation.optDouble("latitude", 0));
            event.location.setLongitude((float) jsonLocation.optDouble("longitude", 0));
        }

        // attendees is always assigned, so it is an empty list, not null, when nothing is
        // included.
        event.attendees = new RealmList<>();
        JSONArray included = details.optJSONArray("included");
        // The loop condition checks included for null, so a response without included skips the
        // loop.
        for (int i = 0; included != null && i < included.length(); i++) {
            JSONObject resource = included.getJSONObject(i);
            // A resource without a type throws. Types other than users and organizers are ignored,
            // and when several organizers appear the last one wins.
            if (resource.getString("type").equals("users")) {
                event.attendees.add(Attendee.parseJSONv2(resource));
            } else if (resource.getString("type").equals("organizers")) {
                // The organizer resource is flattened by Utils.simplifyJson before the v1
                // organizer parser reads it.
                event.organizer = Organizer.parseJSONv1Organizer(Utils.simplifyJson(resource));
            }
        }

        JSONObject ticketTypes = salesStatus.optJSONObject("ticket_types");
        if (ticketTypes != null) {
            Iterator<String> ids = ticketTypes.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                // Each ticket-type entry is passed with its key and the event under construction.
                // tickets is not assigned anywhere else in this method.
                Ticket.parseV2andAttach(event, id, ticketTypes.getJSONObject(id));
            }
        }
        return event;
    }

    public static JSONObject getWaitListJoinJSON(String name, String email, long ticketTypeId, boolean updates) throws JSONException {
        // Starts from the leave body, which already holds type and email, and adds the join fields
        // to that same attributes object.
        JSONObject json = getWaitListLeaveJSON(email);
        // The result is
        // {"data":{"type":"api_v2_waitlist_entries","attributes":{"email","name","ticket_type_id","receive_updates"}}}.
        // org.json drops a key whose value is put as null, so a null name or email leaves that key
        // out.
        json.getJSONObject("data").getJSONObject("attributes")
                .put("name", name)
                .put("ticket_type_id", ticketTypeId)
                .put("receive_updates", updates);
        return json;
    }

    public static JSONObject getWaitListLeaveJSON(String email) throws JSONException {
        // The body follows a data, type and attributes envelope, and the email is its only
        // attribute.
        JSONObject attributes = new JSONObject().put("email", email);
        JSONObject data = new JSONObject().put("type", "api_v2_waitlist_entries").put("attributes", attributes);
        return new JSONObject().put("data", data);
    }
}
