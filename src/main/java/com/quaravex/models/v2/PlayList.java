/*
 * Realm-stored playlist record, together with the events it contains, built from API JSON in two
 * ways. The one-argument parseJSONV2Created reads a full resource: id, attributes and
 * relationships, adding each related event through ListEvent.parseJSONv2Simple and taking the
 * owner id when present. The four-argument overload reads only the id and attributes, and fills
 * the owner and the three flags from its arguments and fixed values.
 */
package com.quaravex.models.v2;

import com.quaravex.tools.Formatter;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayList extends RealmObject {

    private long id;
    private String name;
    private Date createdAt;
    private Date updatedAt;
    private long ownerId;
    private String ownerName;
    private long subscribers;
    private long eventCount;
    private boolean followed;
    private boolean managed;
    private boolean suggested;

    /**
     * Starts as an empty list so the parsers can append through getEvents without creating one.
     */
    private RealmList<ListEvent> events = new RealmList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getSubscribers() {
        return subscribers;
    }

    public void setSubscribers(long subscribers) {
        this.subscribers = subscribers;
    }

    public long getEventCount() {
        return eventCount;
    }

    public void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }

    public RealmList<ListEvent> getEvents() {
        return events;
    }

    public void setEvents(RealmList<ListEvent> events) {
        this.events = events;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isManaged() {
        return managed;
    }

    public void setManaged(boolean managed) {
        this.managed = managed;
    }


    public boolean isSuggested() {
        return suggested;
    }

    public void setSuggested(boolean suggested) {
        this.suggested = suggested;
    }

    /**
     * id, every listed attribute and the relationships object are required, and each missing one
     * throws JSONException. The dates go through Formatter.stringFromApiToDate, which is declared
     * to throw ParseException. ownerName is not set on this path.
     */
    public static PlayList parseJSONV2Created(JSONObject playListObject) throws JSONException, ParseException {
        PlayList playList = new PlayList();
        playList.setId(playListObject.getLong("id"));

        JSONObject attributesObj = playListObject.getJSONObject("attributes");
        playList.setName(attributesObj.getString("name"));
        playList.setSubscribers(attributesObj.getLong("subscribers"));
        playList.setEventCount(attributesObj.getLong("event_count"));
        playList.setCreatedAt(Formatter.stringFromApiToDate(attributesObj.getString("created_at")));
        playList.setUpdatedAt(Formatter.stringFromApiToDate(attributesObj.getString("updated_at")));
        playList.setFollowed(attributesObj.getBoolean("followed"));
        playList.setManaged(attributesObj.getBoolean("managed"));
        playList.setSuggested(attributesObj.getBoolean("suggested"));

        JSONObject relationshipObj = playListObject.getJSONObject("relationships");
        // The events and owner relationships are optional, but once present their "data" members
        // are required.
        if (relationshipObj.has("events")) {
            JSONArray events = relationshipObj.getJSONObject("events").getJSONArray("data");
            for (int i = 0; i < events.length(); ++i) {
                JSONObject eventObj = events.getJSONObject(i);
                playList.getEvents().add(ListEvent.parseJSONv2Simple(eventObj));
            }
        }

        if (relationshipObj.has("owner")) {
            JSONObject ownerObject = relationshipObj.getJSONObject("owner").getJSONObject("data");
            playList.setOwnerId(ownerObject.getLong("id"));
        }

        return playList;

    }

    /**
     * Meant for a list owned by the given organisation: the owner comes from the arguments,
     * managed is true, and followed and suggested are false. Relationships are not read, so events
     * stays empty.
     */
    public static PlayList parseJSONV2Created(JSONObject playListObject, String newPlayListString, long organizationId, String organizationName) throws JSONException, ParseException {
        PlayList playList = new PlayList();
        playList.setId(playListObject.getLong("id"));
        playList.setName(playListObject.getJSONObject("attributes").getString("name"));
        playList.setOwnerId(organizationId);
        playList.setOwnerName(organizationName);
        playList.setSubscribers(playListObject.getJSONObject("attributes").getLong("subscribers"));
        playList.setEventCount(playListObject.getJSONObject("attributes").getLong("event_count"));
        playList.setCreatedAt(Formatter.stringFromApiToDate(playListObject.getJSONObject("attributes").getString("created_at")));
        playList.setUpdatedAt(Formatter.stringFromApiToDate(playListObject.getJSONObject("attributes").getString("updated_at")));
        playList.setManaged(true);
        playList.setSuggested(false);
        playList.setFollowed(false);

        return playList;
    }
}
