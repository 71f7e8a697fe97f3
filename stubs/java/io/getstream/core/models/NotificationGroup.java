// Stands in for the getstream client's notification group: {"id", "is_read", "is_seen", "activities": [...]}.
package io.getstream.core.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class NotificationGroup<T> {

    @JsonProperty("id")
    private String id;
    @JsonProperty("is_read")
    private boolean read;
    @JsonProperty("is_seen")
    private boolean seen;
    @JsonProperty("activities")
    private List<T> activities = new ArrayList<>();

    public String getID() {
        return id;
    }

    public List<T> getActivities() {
        return activities;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSeen() {
        return seen;
    }
}
