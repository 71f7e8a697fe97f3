/*
 * Two enum constants naming alternative search backends.
 */
package com.quaravex.tools;

public enum SearchEngine {
    Algolia,
    Clerk
}
