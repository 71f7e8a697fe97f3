// Stands in for Realm's JsonUtils: reads a JSON date given as milliseconds or as ISO 8601 text.
package io.realm.internal.android;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;

public class JsonUtils {
    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new Date(Long.parseLong(date));
        } catch (NumberFormatException e) {
            try {
                return Date.from(OffsetDateTime.parse(date).toInstant());
            } catch (DateTimeParseException e2) {
                // Realm throws RealmException here; this stub throws IllegalArgumentException.
                throw new IllegalArgumentException("Not a date: " + date, e2);
            }
        }
    }
}
