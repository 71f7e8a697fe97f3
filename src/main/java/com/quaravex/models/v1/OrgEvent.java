/*
 * Organiser-side event record built from a full Event or from one JSON resource with an id and an
 * attributes object, keeping only what the timeline needs to show and order events. Both factories
 * fill the same subset (id, name, dates, image URL, kind, state) and then derive stateInt from
 * state through the private stateInt lookup, so the two agree when an object comes from them.
 * Fields outside that subset, such as location, capacity or attendees, keep Java defaults until a
 * setter fills them. setState does not refresh stateInt, so code that changes the state by hand
 * must set stateInt too.
 */
package com.quaravex.models.v1;

import com.quaravex.controllers.tools.EventState;
import com.quaravex.network.ApiV2Manager;
import com.quaravex.tools.Formatter;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted event of the organiser's timeline. stateInt is the ordinal of the EventState
 * of its state, and the timeline sorts and groups by it.
 */
public class OrgEvent extends RealmObject {

    private long eventId;
    private String name;
    private Date start;
    private Date end;
    private String imageUrl;
    private String imagePath;
    private String category;
    private String state;
    private int stateInt;
    private boolean sellingActiveTickets;
    private String minPrice;
    private String bookingUrl;
    private String sharingUrl;
    private boolean liveFeaturesEnabled;
    private Location location;
    private boolean employee;
    private boolean organizer;
    private float capacity;
    private boolean overrideCapacity;
    private String currency;
    private int venueType;
    private String kind;
    private RealmList<Attendee> attendees;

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getStateInt() {
        return stateInt;
    }

    public void setStateInt(int stateInt) {
        this.stateInt = stateInt;
    }

    public boolean isSellingActiveTickets() {
        return sellingActiveTickets;
    }

    public void setSellingActiveTickets(boolean sellingActiveTickets) {
        this.sellingActiveTickets = sellingActiveTickets;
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

    public boolean isEmployee() {
        return employee;
    }

    public void setEmployee(boolean employee) {
        this.employee = employee;
    }

    public boolean isOrganizer() {
        return organizer;
    }

    public void setOrganizer(boolean organizer) {
        this.organizer = organizer;
    }

    public float getCapacity() {
        return capacity;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    public boolean isOverrideCapacity() {
        return overrideCapacity;
    }

    public void setOverrideCapacity(boolean overrideCapacity) {
        this.overrideCapacity = overrideCapacity;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getVenueType() {
        return venueType;
    }

    public void setVenueType(int venueType) {
        this.venueType = venueType;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public RealmList<Attendee> getAttendees() {
        return attendees;
    }

    public void setAttendees(RealmList<Attendee> attendees) {
        this.attendees = attendees;
    }

    /**
     * States with no EventState (such as "canceled") come after all of them.
     */
    private static int stateInt(String state) {
        // Linear scan in declaration order; the first constant whose key equals the state string
        // wins, so matching is case-sensitive and a null state matches none.
        for (EventState eventState : EventState.values()) {
            if (eventState.key.equals(state)) {
                return eventState.ordinal();
            }
        }
        // Worked case: if EventState had four constants, a "canceled" state would get 4, one past
        // the last ordinal 3, so an ascending sort places it after every known state.
        return EventState.values().length;
    }

    /**
     * Copies seven fields from the Event and nothing else; imagePath, category, location,
     * attendees and the flags stay at null, false or zero.
     */
    public static OrgEvent fromEvent(Event event) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.eventId = event.getEventId();
        orgEvent.name = event.getName();
        orgEvent.start = event.getStart();
        orgEvent.end = event.getEnd();
        orgEvent.imageUrl = event.getImageUrl();
        orgEvent.kind = event.getKind();
        orgEvent.state = event.getState();
        // Must follow the state assignment, because the lookup reads the state just copied.
        orgEvent.stateInt = stateInt(orgEvent.state);
        return orgEvent;
    }

    /**
     * Reads one event resource of the organiser's events list.
     */
    public static OrgEvent parseJSONv2(JSONObject json) throws JSONException {
        // getJSONObject and the later getLong and getString throw JSONException when attributes,
        // id or name is missing, so one incomplete resource fails the whole call instead of
        // yielding a partial event.
        JSONObject attributes = json.getJSONObject("attributes");
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.eventId = json.getLong("id");
        orgEvent.name = attributes.getString("name");
        orgEvent.start = Formatter.optDate(attributes, "starts_at");
        orgEvent.end = Formatter.optDate(attributes, "ends_at");
        // optString gives an empty string when image_url is absent, while kind below falls back to
        // null, so callers test the two fields differently.
        orgEvent.imageUrl = attributes.optString("image_url");
        orgEvent.kind = attributes.optString("kind", null);
        // ApiV2Manager.getStateFromJson reads the state string from the attributes; it is then
        // ranked the same way as in fromEvent.
        orgEvent.state = ApiV2Manager.getStateFromJson(attributes);
        orgEvent.stateInt = stateInt(orgEvent.state);
        return orgEvent;
    }
}
