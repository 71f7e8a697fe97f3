/*
 * Stores a user profile as a Realm-persisted object and builds it from a v2 API response.
 * parseJSONv2 reads a wrapper whose data object holds the id and an attributes object with the
 * profile fields, and reads the attributes with opt* calls so absent ones yield defaults instead
 * of errors. trackingAliased, sharingUrl, website, host and terminalName are not set by the parser
 * and keep their defaults unless set through their setters.
 */
package com.quaravex.models.v1;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends RealmObject {

    private String email;
    private String name;
    private String facebookId;
    private String coverPictureUrl;
    private long userId;
    private String profilePictureUrl;
    /**
     * Not read from JSON by parseJSONv2; changed only through setTrackingAliased.
     */
    private boolean trackingAliased;
    private String sharingUrl;
    private String website;
    private String host;
    private String terminalName;
    private String phoneNumber;
    /**
     * Set from is_organizer by parseJSONv2 and read through isOrganiser().
     */
    private boolean isOrganiser;
    private String streamToken;
    private String description;
    private boolean isFollowedByCurrentUser;

    /**
     * Only the data and attributes objects are required; getJSONObject throws JSONException if
     * either is missing.
     */
    public static User parseJSONv2(JSONObject jsonObject) throws JSONException {

        JSONObject data = jsonObject.getJSONObject("data");
        JSONObject attributes = data.getJSONObject("attributes");
        User user = new User();

        // optString turns the id into text whether the API sends it as a number or a string, then
        // Long.parseLong converts it; non-numeric text throws NumberFormatException.
        user.userId = Long.parseLong(data.optString("id"));
        user.phoneNumber = attributes.optString("phone_number");
        user.coverPictureUrl = attributes.optString("cover_image_url");
        user.profilePictureUrl = attributes.optString("profile_picture_url");
        user.name = attributes.optString("name");
        user.email = attributes.optString("email");
        // optBoolean falls back to false when is_organizer is absent or cannot be read as a
        // boolean.
        user.isOrganiser = attributes.optBoolean("is_organizer", false);
        user.facebookId = attributes.optString("facebook_uid");
        user.streamToken = attributes.optString("stream_token");
        user.description = attributes.optString("profile_description");
        // A description that arrives as the text null is stored as an empty string; only this
        // field gets that mapping.
        if ("null".equals(user.description)) {
            user.description = "";
        }
        // The following attribute fills isFollowedByCurrentUser, defaulting to false when absent.
        user.isFollowedByCurrentUser = attributes.optBoolean("following", false);
        return user;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public boolean isTrackingAliased() {
        return trackingAliased;
    }

    public void setTrackingAliased(boolean trackingAliased) {
        this.trackingAliased = trackingAliased;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public void setSharingUrl(String sharingUrl) {
        this.sharingUrl = sharingUrl;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isOrganiser() {
        return isOrganiser;
    }

    public void setOrganiser(boolean organiser) {
        // The setter name drops the is prefix while assigning the isOrganiser field directly.
        isOrganiser = organiser;
    }

    public String getStreamToken() {
        return streamToken;
    }

    public void setStreamToken(String streamToken) {
        this.streamToken = streamToken;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFollowedByCurrentUser() {
        return isFollowedByCurrentUser;
    }

    public void setFollowedByCurrentUser(boolean followedByCurrentUser) {
        isFollowedByCurrentUser = followedByCurrentUser;
    }
}
