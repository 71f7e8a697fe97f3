/*
 * Holds a notification id plus a free-form map of extra fields. The map is filled key by key, or
 * by converting any object to a map with Stream's serialization helper. Jackson writes the map
 * entries as top-level properties through the any-getter and reads them back through
 * BTDataDeserializer. set renames the key "id" to "data_id" so it never overwrites the
 * notification's own id.
 */
package com.quaravex.network.getstream;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import io.getstream.core.utils.Serialization;

import java.util.Map;
import java.util.Objects;

@JsonDeserialize(using = BTDataDeserializer.class)
public final class BTNotificationData{
    /**
     * A hash map, so key order is not kept; values are stored exactly as set received them, null
     * included.
     */
    private final Map<String, Object> data = Maps.newHashMap();
    private final String id;

    public BTNotificationData(String id){
        this.id = Preconditions.checkNotNull(id, "ID required");
    }

    /**
     * An empty id stands in when none is known, because the other constructor rejects null.
     */
    public BTNotificationData(){
        this("");
    }


    /**
     * Converts any object into this type with Stream's serialization helper.
     */
    public static <T> BTNotificationData buildFrom(T object)
    {
        return Serialization.convert(object, BTNotificationData.class);
    }

    public String getID() {
        return id;
    }

    @JsonAnyGetter
    public Map<String, Object> getData() {
        return data;
    }

    public <T> BTNotificationData set(String key, T value){
        // "id" is reserved for the notification itself, so it is stored as "data_id"
        String key2 = "id".equals(Preconditions.checkNotNull(key, "Key can't be null"))?"data_id":key;
        this.data.put(key2, value);
        return this;
    }

    /**
     * Turns object into a string-keyed map first, then copies its entries as the Map overload
     * does.
     */
    public <T> BTNotificationData from(T object)
    {
        Map m = Serialization.convert(object, new TypeReference<Map<String, Object>>(){});
        return from(m);
    }


    /**
     * Each entry goes through set, so an "id" key lands under "data_id" and existing keys of the
     * same name are overwritten.
     */
    public BTNotificationData from(Map<String, Object> data)
    {
        Preconditions.checkNotNull(this.data, "Can't extract data from null");
        for(Map.Entry<String, Object> kv : data.entrySet())
        {
            this.set(kv.getKey(), kv.getValue());
        }

        return this;
    }

    /**
     * Unchecked cast: the expected type is not verified here, so a wrong T fails with
     * ClassCastException where the caller uses the value.
     */
    public <T> T get(String key){
        return (T)this.data.get(Preconditions.checkNotNull(key, "Key can't be null"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;
        else {
            BTNotificationData that = (BTNotificationData) o;
            // Two notifications are equal only when both the id and every map entry match.
            return Objects.equals(this.id, that.id) &&
                    Objects.equals(this.data, that.data);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.data);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", this.id)
                .add("data", this.data)
                .toString();
    }
}
