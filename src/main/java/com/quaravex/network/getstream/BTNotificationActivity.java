package com.quaravex.network.getstream;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * One activity of the notification feed, with its actor and object enriched. Fields other than
 * id, verb, actor and object are kept in extra.
 */
public class BTNotificationActivity {

    @JsonProperty("id")
    private String id;
    @JsonProperty("verb")
    private String verb;
    @JsonProperty("actor")
    private BTNotificationData actor;
    @JsonProperty("object")
    private BTNotificationData object;
    /**
     * Jackson fills this through setExtra for every property without its own field. A repeated key
     * replaces the earlier value.
     */
    private final Map<String, Object> extra = new HashMap<>();

    public String getID() {
        return id;
    }

    public String getVerb() {
        return verb;
    }

    public BTNotificationData getActor() {
        return actor;
    }

    public BTNotificationData getObject() {
        return object;
    }

    /**
     * Returns the live map, so a caller's changes show in this object.
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Private is enough, because Jackson picks up annotated methods whatever their visibility.
     */
    @JsonAnySetter
    private void setExtra(String key, Object value) {
        extra.put(key, value);
    }
}
