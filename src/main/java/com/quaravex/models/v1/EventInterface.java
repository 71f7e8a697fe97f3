/*
 * Getter and setter contract for an event's fields: identity, texts, dates, prices, location,
 * organizer, Realm lists of tickets and attendees, and flags. Code such as
 * EventSectionWrapper.from works against this interface rather than against a concrete class.
 * Several values are plain strings, such as the section, which EventSectionWrapper parses as
 * ";"-separated parts, and the minimum price.
 */
package com.quaravex.models.v1;

import com.quaravex.models.v2.UnsplashInfo;

import io.realm.RealmList;

import java.util.Date;

public interface EventInterface {
    long getEventId();
    void setEventId(long id);

    String getName();
    void setName(String name);

    String getEventDescription();
    void setEventDescription(String eventDescription);

    String getTopic();
    void setTopic(String topic);

    String getCategory();
    void setCategory(String category);

    String getSubcategory();
    void setSubcategory(String subcategory);

    String getState();
    void setState(String state);

    String getKind();
    void setKind(String kind);

    String getSharingUrl();
    void setSharingUrl(String sharingUrl);

    String getImageUrl();
    void setImageUrl(String imageUrl);

    String getImagePath();
    void setImagePath(String imagePath);

    String getCurrency();
    void setCurrency(String currency);

    Location getLocation();
    void setLocation(Location location);

    Date getStart();
    void setStart(Date start);

    Date getEnd();
    void setEnd(Date end);

    /**
     * The minimum price is a String, not a number, so comparing or adding prices needs parsing
     * first.
     */
    String getMinPrice();
    void setMinPrice(String minPrice);

    int getOrganisationId();
    void setOrganisationId(int organisationId);

    String getBookingUrl();
    void setBookingUrl(String bookingUrl);

    Organizer getOrganizer();
    void setOrganizer(Organizer organizer);

    RealmList<Ticket> getTickets();
    void setTickets(RealmList<Ticket> tickets);

    RealmList<Attendee> getAttendees();
    void setAttendees(RealmList<Attendee> attendees);

    boolean isHideDates();
    void setHideDates(boolean hideDates);

    UnsplashInfo getUnsplashInfo();
    void setUnsplashInfo(UnsplashInfo unsplashInfo);

    /**
     * EventSectionWrapper.from(String) splits this string on ";" into name, search query, sort
     * index and UTM content.
     */
    String getSection();
    void setSection(String section);

    String getTags();
    void setTags(String tags);

    String getTicketState();
    void setTicketState(String ticketState);

    /**
     * isValid has no setter; an implementing class that extends RealmObject satisfies it with
     * RealmObject's own isValid().
     */
    boolean isValid();

    boolean isLiveFeaturesEnabled();
    void setLiveFeaturesEnabled(boolean liveFeaturesEnabled);

    public boolean isPlanned();
    public void setPlanned(boolean planned);
    int getPlanned_counter();

    void setPlanned_counter(int planned_counter);

}
