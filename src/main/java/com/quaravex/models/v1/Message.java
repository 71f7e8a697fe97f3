/*
 * Holds one message of a conversation as a Realm-persisted object and builds it from an API JSON
 * object. Both parseJSON overloads read the same keys (id, sender, message, created_at, timestamp)
 * and take the conversation id from the caller rather than from the JSON; the three-argument one
 * also stores a paging value. Parsing the sender is handed to ConversationParticipant.parseJSON
 * and the creation date to Formatter.stringFromApiToDate.
 */
package com.quaravex.models.v1;

import com.quaravex.tools.Formatter;

import io.realm.RealmObject;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Message extends RealmObject {

    private long id;
    private long conversationID;
    private ConversationParticipant sender;
    private String message;
    private Date createdAt;
    private double timestamp;

    /**
     * Filled only by the three-argument parseJSON; the two-argument overload and new instances
     * leave it null.
     */
    private String nextPage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConversationID() {
        return conversationID;
    }

    public void setConversationID(long conversationID) {
        this.conversationID = conversationID;
    }

    public ConversationParticipant getSender() {
        return sender;
    }

    public void setSender(ConversationParticipant sender) {
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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


    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * Any absent key makes the get* calls throw JSONException, so no partial Message is returned.
     */
    public static Message parseJSON(JSONObject jsonObject, long conversationID) throws JSONException, ParseException {
        Message message = new Message();
        message.setId(jsonObject.getLong("id"));
        message.setConversationID(conversationID);
        message.setSender(ConversationParticipant.parseJSON(jsonObject.getJSONObject("sender")));
        message.setMessage(jsonObject.getString("message"));
        message.setCreatedAt(Formatter.stringFromApiToDate(jsonObject.getString("created_at")));
        // The timestamp is read as a JSON string and converted here; text that is not a number
        // throws NumberFormatException, which is unchecked and so not in the throws clause.
        message.setTimestamp(Double.parseDouble(jsonObject.getString("timestamp")));
        return message;
    }

    public static Message parseJSON(JSONObject jsonObject, long conversationID, String nextPage) throws JSONException, ParseException {
        Message message = new Message();
        message.setId(jsonObject.getLong("id"));
        message.setConversationID(conversationID);
        message.setSender(ConversationParticipant.parseJSON(jsonObject.getJSONObject("sender")));
        message.setMessage(jsonObject.getString("message"));
        message.setCreatedAt(Formatter.stringFromApiToDate(jsonObject.getString("created_at")));
        message.setTimestamp(Double.parseDouble(jsonObject.getString("timestamp")));
        // Same steps as the two-argument overload, plus this cursor stored exactly as given, null
        // included.
        message.setNextPage(nextPage);
        return message;
    }
}
