/*
 * Holds the four parts of an event's section string; from splits that string on ";" into fields
 * and asString joins the fields back into it.
 */
package com.quaravex.models.v1;

import com.quaravex.tools.Utils;

import java.util.Arrays;

public class EventSectionWrapper {
    public String name;
    public String searchQuery;
    public Integer sortIndex;
    public String utmContent;

    // Parses the ";"-separated form written by asString()
    public static EventSectionWrapper from(String val) {
        if ( Utils.nullOrEmpty(val)) {
            return null;
        }

        EventSectionWrapper result = new EventSectionWrapper();

        var parts = val.split(";");
        // Java's split drops trailing empty parts, so ";" gives no parts and "a;;5;" gives three,
        // leaving utmContent null; these guards keep short strings from indexing past the end.
        if (parts.length > 0) {
            result.name = parts[0];
        }
        if (parts.length > 1) {
            result.searchQuery = parts[1];
        }
        if (parts.length > 2) {
            // The -1 passed here matches the -1 that asString writes for a null sortIndex.
            result.sortIndex = Utils.TryParseInt(parts[2], -1);
        }
        if (parts.length > 3) {
            result.utmContent = parts[3];
        }

        return result;
    }

    public static EventSectionWrapper from(EventInterface event) {
        return from(event.getSection());
    }

    public String asString() {
        var parts = Arrays.asList(name, searchQuery, String.valueOf(Utils.coalesce(sortIndex, -1)), utmContent);
        return Utils.join(parts, ";");
    }
}
