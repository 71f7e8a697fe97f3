// Stands in for Realm's internal TableOrView: what a row search answers when nothing matches.
package io.realm.internal;

public interface TableOrView {
    long NO_MATCH = -1;
}
