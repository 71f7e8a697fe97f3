/*
 * Realm-stored conversation summary built from an API JSON object. Both parseJSON overloads read
 * the same keys with strict getters and pass the nested creator to
 * ConversationParticipant.parseJSON and the created_at text to Formatter.stringFromApiToDate. The
 * second overload also records the next-page value the caller hands in. A missing key, a bad
 * creator or an unparseable date stops the parse with an exception, so no partial conversation is
 * returned.
 */
package com.quaravex.models.v1;

import com.quaravex.tools.Formatter;

import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Conversation extends RealmObject {

    private long id;
    private String title;
    private ConversationParticipant creator;
    private Date createdAt;
    /**
     * A double kept apart from createdAt; parseJSON fills it from the "timestamp" string, not from
     * the date.
     */
    private double timestamp;
    private boolean read;
    private String openingMessage;
    /**
     * Not read from JSON; only the two-argument parseJSON sets it, and the one-argument overload
     * leaves it null.
     */
    private String nextPage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ConversationParticipant getCreator() {
        return creator;
    }

    public void setCreator(ConversationParticipant creator) {
        this.creator = creator;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }

    public void setOpeningMessage(String openingMessage) {
        this.openingMessage = openingMessage;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public static Conversation parseJSON(JSONObject json) throws JSONException, ParseException {

        Conversation conversation = new Conversation();

        conversation.setId(json.getLong("id"));
        conversation.setTitle(json.getString("title"));
        // The creator is parsed before the remaining fields; a missing creator object throws
        // JSONException.
        conversation.setCreator(ConversationParticipant.parseJSON(json.getJSONObject("creator")));
        conversation.setCreatedAt(Formatter.stringFromApiToDate(json.getString("created_at")));
        // Read as a string and then parsed, so "1500000000.25" gives 1.50000000025E9; text that is
        // not a number throws NumberFormatException, which the throws clause does not list.
        conversation.setTimestamp(Double.parseDouble(json.getString("timestamp")));
        conversation.setRead(json.getBoolean("read"));
        conversation.setOpeningMessage(json.getString("opening_message"));

        return conversation;
    }

    /**
     * Same parse as the overload above, then stores nextPage as given, null included; both
     * overloads read the same keys and have to be changed together.
     */
    public static Conversation parseJSON(JSONObject json, String nextPage) throws JSONException, ParseException {

        Conversation conversation = new Conversation();

        conversation.setId(json.getLong("id"));
        conversation.setTitle(json.getString("title"));
        conversation.setCreator(ConversationParticipant.parseJSON(json.getJSONObject("creator")));
        conversation.setCreatedAt(Formatter.stringFromApiToDate(json.getString("created_at")));
        conversation.setTimestamp(Double.parseDouble(json.getString("timestamp")));
        conversation.setRead(json.getBoolean("read"));
        conversation.setOpeningMessage(json.getString("opening_message"));
        conversation.setNextPage(nextPage);

        return conversation;
    }
}
