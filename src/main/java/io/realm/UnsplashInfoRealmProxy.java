/*
 * Realm proxy for UnsplashInfo, a model with no persisted fields: its table has no columns, so
 * JSON creation, copying and detaching only make or reuse an empty object. validateTable must
 * succeed before a proxy is built, because the column info it returns is what the constructor
 * receives. It rejects a missing table or any column. copyOrUpdate sends objects from other Realms
 * to copy, which records each new row in the shared cache. Equality and hashing depend on Realm
 * path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.UnsplashInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnsplashInfoRealmProxy extends UnsplashInfo implements RealmObjectProxy {

    /**
     * Column-index map for the table. It stays empty because the model has no fields, so the path
     * and table arguments go unused.
     */
    static final class UnsplashInfoColumnInfo extends ColumnInfo {

        UnsplashInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(0);
            setIndicesMap(indicesMap);
        }
    }

    private final UnsplashInfoColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        // The list of persisted field names is empty here. The unmodifiable wrapper keeps callers
        // of getFieldNames from changing it.
        List<String> fieldNames = new ArrayList<String>();
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    UnsplashInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UnsplashInfoColumnInfo) columnInfo;
    }

    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UnsplashInfo")) {
            Table table = transaction.getTable("class_UnsplashInfo");
            return table;
        }
        return transaction.getTable("class_UnsplashInfo");
    }

    public static UnsplashInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UnsplashInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UnsplashInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UnsplashInfo");
        // Any column at all means the stored schema differs from this zero-field model, so a
        // migration is required. For example, a table with 2 columns reports "expected 0 but was
        // 2".
        if (table.getColumnCount() != 0) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 0 but was " + table.getColumnCount());
        }
        final UnsplashInfoColumnInfo columnInfo = new UnsplashInfoColumnInfo(transaction.getPath(), table);

        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * UnsplashInfo has no primary key, so a new object is created whether or not update is set.
     */
    public static UnsplashInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The JSON is never read: with no fields there is nothing to set, so the new row stays
        // empty.
        UnsplashInfo obj = realm.createObject(UnsplashInfo.class);
        return obj;
    }

    public static UnsplashInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        UnsplashInfo obj = realm.createObject(UnsplashInfo.class);
        reader.beginObject();
        // Each name and its value are read and dropped, so the reader finishes after the object's
        // closing brace, ready for the next token.
        while (reader.hasNext()) {
            reader.nextName();
            reader.skipValue();
        }
        reader.endObject();
        return obj;
    }

    /**
     * Without a primary key there is no row to update: an object not yet in this Realm is always
     * copied into a new row.
     */
    public static UnsplashInfo copyOrUpdate(Realm realm, UnsplashInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged. A
        // standalone object (realm null) or one from another file goes to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static UnsplashInfo copy(Realm realm, UnsplashInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UnsplashInfo realmObject = realm.createObject(UnsplashInfo.class);
        // Mapping the source object to its new row lets a caller copying an object graph reuse
        // this row rather than create another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    public static UnsplashInfo createDetachedCopy(UnsplashInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past maxDepth, or for a null object, the result is null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) return null;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        UnsplashInfo standaloneObject;
        if (cachedObject != null) {
            // A copy cached at this depth or shallower is reused: cached at minDepth 1 and reached
            // at depth 3, it is returned directly. Reached at depth 0, it is reused but minDepth
            // drops to 0, so later visits compare against the shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UnsplashInfo) cachedObject.object;
            } else {
                standaloneObject = (UnsplashInfo) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new UnsplashInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        return standaloneObject;
    }

    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnsplashInfo = [");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match means only another UnsplashInfoRealmProxy can be equal, never a
        // standalone UnsplashInfo.
        if (o == null || getClass() != o.getClass()) return false;

        UnsplashInfoRealmProxy aUnsplashInfo = (UnsplashInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUnsplashInfo.realm.getPath();
        // Paths are compared null-safely, and two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUnsplashInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUnsplashInfo.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        return "class_UnsplashInfo";
    }

}
