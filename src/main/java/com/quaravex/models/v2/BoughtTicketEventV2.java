/*
 * Holds the event side of a purchased ticket as a Realm object: id, name, start and end times, an
 * optional venue location and an image URL. parseJSONv2Ticket reads a resource with a string id
 * and an attributes object, converts the time strings through Formatter.stringFromApiToDate, and
 * builds a Location only when one is sent.
 */
package com.quaravex.models.v2;

import com.quaravex.models.v1.Location;
import com.quaravex.tools.Formatter;

import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BoughtTicketEventV2 extends RealmObject {

    private Long eventId;

    private String name;

    private Date start;

    private Date end;

    private Location location;

    private String imageUrl;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public static BoughtTicketEventV2 parseJSONv2Ticket(JSONObject jsonObject) throws JSONException, ParseException {
        BoughtTicketEventV2 boughtTicketEventV2 = new BoughtTicketEventV2();
        // The id arrives as a JSON string and is parsed to Long, so a non-numeric id throws
        // NumberFormatException.
        boughtTicketEventV2.setEventId(Long.parseLong(jsonObject.getString("id")));

        JSONObject attributes = jsonObject.getJSONObject("attributes");

        boughtTicketEventV2.setName(attributes.getString("name"));
        // optString gives an empty string when starts_at or ends_at is absent, and that empty
        // string is still passed to the Formatter.
        boughtTicketEventV2.setStart(Formatter.stringFromApiToDate(attributes.optString("starts_at")));
        boughtTicketEventV2.setEnd(Formatter.stringFromApiToDate(attributes.optString("ends_at")));

        JSONObject jsonLocation = attributes.optJSONObject("location");
        // Without a location object the event keeps a null location; with one, its text fields
        // fall back to empty strings through optString.
        if(jsonLocation != null) {
            Location location = new Location();
            location.setCity(jsonLocation.optString("city"));
            location.setPostalCode(jsonLocation.optString("postal_code"));
            location.setAddress(jsonLocation.optString("address"));
            location.setVenue(jsonLocation.optString("venue"));
            // Latitude and longitude default to 0 when the key is missing or JSON null; present
            // values are narrowed from double to float.
            if (jsonLocation.has("latitude") && !jsonLocation.isNull("latitude")) {
                location.setLatitude((float)jsonLocation.getDouble("latitude"));
            }
            else {
                location.setLatitude(0);
            }
            if (jsonLocation.has("longitude") && !jsonLocation.isNull("longitude")) {
                location.setLongitude((float)jsonLocation.getDouble("longitude"));
            }
            else {
                location.setLongitude(0);
            }
            boughtTicketEventV2.setLocation(location);
        }

        // image_url is required: getString throws JSONException if it is missing, even though the
        // earlier fields are already set.
        boughtTicketEventV2.setImageUrl(attributes.getString("image_url"));

        return boughtTicketEventV2;
    }
}
