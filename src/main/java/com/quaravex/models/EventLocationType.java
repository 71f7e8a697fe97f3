/*
 * Three ways an event can take place, each mapped by localizationKey() to a string key; the ""
 * default exists only so the switch compiles, and none of the three constants reaches it.
 */
package com.quaravex.models;

public enum EventLocationType {
    Physical,
    Both,
    Online;

    public String localizationKey() {
        switch (this) {
            case Physical:
                return "searchEventTypePhysical";

            case Both:
                return "searchEventTypeBoth";

            case Online:
                return "searchEventTypeOnline";

            default:
                return "";
        }
    }
}
