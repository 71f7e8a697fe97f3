/*
 * Search-result event that copies each of its 29 fields from an Event and implements
 * EventInterface, so code written against that interface, such as ListEvent.parseEventToListEvent,
 * can read it. Both factories end in fromEvent: parseJSONAlgolia lets Event.parseJSONAlgolia read
 * a search hit, then copies the resulting Event into a new SearchEvent. Apart from the two
 * factories, the class is plain state with one getter and one setter per field, and no field is
 * derived from another.
 */
package com.quaravex.models.v1;

import com.quaravex.models.v2.UnsplashInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted copy of an event found by a search, kept apart from the stored events.
 */
public class SearchEvent extends RealmObject implements EventInterface {

    /**
     * Identifier copied from Event.getEventId; ListEvent.parseEventToListEvent reads it through
     * EventInterface.
     */
    private long eventId;
    private String name;
    private Date start;
    private Date end;
    private String imageUrl;
    private String imagePath;
    private String category;
    private String subcategory;
    private String topic;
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
    private int planned_counter;
    private boolean hideDates;
    private String section;
    /**
     * Reference to a Realm object from models.v2; fromEvent passes the Event's instance across as
     * is.
     */
    private UnsplashInfo unsplashInfo;
    private String currency;
    private String ticketState;
    private int organisationId;
    /**
     * A single String, copied whole from Event.getTags with no splitting.
     */
    private String tags;
    private String kind;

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
    /**
     * Each of the 29 fields is set from the matching Event getter, in declaration order; a field
     * added to the class needs a line here too, or it stays at its default after a search.
     */
    public static SearchEvent fromEvent(Event event) {
        SearchEvent searchEvent = new SearchEvent();
        // The instance made with new is plain and unmanaged, so these setters simply assign the
        // fields.
        searchEvent.setEventId(event.getEventId());
        searchEvent.setName(event.getName());
        searchEvent.setStart(event.getStart());
        searchEvent.setEnd(event.getEnd());
        searchEvent.setImageUrl(event.getImageUrl());
        searchEvent.setImagePath(event.getImagePath());
        searchEvent.setCategory(event.getCategory());
        searchEvent.setSubcategory(event.getSubcategory());
        searchEvent.setTopic(event.getTopic());
        searchEvent.setState(event.getState());
        searchEvent.setEventDescription(event.getEventDescription());
        searchEvent.setMinPrice(event.getMinPrice());
        searchEvent.setBookingUrl(event.getBookingUrl());
        searchEvent.setSharingUrl(event.getSharingUrl());
        searchEvent.setLiveFeaturesEnabled(event.isLiveFeaturesEnabled());
        // Location, attendees, organizer, tickets and unsplashInfo are object references, so the
        // new SearchEvent shares these instances with the source Event rather than holding copies.
        searchEvent.setLocation(event.getLocation());
        searchEvent.setAttendees(event.getAttendees());
        searchEvent.setOrganizer(event.getOrganizer());
        searchEvent.setTickets(event.getTickets());
        // planned and planned_counter are primitives taken as the Event reports them at copy time;
        // later changes to the Event do not reach this copy.
        searchEvent.setPlanned(event.isPlanned());
        searchEvent.setPlanned_counter(event.getPlanned_counter());
        searchEvent.setHideDates(event.isHideDates());
        searchEvent.setSection(event.getSection());
        searchEvent.setUnsplashInfo(event.getUnsplashInfo());
        searchEvent.setCurrency(event.getCurrency());
        searchEvent.setTicketState(event.getTicketState());
        searchEvent.setOrganisationId(event.getOrganisationId());
        searchEvent.setTags(event.getTags());
        searchEvent.setKind(event.getKind());
        return searchEvent;
    }

    /**
     * A hit without a positive objectID fails the parse.
     */
    public static SearchEvent parseJSONAlgolia(JSONObject hit) throws JSONException {
        // Event.parseJSONAlgolia does all the field reading; its null result is the only failure
        // handled here, and any exception it raises passes straight through.
        Event event = Event.parseJSONAlgolia(hit);
        if (event == null) {
            // The message embeds the whole hit text, so a large hit yields a long message.
            throw new JSONException("No objectID in " + hit);
        }
        // The intermediate Event is dropped after the copy; only the SearchEvent is returned.
        return fromEvent(event);
    }
}
