/*
 * Reads one feed activity from JSON with Jackson and checks its id, verb, actor and object, and
 * that the unmodelled ticket_type field is kept in the extra map.
 */
package com.quaravex.network.getstream;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A feed activity keeps its enriched actor and object, and its other fields as extra. */
@RunWith(RobolectricTestRunner.class)
public class BTNotificationActivityTest {
    @Test
    public void unknownFieldsGoToExtra() throws Exception {
        BTNotificationActivity activity = new ObjectMapper().readValue("{\"id\":\"a1\",\"verb\":\"book\","
                + "\"actor\":{\"id\":\"user:1\",\"data\":{\"name\":\"Ann\"}},\"object\":\"event:5\",\"ticket_type\":\"GA\"}",
                BTNotificationActivity.class);
        assertEquals("a1", activity.getID());
        assertEquals("book", activity.getVerb());
        assertEquals("Ann", activity.getActor().getData().get("name"));
        // The object is a bare string in the JSON, yet it reads back as an object whose id is that
        // string.
        assertEquals("event:5", activity.getObject().getID());
        assertEquals("GA", activity.getExtra().get("ticket_type"));
    }
}
