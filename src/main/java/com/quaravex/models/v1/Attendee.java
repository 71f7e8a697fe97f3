/*
 * Realm-stored attendee profile, filled by Gson through its field mappings or by one of three
 * static parsers for v1 and v2 JSON shapes. Each parser builds a new Attendee, copies fields, then
 * replaces a missing or placeholder name with Utils.getNamelessUserString() and missing pictures
 * with NO_PHOTO and NO_COVER. isNiceToShow tests for those same substitutes, so an attendee the
 * parsers had to patch is reported as not worth showing. The v1 parsers use strict getters that
 * throw JSONException on a missing key; the v2 parser reads its attributes leniently.
 */
package com.quaravex.models.v1;

import com.quaravex.tools.Utils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

public class Attendee extends RealmObject {

    /**
     * Placeholder cover set when a cover URL is missing; parseJSONv1Attendee writes the same URL
     * as a literal.
     */
    public static final String NO_COVER = "https://events.example/assets/components/profile/no-cover-image-51b6a122c9f104110bea4b13e3538c1d53a74885373510073f2820cf2ca6791d.png";
    /**
     * Placeholder profile picture; its URL contains "no_photo", which isNiceToShow rejects.
     */
    public static final String NO_PHOTO = "https://events.example/assets/public_no_photo-2b19fda07d133881269415c5d8ad54f197c583fa25e80e671b24e8e25f4925ad.png";

    @SerializedName("id")
    private long attendeeId;
    private String kind;
    private String name;
    private String coverPictureUrl;
    private String profilePictureUrl;
    @SerializedName("sharing_url")
    private String sharingUrl;
    private boolean autoFollow;
    private String attendanceStatus;
    private int followersCount;
    private int followingsCount;
    private boolean isFollowedByCurrentUser;

    /**
     * None of the three parsers sets description; it is filled only through setDescription or
     * Gson.
     */
    private String description;

    public long getAttendeeId() {
        return attendeeId;
    }

