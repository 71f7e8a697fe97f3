// Stands in for Realm's Realm: one thread's access to the in-memory object store of a configuration.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    final Store store;
    /** The proxies read their column indices here. */
    final Store schema;
    private final Thread thread = Thread.currentThread();
    /** getInstance calls on this thread not yet matched by close. */
    private int references;

    private Realm(Store store) {
        this.store = store;
        this.schema = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(Context context) {
        return getInstance(new RealmConfiguration.Builder(context).build());
    }

    /** Each thread has one instance per configuration; all share the configuration's store. */
    static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = INSTANCES.get().computeIfAbsent(configuration.path, path -> new Realm(Store.of(path)));
        realm.references++;
        return realm;
    }

    /** Ends one getInstance; the last close ends the instance, and its objects can no longer be read. */
    @Override
    public void close() {
        checkIfValid();
        if (--references == 0) {
            INSTANCES.get().remove(store.path);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        // Realm checks the thread and whether the instance is closed before it builds a query;
        // this stub calls no checkIfValid here, so a query can be started on another thread or
        // after close.
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    public void clear(Class<? extends RealmObject> clazz) {
        store.checkInTransaction();
        store.remove(store.all(clazz));
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Stores a copy, replacing the stored object with the same primary key; returns the stored object. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // Unlike Realm, whose copyToRealmOrUpdate throws for a class without a @PrimaryKey field
        // and returns managed proxy objects, this stub finds a key through Store.key and matches
        // by identity when there is none. It also returns a plain instance of the model class.
        store.checkInTransaction();
        return store.put(object, this, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        store.checkInTransaction();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.put(object, this, done));
        }
        return stored;
    }

    // Used by the shipped proxies, which keep their objects in the store's tables.

    void checkIfValid() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    String getPath() {
        return store.path;
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        return store.getTable(clazz);
    }

    <E extends RealmObject> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        store.checkInTransaction();
        Table table = getTable(clazz);
        long column = table.getPrimaryKey();
        if (primaryKey != null && (primaryKey instanceof String ? table.findFirstString(column, (String) primaryKey)
                : table.findFirstLong(column, ((Number) primaryKey).longValue())) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        long row = table.addEmptyRow();
        if (primaryKey instanceof String) {
            table.getUncheckedRow(row).setString(column, (String) primaryKey);
        } else if (primaryKey != null) {
            table.getUncheckedRow(row).setLong(column, ((Number) primaryKey).longValue());
        }
        return get(clazz, row);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        try {
            Constructor<?> constructor = Store.proxy(clazz).getDeclaredConstructor(ColumnInfo.class);
            constructor.setAccessible(true);
            E object = (E) constructor.newInstance(store.getColumnInfo(clazz));
            object.realm = this;
            object.row = getTable(clazz).getUncheckedRow(rowIndex);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
