// Stands in for Realm's RealmList: a list of model objects; the proxies' lists read their links.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();
    private final Class<E> clazz;
    private final LinkView links;
    private final Realm realm;

    public RealmList() {
        this(null, null, null);
    }

    RealmList(Class<E> clazz, LinkView links, Realm realm) {
        this.clazz = clazz;
        this.links = links;
        this.realm = realm;
    }

    @Override
    public E get(int index) {
        return links == null ? items.get(index) : realm.get(clazz, links.get(index));
    }

    @Override
    public int size() {
        return links == null ? items.size() : links.size();
    }

    @Override
    public void add(int index, E object) {
        // Realm's RealmList refuses a null element with an IllegalArgumentException; this
        // unmanaged list accepts and keeps it.
        if (links == null) {
            items.add(index, object);
        } else {
            links.add(index, object.row.getIndex());
        }
    }

    @Override
    public E set(int index, E object) {
        E old = get(index);
        if (links == null) {
            items.set(index, object);
        } else {
            links.set(index, object.row.getIndex());
        }
        return old;
    }

    @Override
    public E remove(int index) {
        E old = get(index);
        if (links == null) {
            items.remove(index);
        } else {
            links.remove(index);
        }
        return old;
    }
}
