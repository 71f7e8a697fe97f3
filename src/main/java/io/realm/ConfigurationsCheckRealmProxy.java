/*
 * Binds the ConfigurationsCheck model to a Realm table whose two columns are an integer primary
 * key ccId and a nullable date lastTime. initTable creates that table, and validateTable checks an
 * existing one and returns the column indices that each proxy reads and writes through. Objects
 * reach the table from a JSON object, a JSON stream or another ConfigurationsCheck, and
 * createDetachedCopy copies them back out to plain objects. Every accessor first calls
 * realm.checkIfValid() and then reads or writes the row at the column index fixed when the proxy
 * was built, so a proxy needs realm, row and columnInfo set before use.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.ConfigurationsCheck;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationsCheckRealmProxy extends ConfigurationsCheck
    implements RealmObjectProxy {

    /**
     * Unmodifiable list of the model's field names in column order, ccId then lastTime, handed out
     * as-is by getFieldNames.
     */
    private final static List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ccId");
        fieldNames.add("lastTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
    /**
     * Column indices looked up once by field name in the given table, also recorded in a
     * name-to-index map through setIndicesMap.
     */
    static final class ConfigurationsCheckColumnInfo extends ColumnInfo
    {
        public final long ccIdIndex;
        public final long lastTimeIndex;

        ConfigurationsCheckColumnInfo(String path, Table table)  {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.ccIdIndex = getValidColumnIndex(path, table, "ConfigurationsCheck", "ccId");
            indicesMap.put("ccId", this.ccIdIndex);
            this.lastTimeIndex = getValidColumnIndex(path, table, "ConfigurationsCheck", "lastTime");
            indicesMap.put("lastTime", this.lastTimeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final ConfigurationsCheckColumnInfo columnInfo;


    /**
     * The cast requires the ColumnInfo built for this class; any other ColumnInfo subclass fails
     * here with a ClassCastException.
     */
    ConfigurationsCheckRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ConfigurationsCheckColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getCcId() {
        realm.checkIfValid();
        // The column holds a long, so the value is narrowed back to int; setCcId widens on the way
        // in, so values written through it round-trip unchanged.
        return (int) row.getLong(columnInfo.ccIdIndex);
    }

    public void setCcId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.ccIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public Date getLastTime() {
        realm.checkIfValid();
        // lastTime is nullable, so an empty cell maps to null rather than being passed to getDate.
        if (row.isNull(columnInfo.lastTimeIndex))
            return null;
        return (java.util.Date) row.getDate(columnInfo.lastTimeIndex);
    }

    public void setLastTime(Date value) {
        realm.checkIfValid();
        // Null goes through setNull, because setDate is only used for real Date values.
        if (value == null) {
            row.setNull(columnInfo.lastTimeIndex);
            return;
        }
        row.setDate(columnInfo.lastTimeIndex, value);
    }


    /**
     * Only a missing table is built here: ccId is added as not nullable, lastTime as nullable, and
     * ccId gets a search index and becomes the primary key. An existing table is returned as it
     * is, without any checks; validateTable does those.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ConfigurationsCheck")) {
            Table table = transaction.getTable("class_ConfigurationsCheck");
            table.addColumn(RealmFieldType.INTEGER, "ccId", false);
            table.addColumn(RealmFieldType.DATE, "lastTime", true);
            table.addSearchIndex(table.getColumnIndex("ccId"));
            table.setPrimaryKey("ccId");
            return table;
        }
        return transaction.getTable("class_ConfigurationsCheck");
    }

    public static ConfigurationsCheckColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ConfigurationsCheck")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ConfigurationsCheck class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ConfigurationsCheck");
        // The column count must be exactly 2, so an extra column fails as well as a missing one.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps the name of each of the two columns to its type, for the per-field checks below.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ConfigurationsCheckColumnInfo columnInfo = new ConfigurationsCheckColumnInfo(transaction.getPath(), table);

        // For each field the checks run in the same order: present, right type, nullability, then
        // for ccId also primary key and search index. The first mismatch throws
        // RealmMigrationNeededException.
        if (!columnTypes.containsKey("ccId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ccId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ccId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ccId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ccIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ccId' does support null values in the existing Realm file. Use corresponding boxed type for field 'ccId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("ccId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'ccId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("ccId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'ccId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("lastTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastTime' in existing Realm file.");
        }
        // lastTime must be nullable to match the nullable Date accessors above.
        if (!table.isColumnNullable(columnInfo.lastTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastTime' is required. Either set @Required to field 'lastTime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ConfigurationsCheck createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ConfigurationsCheck obj = null;
        // When updating, the existing row is found by primary key, and findFirstLong returns -1
        // when there is none. For example, {"ccId":5} with a row whose key is 5 reuses that row. A
        // null or absent ccId skips the lookup.
        if (update) {
            Table table = realm.getTable(ConfigurationsCheck.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (!json.isNull("ccId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("ccId"));
            }
            if (rowIndex != -1L) {
                obj = new ConfigurationsCheckRealmProxy(realm.schema.getColumnInfo(ConfigurationsCheck.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // No row was reused, so a new object is created, keyed by the JSON ccId when present. A
        // null ccId still creates an object here and then throws in the check just below.
        if (obj == null) {
            if (json.has("ccId")) {
                if (json.isNull("ccId")) {
                    obj = (ConfigurationsCheck) realm.createObject(ConfigurationsCheck.class, null);
                } else {
                    obj = (ConfigurationsCheck) realm.createObject(ConfigurationsCheck.class, json.getInt("ccId"));
                }
            } else {
                obj = (ConfigurationsCheck) realm.createObject(ConfigurationsCheck.class);
            }
        }
        if (json.has("ccId")) {
            if (json.isNull("ccId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ccId to null.");
            } else {
                // On a reused row this writes back the key it was found by.
                obj.setCcId((int) json.getInt("ccId"));
            }
        }
        if (json.has("lastTime")) {
            if (json.isNull("lastTime")) {
                obj.setLastTime((java.util.Date) null);
            } else {
                // A string lastTime is parsed by JsonUtils.stringToDate, and any other value is
                // read as epoch milliseconds. For example, 0 becomes the Unix epoch.
                Object timestamp = json.get("lastTime");
                if (timestamp instanceof String) {
                    obj.setLastTime((java.util.Date) JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setLastTime(new Date(json.getLong("lastTime")));
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ConfigurationsCheck createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, because stream fields can come in any
        // order. Names other than the two fields are skipped.
        ConfigurationsCheck obj = realm.createObject(ConfigurationsCheck.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ccId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ccId to null.");
                } else {
                    obj.setCcId((int) reader.nextInt());
                }
            } else if (name.equals("lastTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastTime((java.util.Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric timestamp is stored only when it is 0 or more. For example, -5
                    // leaves lastTime at whatever value it already had.
                    if (timestamp > -1) {
                        obj.setLastTime(new Date(timestamp));
                    }
                } else {
                    obj.setLastTime((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static ConfigurationsCheck copyOrUpdate(Realm realm, ConfigurationsCheck object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already bound to a Realm with the same path is returned unchanged, with no
        // copy and no cache entry.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        ConfigurationsCheck realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ConfigurationsCheck.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key of the incoming object chooses the path. A matching row is updated in place;
            // otherwise a new row is created through copy, and update then has no further effect.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getCcId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new ConfigurationsCheckRealmProxy(realm.schema.getColumnInfo(ConfigurationsCheck.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached against the proxy of the row it maps to.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static ConfigurationsCheck copy(Realm realm, ConfigurationsCheck newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The row is created with its primary key already set. The source is then cached before
        // the fields are copied.
        ConfigurationsCheck realmObject = realm.createObject(ConfigurationsCheck.class, newObject.getCcId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCcId(newObject.getCcId());
        realmObject.setLastTime(newObject.getLastTime());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps one plain copy per managed
     * object, together with the smallest depth at which it was reached.
     */
    public static ConfigurationsCheck createDetachedCopy(ConfigurationsCheck realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        ConfigurationsCheck standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ConfigurationsCheck)cachedObject.object;
            }
            standaloneObject = (ConfigurationsCheck) cachedObject.object;

            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ConfigurationsCheck();

            // Put the standalone object into the cache before we call the method recursively
            // If we do otherwise, we will get infinite recursion if there are circular references
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Both fields are read through the proxy getters, so realmObject must still be valid.
        standaloneObject.setCcId(realmObject.getCcId());
        standaloneObject.setLastTime(realmObject.getLastTime());
        return standaloneObject;
    }

    static ConfigurationsCheck update(Realm realm, ConfigurationsCheck realmObject, ConfigurationsCheck newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Only lastTime is copied, because ccId is the primary key that located this row and so
        // already matches.
        realmObject.setLastTime(newObject.getLastTime());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without touching its row. A valid one prints like
        // ConfigurationsCheck = [{ccId:7},{lastTime:null}].
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConfigurationsCheck = [");
            stringBuilder.append("{ccId:");
            stringBuilder.append(getCcId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lastTime:");
            stringBuilder.append(getLastTime() != null ? getLastTime() : "null");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses Realm path, table name and row index, not field values, so it agrees with
        // equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. For example,
        // row 3 contributes 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Proxies are equal only when they are of exactly this class and point at the same row
        // index of the same table in the same Realm path. Field values are never compared.
        if (o == null || getClass() != o.getClass()) return false;

        ConfigurationsCheckRealmProxy aConfigurationsCheck = (ConfigurationsCheckRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aConfigurationsCheck.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aConfigurationsCheck.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aConfigurationsCheck.row.getIndex()) return false;

        return true;
    }

    /**
     * The class_ prefix matches the table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_ConfigurationsCheck";
    }

}
