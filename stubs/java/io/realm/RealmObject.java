// Stands in for Realm's RealmObject: the base of the models; a stored one belongs to a Realm.
package io.realm;

import io.realm.internal.Row;

import java.util.Collections;

public abstract class RealmObject {
    /** The Realm that stores this object (null while unmanaged). */
    protected transient Realm realm;
    /** Set on the proxies' objects only: their table row. */
    protected transient Row row;
    transient Store.Listeners listeners;

    public interface ChangeListener<E> {
        void onChange(E object);
    }

    /** False once the object is removed from its Realm. */
    public boolean isValid() {
        return realm == null || row != null || realm.store.holds(this);
    }

    public boolean isManaged() {
        return realm != null;
    }

    public void removeFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object is not stored in a Realm.");
        }
        realm.store.checkInTransaction();
        realm.store.remove(Collections.singletonList(this));
    }

    /** The listener hears of every commit that changes or removes this stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> void addChangeListener(ChangeListener<E> listener) {
        if (listeners == null) {
            listeners = new Store.Listeners();
            if (realm != null) {
                realm.store.watch(this);
            }
        }
        // A null listener is taken without complaint in this stub; Realm throws
        // IllegalArgumentException.
        listeners.add(() -> listener.onChange((E) this));
    }
}
