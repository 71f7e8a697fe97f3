// Stands in for the getstream client's marker: which notification groups a feed read marks read, and whether it
// marks them all seen. Sent as the JSON body {"read": [ids], "all_seen": bool} (see CloudClient).
package io.getstream.core.options;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityMarker {

    @JsonProperty("read")
    private final List<String> read = new ArrayList<>();
    @JsonProperty("all_seen")
    private boolean allSeen;

    public ActivityMarker read(String... ids) {
        read.addAll(Arrays.asList(ids));
        return this;
    }

    public ActivityMarker allSeen() {
        allSeen = true;
        return this;
    }
}
