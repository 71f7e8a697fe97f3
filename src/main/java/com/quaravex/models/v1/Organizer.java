/*
 * Holds an event organizer's profile as a Realm-persisted object, with Gson name mappings on two
 * fields and a hand-written org.json parser. parseJSONv1Organizer fills every field from one flat
 * JSON object and returns a new instance.
 */
package com.quaravex.models.v1;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class Organizer extends RealmObject {

    /**
     * Gson maps the JSON key id to this field; parseJSONv1Organizer does not use these annotations
     * and reads each key itself.
     */
    @SerializedName("id")
    private long organizerId;

    private String kind;
    private String name;
    private String coverPictureUrl;
    private String profilePictureUrl;
    @SerializedName("sharing_url")
    private String sharingUrl;
    private String host;
    private String website;

    public long getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(long organizerId) {
        this.organizerId = organizerId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public void setSharingUrl(String sharingUrl) {
        this.sharingUrl = sharingUrl;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Every key is read with getString or getInt, so the object must carry all eight keys; any
     * missing one throws JSONException and nothing is returned.
     */
    public static Organizer parseJSONv1Organizer(JSONObject jsonObject) throws JSONException, ParseException {
        Organizer organizer = new Organizer();

        organizer.setKind(jsonObject.getString("kind"));
        // getInt reads the id as an int, which is then widened to the long field.
        organizer.setOrganizerId(jsonObject.getInt("id"));
        organizer.setName(jsonObject.getString("name"));
        organizer.setProfilePictureUrl(jsonObject.getString("profile_picture_url"));
        organizer.setCoverPictureUrl(jsonObject.getString("cover_picture_url"));
        // The key sharing_url matches the @SerializedName on sharingUrl, so Gson and this parser
        // read the same key.
        organizer.setSharingUrl(jsonObject.getString("sharing_url"));
        organizer.setWebsite(jsonObject.getString("website"));
        organizer.setHost(jsonObject.getString("host"));

        return organizer;
    }
}