    public void setAttendeeId(long attendeeId) {
        this.attendeeId = attendeeId;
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

    public void setCoverPictureUrl(String coverPicture) {
        this.coverPictureUrl = coverPicture;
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

    public boolean isAutoFollow() {
        return autoFollow;
    }

    public void setAutoFollow(boolean autoFollow) {
        this.autoFollow = autoFollow;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getFollowingsCount() {
        return followingsCount;
    }

    public void setFollowingsCount(int followingsCount) {
        this.followingsCount = followingsCount;
    }

    public boolean isFollowedByCurrentUser() {
        return isFollowedByCurrentUser;
    }

    public void setFollowedByCurrentUser(boolean followedByCurrentUser) {
        isFollowedByCurrentUser = followedByCurrentUser;
    }

    /**
     * Parses a v1 attendee that carries attendance_status; every key is required, so a missing one
     * throws JSONException and nothing is returned.
     */
    public static Attendee parseJSONv1AttendeeGoing(JSONObject json) throws JSONException {

        Attendee attendee = new Attendee();

        attendee.setKind(json.getString("kind"));
        attendee.setAttendeeId(json.getInt("id"));
        // The name is trimmed before the nameless check, so a name of only spaces reaches that
        // check as "".
        attendee.setName(json.getString("name").trim());
        attendee.setProfilePictureUrl(json.getString("profile_picture_url"));
        attendee.setCoverPictureUrl(json.getString("cover_picture_url"));
        attendee.setSharingUrl(json.getString("sharing_url"));
        attendee.setAutoFollow(json.getBoolean("auto_follow"));
        attendee.setAttendanceStatus(json.getString("attendance_status"));

        // The Utils predicates decide which defaults apply here, whereas parseJSONv1Attendee
        // spells out its checks inline.
        if (Utils.isNameless(attendee))
            attendee.setName(Utils.getNamelessUserString());
        if (Utils.isPictureless(attendee))
            attendee.setProfilePictureUrl(NO_PHOTO);
        if (Utils.isCoverless(attendee))
            attendee.setCoverPictureUrl(NO_COVER);

        return attendee;
    }

    /**
     * Same as parseJSONv1AttendeeGoing but without attendance_status, which stays null.
     */
    public static Attendee parseJSONv1Attendee(JSONObject json) throws JSONException {

        Attendee attendee = new Attendee();

        attendee.setKind(json.getString("kind"));
        attendee.setAttendeeId(json.getInt("id"));
        attendee.setName(json.getString("name").trim());
        attendee.setProfilePictureUrl(json.getString("profile_picture_url"));
        attendee.setCoverPictureUrl(json.getString("cover_picture_url"));
        attendee.setSharingUrl(json.getString("sharing_url"));
        attendee.setAutoFollow(json.getBoolean("auto_follow"));

        // Besides null, "" and the text "null", three fixed nameless labels are replaced, so a
        // stored label is swapped for the current Utils.getNamelessUserString() value.
        if (attendee.getName() == null || attendee.getName().equals("") || attendee.getName().equals("null") || attendee.getName().equals("Nameless user") || attendee.getName().equals("Navnløs bruger") || attendee.getName().equals("Namnlös användare"))
            attendee.setName(Utils.getNamelessUserString());
        // This literal URL equals NO_PHOTO, and the cover literal below equals NO_COVER.
        if (attendee.getProfilePictureUrl() == null || attendee.getProfilePictureUrl().equals("") || attendee.getProfilePictureUrl().equals("null"))
            attendee.setProfilePictureUrl("https://events.example/assets/public_no_photo-2b19fda07d133881269415c5d8ad54f197c583fa25e80e671b24e8e25f4925ad.png");
        if (attendee.getCoverPictureUrl() == null || attendee.getCoverPictureUrl().equals("") || attendee.getCoverPictureUrl().equals("null"))
            attendee.setCoverPictureUrl("https://events.example/assets/components/profile/no-cover-image-51b6a122c9f104110bea4b13e3538c1d53a74885373510073f2820cf2ca6791d.png");

        return attendee;
    }

    /**
     * Parses the v2 shape: a string id at the top level and the profile fields under "attributes".
     */
    public static Attendee parseJSONv2(JSONObject json) throws JSONException {

        Attendee attendee = new Attendee();

        // A non-numeric id throws NumberFormatException, which is not a JSONException.
        attendee.setAttendeeId(Long.parseLong(json.getString("id")));

        JSONObject attributes = json.getJSONObject("attributes");

        // optString returns "" for a missing key, so absent attributes fall into the empty checks
        // below and get defaults; unlike the v1 parsers, the name is not trimmed.
        attendee.setName(attributes.optString("name"));
        attendee.setProfilePictureUrl(attributes.optString("profile_picture_url"));
        // The v2 cover key is "cover_image_url", not "cover_picture_url" as in v1.
        attendee.setCoverPictureUrl(attributes.optString("cover_image_url"));
        attendee.setSharingUrl(attributes.optString("sharing_url"));
        // auto_follow is read from the top-level object, not from attributes; optBoolean gives
        // false when it is missing.
        attendee.setAutoFollow(json.optBoolean("auto_follow"));

        if (attendee.getName() == null || attendee.getName().equals("") || attendee.getName().equals("null") || attendee.getName().equals("Nameless user") || attendee.getName().equals("Navnløs bruger") || attendee.getName().equals("Namnlös användare"))
            attendee.setName(Utils.getNamelessUserString());
        if (attendee.getProfilePictureUrl() == null || attendee.getProfilePictureUrl().equals("") || attendee.getProfilePictureUrl().equals("null"))
            attendee.setProfilePictureUrl(NO_PHOTO);
        if (attendee.getCoverPictureUrl() == null || attendee.getCoverPictureUrl().equals("") || attendee.getCoverPictureUrl().equals("null"))
            attendee.setCoverPictureUrl(NO_COVER);

        return attendee;
    }

    /**
     * Returns true only when both the name and the picture look real. Any name the parsers
     * substitute fails, and so does NO_PHOTO because its URL contains "no_photo": an attendee
     * parsed with an empty profile_picture_url gets NO_PHOTO and returns false here. A null
     * attendee throws NullPointerException.
     */
    public static boolean isNiceToShow(Attendee attendee) {
        return attendee.getName() != null &&
                !attendee.getName().equals("") &&
                !attendee.getName().equals("null") &&
                !attendee.getName().equals(Utils.getNamelessUserString()) &&
                !attendee.getName().equals("Nameless user") &&
                !attendee.getName().equals("Navnløs bruger") &&
                !attendee.getName().equals("Namnlös användare") &&
                attendee.getProfilePictureUrl() != null &&
                !attendee.getProfilePictureUrl().equals("") &&
                !attendee.getProfilePictureUrl().equals("null") &&
                !attendee.getProfilePictureUrl().contains("no_photo") &&
                !attendee.getProfilePictureUrl().contains("73b5ab8f-6998-4f7a-a440-e93664ac9b4c.png");
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
