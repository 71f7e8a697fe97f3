package com.quaravex.controllers.activities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Builds an unmodifiable list from the given elements.
 * <p>
 * Important: This class supports only non-null elements.
 *
 */
final class UnmodifiableListHelperImpl {
    private UnmodifiableListHelperImpl() { }
    /**
     * Copies the values, failing on the first null, so later changes to the array do not reach the
     * returned list.
     */
    public static List ofArray(Object... values) {
        // Validate all values from 'values' array.
        ArrayList<Object> list = new ArrayList<>(values.length);
        for (Object value : values) {
            list.add(Objects.requireNonNull(value));
        }

        return Collections.unmodifiableList(list);
    }
}
