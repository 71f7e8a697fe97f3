// Stands in for Realm's storage core: the objects of one configuration, in memory, shared by all its Realm instances.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Map<Class<?>, Field> KEYS = new HashMap<>();

    final String path;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped by every commit and cancel; query results read again when it moves. */
    long version;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<WeakReference<Object>> watched = new ArrayList<>();
    private final ImplicitTransaction proxyTables;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();
    // what the open transaction started from
    private final Map<Class<?>, List<RealmObject>> tablesBefore = new HashMap<>();
    private final Map<RealmObject, Object[]> valuesBefore = new IdentityHashMap<>();
    private final Map<List<?>, List<?>> listsBefore = new IdentityHashMap<>();

    private Store(String path) {
        this.path = path;
        proxyTables = new ImplicitTransaction(path);
    }

    static synchronized Store of(String path) {
        // The objects that put copies in live only in memory, in this static map, until the
        // process ends. Realm keeps them in the file at the path.
        return STORES.computeIfAbsent(path, Store::new);
    }

    /** The persisted fields: the non-static fields of the model class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> c) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(c);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        // Realm leaves transient and @Ignore fields out of the stored data; this
                        // stub keeps every non-static, non-synthetic field, so such fields are
                        // copied, compared at commit and restored on cancel.
                        if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                            f.setAccessible(true);
                            fields.add(f);
                        }
                    }
                }
                FIELDS.put(c, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + c.getSimpleName());
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The primary key: the one the class's shipped proxy sets; without a proxy, the field `id`, else
     * `<class>Id` (userId for User), else the first field whose name ends in `Id`; none: no key.
     */
    static Field key(Class<?> c) {
        synchronized (KEYS) {
            if (!KEYS.containsKey(c)) {
                KEYS.put(c, findKey(c));
            }
            return KEYS.get(c);
        }
    }

    private static Field findKey(Class<?> c) {
        if (proxy(c) != null) {
            Table table = (Table) callProxy(c, "initTable", new ImplicitTransaction(""));
            long column = table.getPrimaryKey();
            return column == Table.NO_MATCH ? null : field(c, table.getColumnName(column));
        }
        // Realm takes the primary key only from a field marked @PrimaryKey; here a class without a
        // shipped proxy gets one guessed from its field names instead.
        String own = Character.toLowerCase(c.getSimpleName().charAt(0)) + c.getSimpleName().substring(1) + "Id";
        Field byClassName = null;
        Field first = null;
        for (Field f : fields(c)) {
            String name = f.getName();
            if (name.equals("id")) {
                return f;
            }
            if (name.equals(own)) {
                byClassName = f;
            }
            if (first == null && name.endsWith("Id")) {
                first = f;
            }
        }
        return byClassName != null ? byClassName : first;
    }

    static Class<?> proxy(Class<?> c) {
        try {
            return Class.forName("io.realm." + c.getSimpleName() + "RealmProxy", true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object callProxy(Class<?> c, String method, ImplicitTransaction transaction) {
        try {
            return proxy(c).getMethod(method, ImplicitTransaction.class).invoke(null, transaction);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalArgumentException(c.getSimpleName() + " has no Realm proxy", e);
        }
    }

    /** The proxies' table of a model class, in this store. */
    synchronized Table getTable(Class<?> c) {
        return (Table) callProxy(c, "initTable", proxyTables);
    }

    synchronized ColumnInfo getColumnInfo(Class<?> c) {
        ColumnInfo info = columnInfos.get(c);
        if (info == null) {
            getTable(c);
            info = (ColumnInfo) callProxy(c, "validateTable", proxyTables);
            columnInfos.put(c, info);
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> all(Class<E> c) {
        List<RealmObject> table = tables.get(c);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    synchronized boolean holds(RealmObject object) {
        for (RealmObject o : tables.getOrDefault(object.getClass(), Collections.emptyList())) {
            if (o == object) {
                return true;
            }
        }
        return false;
    }

    /** Stores a copy of the object, or writes it over the stored one with its key; linked objects likewise. */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E put(E object, Realm realm, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Object copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        Class<?> c = object.getClass();
        List<RealmObject> table = tables.computeIfAbsent(c, k -> new ArrayList<>());
        Field key = key(c);
        RealmObject target = null;
        for (RealmObject o : table) {
            if (o == object || key != null && Objects.equals(get(key, o), get(key, object))) {
                target = o;
                break;
            }
        }
        if (target == null) {
            target = newInstance(c);
            target.realm = realm;
            table.add(target);
        }
        done.put(object, target);
        for (Field f : fields(c)) {
            set(f, target, link(get(f, object), realm, done));
        }
        return (E) target;
    }

    private Object link(Object value, Realm realm, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return put((RealmObject) value, realm, done);
        }
        if (!(value instanceof RealmList)) {
            return value;
        }
        RealmList<RealmObject> list = new RealmList<>();
        for (Object o : (RealmList<?>) value) {
            list.add(put((RealmObject) o, realm, done));
        }
        return list;
    }

    private static RealmObject newInstance(Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(c.getSimpleName() + " needs a constructor without arguments", e);
        }
    }

    synchronized void remove(Collection<? extends RealmObject> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (List<RealmObject> table : tables.values()) {
            table.removeIf(gone::contains);
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        writeLock.lock();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) {
                    List<Field> fields = fields(o.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(fields.get(i), o);
                        if (values[i] instanceof List) {
                            listsBefore.put((List<?>) values[i], new ArrayList<>((List<?>) values[i]));
                        }
                    }
                    valuesBefore.put(o, values);
                }
            }
        }
    }

    /** Ends the transaction and tells the listeners of what it changed. */
    void commit() {
        checkInTransaction();
        List<Listeners> told = new ArrayList<>();
        synchronized (this) {
            Set<Class<?>> changedClasses = new HashSet<>();
            Set<Object> changedObjects = Collections.newSetFromMap(new IdentityHashMap<>());
            Set<Class<?>> classes = new HashSet<>(tables.keySet());
            classes.addAll(tablesBefore.keySet());
            for (Class<?> c : classes) {
                List<RealmObject> now = tables.getOrDefault(c, Collections.emptyList());
                List<RealmObject> before = tablesBefore.getOrDefault(c, Collections.emptyList());
                for (int i = 0; i < Math.max(now.size(), before.size()); i++) {
                    if (i >= now.size() || i >= before.size() || now.get(i) != before.get(i)) {
                        changedClasses.add(c);
                        break;
                    }
                }
            }
            Set<Object> present = Collections.newSetFromMap(new IdentityHashMap<>());
            tables.values().forEach(present::addAll);
            for (Map.Entry<RealmObject, Object[]> e : valuesBefore.entrySet()) {
                if (!present.contains(e.getKey()) || changed(e.getKey(), e.getValue())) {
                    changedClasses.add(e.getKey().getClass());
                    changedObjects.add(e.getKey());
                }
            }
            for (Iterator<WeakReference<Object>> it = watched.iterator(); it.hasNext(); ) {
                Object o = it.next().get();
                if (o == null) {
                    it.remove();
                } else if (o instanceof RealmResults ? changedClasses.contains(((RealmResults<?>) o).clazz) : changedObjects.contains(o)) {
                    told.add(o instanceof RealmResults ? ((RealmResults<?>) o).listeners : ((RealmObject) o).listeners);
                }
            }
            end();
        }
        writeLock.unlock();
        for (Listeners listeners : told) {
            listeners.fire();
        }
    }

    private boolean changed(RealmObject o, Object[] before) {
        List<Field> fields = fields(o.getClass());
        for (int i = 0; i < before.length; i++) {
            Object was = before[i] instanceof List ? listsBefore.get(before[i]) : before[i];
            if (!Objects.equals(get(fields.get(i), o), was)) {
                return true;
            }
        }
        return false;
    }

    /** Drops what the transaction wrote. */
    @SuppressWarnings("unchecked")
    void cancel() {
        checkInTransaction();
        synchronized (this) {
            tables.clear();
            tables.putAll(tablesBefore);
            for (Map.Entry<RealmObject, Object[]> e : valuesBefore.entrySet()) {
                List<Field> fields = fields(e.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), e.getKey(), e.getValue()[i]);
                }
            }
            for (Map.Entry<List<?>, List<?>> e : listsBefore.entrySet()) {
                e.getKey().clear();
                ((List<Object>) e.getKey()).addAll(e.getValue());
            }
            end();
        }
        writeLock.unlock();
    }

    private void end() {
        tablesBefore.clear();
        valuesBefore.clear();
        listsBefore.clear();
        version++;
    }

    synchronized void watch(Object resultsOrObject) {
        watched.add(new WeakReference<>(resultsOrObject));
    }

    /** Change listeners, called on the thread (looper) that added them. */
    static final class Listeners {
        private final List<Runnable> calls = new CopyOnWriteArrayList<>();
        private final Looper looper = Looper.myLooper();

        void add(Runnable call) {
            calls.add(call);
        }

        void fire() {
            for (Runnable call : calls) {
                // Realm throws when a change listener is added on a thread without a Looper; this
                // stub accepts it, and with no looper the call runs on the committing thread.
                if (looper == null || looper == Looper.myLooper()) {
                    call.run();
                } else {
                    new Handler(looper).post(call);
                }
            }
        }
    }
}
