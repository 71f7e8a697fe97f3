package com.quaravex.controllers.activities;

import java.util.List;

/**
 * Builds an unmodifiable list holding a single non-null element.
 */
final class UnmodifiableListHelper {
    /**
     * Static helpers only; never instantiated.
     */
    private UnmodifiableListHelper() { }
    /**
     * Wraps one element; a null value throws NullPointerException.
     */
    public static List ofOne(Object value) {
        return UnmodifiableListHelperImpl.ofArray(value);
    }
}
