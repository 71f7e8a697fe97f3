/*
 * Small playlist entry of an event: id, name, image URL and city, built from a JSON reference, a
 * full JSON resource or any EventInterface. parseJSONv2 starts from parseJSONv2Simple, so both
 * JSON paths read the id the same way, and it then adds the attributes.
 */
package com.quaravex.models.v2;

import com.quaravex.models.v1.EventInterface;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted summary of an event in a playlist.
 */
public class ListEvent extends RealmObject {

    private long eventId;
    private String name;
    private String imageUrl;
    private String city;

    public long getEventId() {
        return eventId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCity() {
        return city;
    }

    /**
     * Reads an event reference of a playlist's relationships: its id only.
     */
    public static ListEvent parseJSONv2Simple(JSONObject json) throws JSONException {
        ListEvent listEvent = new ListEvent();
        // getLong throws JSONException if id is missing or not numeric, which also aborts
        // parseJSONv2.
        listEvent.eventId = json.getLong("id");
        return listEvent;
    }

    /**
     * Reads an included api_v2_events resource; the city comes from its location object.
     */
    public static ListEvent parseJSONv2(JSONObject json) throws JSONException {
        ListEvent listEvent = parseJSONv2Simple(json);
        JSONObject attributes = json.getJSONObject("attributes");
        listEvent.name = attributes.optString("name");
        listEvent.imageUrl = attributes.optString("image_url");
        JSONObject location = attributes.optJSONObject("location");
        // A missing location object gives a null city, while a location without a city gives an
        // empty string from optString.
        listEvent.city = location == null ? null : location.optString("city");
        return listEvent;
    }

    public static ListEvent parseEventToListEvent(EventInterface event) {
        ListEvent listEvent = new ListEvent();
        listEvent.eventId = event.getEventId();
        listEvent.name = event.getName();
        listEvent.imageUrl = event.getImageUrl();
        // Matches the JSON path: no location means a null city.
        listEvent.city = event.getLocation() == null ? null : event.getLocation().getCity();
        return listEvent;
    }
}
