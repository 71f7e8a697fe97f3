// Stands in for the getstream client's JSON helpers (Jackson; unknown fields are skipped).
package io.getstream.core.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.getstream.core.models.NotificationGroup;

import java.io.IOException;
import java.util.List;

public final class Serialization {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private Serialization() {
    }

    public static <T> T convert(Object object, Class<T> type) {
        return MAPPER.convertValue(object, type);
    }

    public static <T> T convert(Object object, TypeReference<T> type) {
        return MAPPER.convertValue(object, type);
    }

    public static String toJSON(Object object) throws IOException {
        return MAPPER.writeValueAsString(object);
    }

    public static <T> List<NotificationGroup<T>> deserializeGroups(String json, Class<T> type) throws IOException {
        JavaType group = MAPPER.getTypeFactory().constructParametricType(NotificationGroup.class, type);
        return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, group));
    }
}
