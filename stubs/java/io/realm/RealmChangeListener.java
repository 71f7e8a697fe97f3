// Stands in for Realm's RealmChangeListener: told after a commit that changed what it watches.
package io.realm;

public interface RealmChangeListener {
    void onChange();
}
