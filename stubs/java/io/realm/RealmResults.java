// Stands in for Realm's RealmResults: the live answer of a query, read again after each commit.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    final Class<E> clazz;
    private final RealmResults<E> parent;
    private final Predicate<Object> filter;
    private Comparator<E> order;
    private List<E> rows;
    private long version = -1;
    Store.Listeners listeners;

    RealmResults(Realm realm, Class<E> clazz, RealmResults<E> parent, Predicate<Object> filter) {
        this.realm = realm;
        this.clazz = clazz;
        this.parent = parent;
        this.filter = filter;
    }

    private List<E> rows() {
        // Realm's results check their Realm on each read and throw once it is closed or when read
        // from another thread; this stub makes no such check and reads the shared store.
        synchronized (realm.store) {
            if (version != realm.store.version) {
                rows = new ArrayList<>();
                for (E object : parent != null ? parent.rows() : realm.store.all(clazz)) {
                    if (filter.test(object)) {
                        rows.add(object);
                    }
                }
                if (order != null) {
                    rows.sort(order);
                }
                version = realm.store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        return get(0);
    }

    /** Removes these objects from the Realm. */
    @Override
    public void clear() {
        realm.store.checkInTransaction();
        realm.store.remove(rows());
        rows = new ArrayList<>();
    }

    public void sort(String fieldName) {
        sort(fieldName, Sort.ASCENDING);
    }

    public void sort(String fieldName, Sort sortOrder) {
        order = comparator(fieldName, sortOrder);
        version = -1;
    }

    public void sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        order = comparator(fieldName1, sortOrder1).thenComparing(comparator(fieldName2, sortOrder2));
        version = -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Comparator<E> comparator(String fieldName, Sort sortOrder) {
        Field field = Store.field(clazz, fieldName);
        Comparator<E> comparator = Comparator.comparing(o -> (Comparable) Store.get(field, o), Comparator.nullsFirst(Comparator.naturalOrder()));
        return sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, this);
    }

    /** The largest value of a number field, or null when there is none. */
    public Number max(String fieldName) {
        Field field = Store.field(clazz, fieldName);
        Number max = null;
        for (E object : rows()) {
            Number value = (Number) Store.get(field, object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    /** The listener hears of every commit that changes the stored objects of this class. */
    public void addChangeListener(RealmChangeListener listener) {
        if (listeners == null) {
            listeners = new Store.Listeners();
            realm.store.watch(this);
        }
        listeners.add(listener::onChange);
    }
}
