/*
 * Realm-persisted feed entry tying one Event to a user id and a type string; userId can be set,
 * but the class offers no getter for it.
 */
package com.quaravex.models.v1;

import io.realm.RealmObject;

public class FeedItem extends RealmObject {

    private Event event;
    private long userId;
    private String type;

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
