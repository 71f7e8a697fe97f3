/*
 * Jackson deserializer for BTNotificationData. A JSON value that is not an object becomes a
 * notification whose id is that value's text. An object yields a notification that takes its "id"
 * field as the id and merges in the entries of a nested "data" field. Every other field is
 * converted to a plain Java value and stored under its own name.
 */
package com.quaravex.network.getstream;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class BTDataDeserializer extends StdDeserializer<BTNotificationData> {

    public BTDataDeserializer() {
        super(BTNotificationData.class);
    }

    @Override
    public BTNotificationData deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        JsonNode node = jp.readValueAsTree();
        if (node.getNodeType()!= JsonNodeType.OBJECT)
            return new BTNotificationData(node.asText());
        else {
            // Precondition: an object must carry an "id" field, since node.get returns null when
            // it is absent.
            BTNotificationData data = new BTNotificationData(node.get("id").asText());

            for (Map.Entry<String, JsonNode> kv : iterate( node.fields())) {
                if (kv.getKey().equals("id"))
                    continue;
                // Entries of "data" go through from, so they are spread into the map instead of
                // being stored as one nested value.
                if (kv.getKey().equals("data"))
                    data.from(kv.getValue());
                else
                    data.set(kv.getKey(), jp.getCodec().treeToValue(kv.getValue(), Object.class));
            }

            return data;
        }}

    /**
     * Lets a for-each loop run over the field iterator; the Iterable returns that same iterator,
     * so it can be walked only once.
     */
    private static <T> Iterable<T> iterate(final Iterator<T> i)
    {
        return () -> i;
    }
}
