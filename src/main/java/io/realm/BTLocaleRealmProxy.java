/*
 * Maps the BTLocale model onto a Realm table named class_BTLocale, sending each getter and setter
 * to one column of the proxy's current row. initTable creates that table with a non-nullable,
 * indexed primary key column "locale" and two nullable label columns. validateTable checks an
 * existing table against the same layout and returns the column indexes that the proxy constructor
 * needs. The static factories build or update managed rows from a JSONObject, a streaming
 * JsonReader or an unmanaged instance, and createDetachedCopy copies a managed row back into a
 * plain object. equals and hashCode identify a proxy by Realm path, table name and row index, not
 * by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.BTLocale;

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

/**
 * Accessors rely on the inherited realm and row fields, which the factory methods assign right
 * after construction. Using a proxy before both are set fails on the first accessor call.
 */
public class BTLocaleRealmProxy extends com.quaravex.models.v2.BTLocale
    implements RealmObjectProxy {

    /**
     * Resolves each column index once per table through getValidColumnIndex, so accessors index
     * the row directly instead of looking columns up by name. The name-to-index map is also handed
     * to the base class through setIndicesMap.
     */
    static final class BTLocaleColumnInfo extends ColumnInfo {

        public final long localeIndex;
        public final long englishLabelIndex;
        public final long nativeLabelIndex;

        BTLocaleColumnInfo(String path, Table table) {
            // The capacity of 3 matches the three columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.localeIndex = getValidColumnIndex(path, table, "BTLocale", "locale");
            indicesMap.put("locale", this.localeIndex);

            this.englishLabelIndex = getValidColumnIndex(path, table, "BTLocale", "englishLabel");
            indicesMap.put("englishLabel", this.englishLabelIndex);

            this.nativeLabelIndex = getValidColumnIndex(path, table, "BTLocale", "nativeLabel");
            indicesMap.put("nativeLabel", this.nativeLabelIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor; each field read or write goes through one of its three indexes.
     */
    private final BTLocaleColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("locale");
        fieldNames.add("englishLabel");
        fieldNames.add("nativeLabel");
        // Wrapped as unmodifiable because getFieldNames hands out this same static list to every
        // caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    BTLocaleRealmProxy(ColumnInfo columnInfo) {
        // The cast fails with ClassCastException if the schema supplies a ColumnInfo that is not a
        // BTLocaleColumnInfo.
        this.columnInfo = (BTLocaleColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public String getLocale() {
        // Every accessor checks the Realm before touching the row, so a read on an unusable Realm
        // throws instead of returning column data.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.localeIndex);
    }

    public void setLocale(String value) {
        realm.checkIfValid();
        // Primary Key
        if (value == null) {
            // Null is rejected here because initTable creates this column as non-nullable, and
            // validateTable rejects any existing file where it is nullable.
            throw new IllegalArgumentException("Trying to set non-nullable field locale to null.");
        }
        row.setString(columnInfo.localeIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getEnglishLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.englishLabelIndex);
    }

    public void setEnglishLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Null is stored as a column null rather than an empty string; this is allowed because
            // the label columns are nullable.
            row.setNull(columnInfo.englishLabelIndex);
            return;
        }
        row.setString(columnInfo.englishLabelIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getNativeLabel() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nativeLabelIndex);
    }

    public void setNativeLabel(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Same null handling as setEnglishLabel; the column was created nullable in initTable.
            row.setNull(columnInfo.nativeLabelIndex);
            return;
        }
        row.setString(columnInfo.nativeLabelIndex, (String) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table and its columns are built only the first time. Later calls return the existing
        // table without checking its layout, which is validateTable's job.
        if (!transaction.hasTable("class_BTLocale")) {
            Table table = transaction.getTable("class_BTLocale");
            table.addColumn(RealmFieldType.STRING, "locale", false);
            table.addColumn(RealmFieldType.STRING, "englishLabel", true);
            table.addColumn(RealmFieldType.STRING, "nativeLabel", true);
            // Both the search index and the primary key are set on "locale", and validateTable
            // later requires both of them.
            table.addSearchIndex(table.getColumnIndex("locale"));
            table.setPrimaryKey("locale");
            return table;
        }
        return transaction.getTable("class_BTLocale");
    }

    public static BTLocaleColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BTLocale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BTLocale class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BTLocale");
        final long columnCount = table.getColumnCount();
        // The count is checked first, so a file with an extra or missing column fails here before
        // any per-field check runs.
        if (columnCount != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + columnCount);
        }
        // Records each column's type by name so the checks below can look up fields regardless of
        // their column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need its resolved
        // indexes.
        final BTLocaleColumnInfo columnInfo = new BTLocaleColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("locale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locale' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locale") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locale' in existing Realm file.");
        }
        // The rule is inverted compared with the labels: "locale" must be non-nullable, while
        // englishLabel and nativeLabel must be nullable.
        if (table.isColumnNullable(columnInfo.localeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locale' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'locale' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key is compared as a column index, so a key on any other column fails this
        // check.
        if (table.getPrimaryKey() != table.getColumnIndex("locale")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'locale' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("locale"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'locale' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("englishLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'englishLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("englishLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'englishLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.englishLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'englishLabel' is required. Either set @Required to field 'englishLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nativeLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nativeLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nativeLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nativeLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nativeLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nativeLabel' is required. Either set @Required to field 'nativeLabel' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.quaravex.models.v2.BTLocale createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // With update set and a non-null "locale", an existing row with that key is reused.
        // Otherwise a new row is created, and the JSON fields are then written onto whichever
        // object was chosen.
        com.quaravex.models.v2.BTLocale obj = null;
        if (update) {
            Table table = realm.getTable(com.quaravex.models.v2.BTLocale.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("locale")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("locale"));
                // findFirstString returns -1 when no row has this key; obj then stays null and the
                // creation branch below runs.
                if (rowIndex != -1L) {
                    obj = new BTLocaleRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.BTLocale.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("locale")) {
                if (json.isNull("locale")) {
                    // The key value is passed to createObject so the new row starts with its
                    // primary key already set.
                    obj = (com.quaravex.models.v2.BTLocale) realm.createObject(com.quaravex.models.v2.BTLocale.class, null);
                } else {
                    obj = (com.quaravex.models.v2.BTLocale) realm.createObject(com.quaravex.models.v2.BTLocale.class, json.getString("locale"));
                }
            } else {
                obj = (com.quaravex.models.v2.BTLocale) realm.createObject(com.quaravex.models.v2.BTLocale.class);
            }
        }
        // Only keys present in the JSON are written, so absent fields keep their stored values.
        // For example, {"locale":"de","englishLabel":null} nulls englishLabel and leaves
        // nativeLabel untouched. An explicit null "locale" makes setLocale throw
        // IllegalArgumentException.
        if (json.has("locale")) {
            if (json.isNull("locale")) {
                obj.setLocale(null);
            } else {
                obj.setLocale((String) json.getString("locale"));
            }
        }
        if (json.has("englishLabel")) {
            if (json.isNull("englishLabel")) {
                obj.setEnglishLabel(null);
            } else {
                obj.setEnglishLabel((String) json.getString("englishLabel"));
            }
        }
        if (json.has("nativeLabel")) {
            if (json.isNull("nativeLabel")) {
                obj.setNativeLabel(null);
            } else {
                obj.setNativeLabel((String) json.getString("nativeLabel"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.quaravex.models.v2.BTLocale createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any field is read, so keys may appear in any order in the
        // stream.
        com.quaravex.models.v2.BTLocale obj = realm.createObject(com.quaravex.models.v2.BTLocale.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("locale")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before calling the setter; otherwise the
                    // next nextName call would find a value and the reader would fall out of step.
                    reader.skipValue();
                    obj.setLocale(null);
                } else {
                    obj.setLocale((String) reader.nextString());
                }
            } else if (name.equals("englishLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnglishLabel(null);
                } else {
                    obj.setEnglishLabel((String) reader.nextString());
                }
            } else if (name.equals("nativeLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNativeLabel(null);
                } else {
                    obj.setNativeLabel((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject();
        return obj;
    }

    public static com.quaravex.models.v2.BTLocale copyOrUpdate(Realm realm, com.quaravex.models.v2.BTLocale object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned as-is, with no copy
        // and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.quaravex.models.v2.BTLocale realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.quaravex.models.v2.BTLocale.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null key is rejected only on the update path, where the key is needed for the
            // lookup.
            if (object.getLocale() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getLocale());
            // No row with this key exists, so the call falls back to copy and a new row is
            // created.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new BTLocaleRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.BTLocale.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records which managed proxy stands for the source object, under the same cache
                // contract that copy uses.
                cache.put(object, (RealmObjectProxy)realmObject);
            }
        }
        // update keeps the existing row's key and overwrites only the labels; copy creates a new
        // row.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static com.quaravex.models.v2.BTLocale copy(Realm realm, com.quaravex.models.v2.BTLocale newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key, and the cache entry is added before the fields
        // are copied.
        com.quaravex.models.v2.BTLocale realmObject = (com.quaravex.models.v2.BTLocale) realm.createObject(com.quaravex.models.v2.BTLocale.class, newObject.getLocale());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // This writes the same key value the row was just created with, so the stored key does not
        // change.
        realmObject.setLocale((String) newObject.getLocale());
        realmObject.setEnglishLabel((String) newObject.getEnglishLabel());
        realmObject.setNativeLabel((String) newObject.getNativeLabel());
        return realmObject;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth. For example, with maxDepth 0, depth 0
     * produces a copy while depth 1 returns null.
     */
    public static com.quaravex.models.v2.BTLocale createDetachedCopy(com.quaravex.models.v2.BTLocale realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.quaravex.models.v2.BTLocale unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.quaravex.models.v2.BTLocale)cachedObject.object;
            } else {
                unmanagedObject = (com.quaravex.models.v2.BTLocale)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new entry stores the current depth, so later visits can compare against it.
            unmanagedObject = new com.quaravex.models.v2.BTLocale();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        unmanagedObject.setLocale((String) realmObject.getLocale());
        unmanagedObject.setEnglishLabel((String) realmObject.getEnglishLabel());
        unmanagedObject.setNativeLabel((String) realmObject.getNativeLabel());
        return unmanagedObject;
    }

    /**
     * Only the labels are copied; "locale" is left alone because the row was found by that key.
     */
    static com.quaravex.models.v2.BTLocale update(Realm realm, com.quaravex.models.v2.BTLocale realmObject, com.quaravex.models.v2.BTLocale newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEnglishLabel((String) newObject.getEnglishLabel());
        realmObject.setNativeLabel((String) newObject.getNativeLabel());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without reading the row, since the getters would throw.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BTLocale = [");
        stringBuilder.append("{locale:");
        stringBuilder.append(getLocale() != null ? getLocale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{englishLabel:");
        stringBuilder.append(getEnglishLabel() != null ? getEnglishLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nativeLabel:");
        stringBuilder.append(getNativeLabel() != null ? getNativeLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines path, table name and row index with the usual 31-multiplier scheme. The long
        // index is folded to an int by XOR-ing its upper 32 bits into its lower ones; for index 5
        // the upper half is 0, so it contributes 5.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an unmanaged BTLocale never equals a proxy even when its
        // fields are equal.
        if (o == null || getClass() != o.getClass()) return false;

        BTLocaleRealmProxy aBTLocale = (BTLocaleRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBTLocale.realm.getPath();
        // The comparison is null-safe: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = row.getTable().getName();
        String otherTableName = aBTLocale.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm and table but a different row index means a different object, even if the
        // field values are equal.
        if (row.getIndex() != aBTLocale.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // Matches the table name that initTable and validateTable use.
        return "class_BTLocale";
    }

}
