/*
 * Realm-stored participant profile read by parseJSON, which Conversation.parseJSON calls for its
 * creator. Every field uses a strict getter, so a missing key throws JSONException. Unlike
 * Attendee's parsers, no name or picture fallback is applied: whatever the JSON holds, empty
 * strings included, is stored as it is.
 */
package com.quaravex.models.v1;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationParticipant extends RealmObject {

    private String kind;
    private long id;
    private String name;
    private String profilePictureURL;
    private String coverPictureURL;
    private String sharingURL;
    /**
     * Filled from "auto_follow" by getBoolean, which throws JSONException when the key is missing.
     */
    private boolean autoFollow;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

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

    public String getProfilePictureURL() {
        return profilePictureURL;
    }

    public void setProfilePictureURL(String profilePictureURL) {
        this.profilePictureURL = profilePictureURL;
    }

    public String getCoverPictureURL() {
        return coverPictureURL;
    }

    public void setCoverPictureURL(String coverPictureURL) {
        this.coverPictureURL = coverPictureURL;
    }

    public String getSharingURL() {
        return sharingURL;
    }

    public void setSharingURL(String sharingURL) {
        this.sharingURL = sharingURL;
    }

    public boolean isAutoFollow() {
        return autoFollow;
    }

    public void setAutoFollow(boolean autoFollow) {
        this.autoFollow = autoFollow;
    }

    /**
     * JSON keys are snake_case while the fields are camelCase with an upper-case URL, so
     * "profile_picture_url" fills profilePictureURL.
     */
    public static ConversationParticipant parseJSON(JSONObject json) throws JSONException {

        ConversationParticipant participant = new ConversationParticipant();

        participant.setKind(json.getString("kind"));
        // getLong reads the id as a 64-bit value, matching the long field.
        participant.setId(json.getLong("id"));
        // The name is stored untrimmed, unlike in Attendee's v1 parsers.
        participant.setName(json.getString("name"));
        participant.setProfilePictureURL(json.getString("profile_picture_url"));
        participant.setCoverPictureURL(json.getString("cover_picture_url"));
        participant.setSharingURL(json.getString("sharing_url"));
        participant.setAutoFollow(json.getBoolean("auto_follow"));

        return participant;
    }
}
