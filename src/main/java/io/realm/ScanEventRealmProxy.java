/*
 * Binds a ScanEvent model to a row of the Realm table class_ScanEvent, so each getter and setter
 * reads or writes that row's column instead of a Java field. A nested column-info class resolves
 * the five column indexes once per table. initTable creates the table when it is absent, and
 * validateTable checks an existing one against the expected schema and returns the index holder
 * that the proxy constructor takes. Static helpers fill rows from JSON objects or streams, copy or
 * update unmanaged objects into a Realm keyed by eventId, and make detached copies back out.
 * Identity for hashing and equality is the Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.ScanEvent;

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

/**
 * Overrides the ScanEvent getters and setters for its five fields. The inherited realm and row
 * fields must be set before any accessor runs, as createOrUpdateUsingJsonObject and copyOrUpdate
 * do right after constructing one.
 */
public class ScanEventRealmProxy extends com.quaravex.models.v2.ScanEvent
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field in one table, looked up by name. The same indexes also
     * go into a name-keyed map passed to the base class.
     */
    static final class ScanEventColumnInfo extends ColumnInfo {

        public final long eventIdIndex;
        public final long versionIndex;
        public final long syncAgainIndex;
        public final long lastSyncDateIndex;
        public final long changesLastTimeIndex;

        ScanEventColumnInfo(String path, Table table) {
            // Sized for the five fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.eventIdIndex = getValidColumnIndex(path, table, "ScanEvent", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);
            this.versionIndex = getValidColumnIndex(path, table, "ScanEvent", "version");
            indicesMap.put("version", this.versionIndex);
            this.syncAgainIndex = getValidColumnIndex(path, table, "ScanEvent", "syncAgain");
            indicesMap.put("syncAgain", this.syncAgainIndex);
            this.lastSyncDateIndex = getValidColumnIndex(path, table, "ScanEvent", "lastSyncDate");
            indicesMap.put("lastSyncDate", this.lastSyncDateIndex);
            this.changesLastTimeIndex = getValidColumnIndex(path, table, "ScanEvent", "changesLastTime");
            indicesMap.put("changesLastTime", this.changesLastTimeIndex);

            // Registers the map only after all five lookups, so it holds every field.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indexes for the table this proxy reads; every accessor uses them to find its
     * column in row.
     */
    private final ScanEventColumnInfo columnInfo;
    /**
     * Field names in the same order in which initTable adds the columns. The list is read-only, so
     * callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventId");
        fieldNames.add("version");
        fieldNames.add("syncAgain");
        fieldNames.add("lastSyncDate");
        fieldNames.add("changesLastTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ScanEventRealmProxy(ColumnInfo columnInfo) {
        // The cast requires the schema to hand over the index holder built for this class; any
        // other ColumnInfo fails with ClassCastException.
        this.columnInfo = (ScanEventColumnInfo) columnInfo;
    }

    @Override
    public long getEventId() {
        // Fails early when the owning Realm can no longer be used, before the row is read. Each
        // accessor below repeats this guard.
        realm.checkIfValid();
        return row.getLong(columnInfo.eventIdIndex);
    }

    @Override
    public void setEventId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.eventIdIndex, value);
    }

    @Override
    public long getVersion() {
        realm.checkIfValid();
        return row.getLong(columnInfo.versionIndex);
    }

    @Override
    public void setVersion(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.versionIndex, value);
    }

    @Override
    public boolean isSyncAgain() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.syncAgainIndex);
    }

    @Override
    public void setSyncAgain(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.syncAgainIndex, value);
    }

    /**
     * lastSyncDate is the only nullable column, so this getter and its setter map Java null to the
     * column's null state and back.
     */
    @Override
    public Date getLastSyncDate() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.lastSyncDateIndex)) {
            return null;
        }
        return row.getDate(columnInfo.lastSyncDateIndex);
    }

    @Override
    public void setLastSyncDate(Date value) {
        realm.checkIfValid();
        // A null date clears the column instead of calling setDate.
        if (value == null) {
            row.setNull(columnInfo.lastSyncDateIndex);
            return;
        }
        row.setDate(columnInfo.lastSyncDateIndex, value);
    }

    @Override
    public int getChangesLastTime() {
        realm.checkIfValid();
        // The column stores a long, and the value is narrowed to int. Anything written through
        // setChangesLastTime reads back unchanged, but a stored value such as 4294967297 would
        // read back as 1.
        return (int) row.getLong(columnInfo.changesLastTimeIndex);
    }

    @Override
    public void setChangesLastTime(int value) {
        realm.checkIfValid();
        // The int widens to long implicitly, so no range check is needed here.
        row.setLong(columnInfo.changesLastTimeIndex, value);
    }

    /**
     * Creates the table with its five columns only when the transaction does not already have it.
     * An existing table is returned as is, without checks; validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ScanEvent")) {
            Table table = transaction.getTable("class_ScanEvent");
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.INTEGER, "version", false);
            table.addColumn(RealmFieldType.BOOLEAN, "syncAgain", false);
            // The trailing flag marks nullability. lastSyncDate is the only column created
            // nullable, which matches the null handling in its accessors.
            table.addColumn(RealmFieldType.DATE, "lastSyncDate", true);
            table.addColumn(RealmFieldType.INTEGER, "changesLastTime", false);
            // eventId gets a search index and becomes the primary key, which lets findFirstLong in
            // the copy and JSON helpers locate an existing row by id.
            table.addSearchIndex(table.getColumnIndex("eventId"));
            table.setPrimaryKey("eventId");
            return table;
        }
        return transaction.getTable("class_ScanEvent");
    }

    /**
     * Checks an existing table against the expected shape and returns the column indexes for
     * proxies. Each mismatch throws RealmMigrationNeededException naming the Realm path, so the
     * caller learns a migration is needed instead of reading the wrong columns.
     */
    public static ScanEventColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ScanEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ScanEvent class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ScanEvent");
        // The column count is checked first, so an extra or missing column fails before any name
        // lookups.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name to type for columns 0 through 4. With the count already confirmed as 5,
        // this covers every column.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The index holder is built before the per-field checks because the nullability checks
        // below look columns up through it.
        final ScanEventColumnInfo columnInfo = new ScanEventColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field is checked in turn for presence, then type, then nullability. The messages
        // carry the Java type the model expects.
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key and search index checks mirror what initTable sets up for eventId.
        if (table.getPrimaryKey() != table.getColumnIndex("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("eventId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'version' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("syncAgain")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'syncAgain' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncAgain") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'syncAgain' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.syncAgainIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'syncAgain' does support null values in the existing Realm file. Use corresponding boxed type for field 'syncAgain' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lastSyncDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastSyncDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastSyncDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastSyncDate' in existing Realm file.");
        }
        // The sense is reversed here: lastSyncDate must be nullable, while the other four must not
        // be.
        if (!table.isColumnNullable(columnInfo.lastSyncDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastSyncDate' is required. Either set @Required to field 'lastSyncDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("changesLastTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'changesLastTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("changesLastTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'changesLastTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.changesLastTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'changesLastTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'changesLastTime' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_ScanEvent";
    }

    /**
     * Returns the shared read-only list, so every caller gets the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a ScanEvent from a JSONObject, either reusing the row whose eventId matches when
     * update is true or creating a new row, then writes each key that is present. Keys absent from
     * the JSON leave the row's current values alone, while a JSON null for any field except
     * lastSyncDate throws IllegalArgumentException.
     */
    public static com.quaravex.models.v2.ScanEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.quaravex.models.v2.ScanEvent obj = null;
        if (update) {
            Table table = realm.getTable(com.quaravex.models.v2.ScanEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A missing or null eventId skips the lookup, so obj stays null and a new row is
            // created below.
            if (!json.isNull("eventId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventId"));
                // -1 means no row with this primary key
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy by hand, setting realm and row so the
                    // accessors work.
                    obj = new ScanEventRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.ScanEvent.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched. The id from the JSON, if any, is passed
        // to createObject as the primary key value.
        if (obj == null) {
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    obj = realm.createObject(com.quaravex.models.v2.ScanEvent.class, null);
                } else {
                    obj = realm.createObject(com.quaravex.models.v2.ScanEvent.class, json.getLong("eventId"));
                }
            } else {
                obj = realm.createObject(com.quaravex.models.v2.ScanEvent.class);
            }
        }
        // eventId is written again even on the reuse path, where it equals the value that located
        // the row.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
            } else {
                obj.setEventId(json.getLong("eventId"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
            } else {
                obj.setVersion(json.getLong("version"));
            }
        }
        if (json.has("syncAgain")) {
            if (json.isNull("syncAgain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field syncAgain to null.");
            } else {
                obj.setSyncAgain(json.getBoolean("syncAgain"));
            }
        }
        if (json.has("lastSyncDate")) {
            if (json.isNull("lastSyncDate")) {
                obj.setLastSyncDate(null);
            } else {
                // A date may arrive as a String, parsed by JsonUtils.stringToDate, or as a number
                // of milliseconds since the epoch; for example, 1000 gives a Date one second after
                // the epoch.
                Object timestamp = json.get("lastSyncDate");
                if (timestamp instanceof String) {
                    obj.setLastSyncDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setLastSyncDate(new Date(json.getLong("lastSyncDate")));
                }
            }
        }
        if (json.has("changesLastTime")) {
            if (json.isNull("changesLastTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field changesLastTime to null.");
            } else {
                // getInt narrows the value to the int the model uses.
                obj.setChangesLastTime(json.getInt("changesLastTime"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a newly created row, matching keys by name. Unlike
     * createOrUpdateUsingJsonObject, it never looks up an existing row. Unknown keys are skipped,
     * so extra fields in the input are tolerated.
     */
    public static com.quaravex.models.v2.ScanEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.quaravex.models.v2.ScanEvent obj = realm.createObject(com.quaravex.models.v2.ScanEvent.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
                } else {
                    obj.setEventId(reader.nextLong());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
                } else {
                    obj.setVersion(reader.nextLong());
                }
            } else if (name.equals("syncAgain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field syncAgain to null.");
                } else {
                    obj.setSyncAgain(reader.nextBoolean());
                }
            } else if (name.equals("lastSyncDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastSyncDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are stored. A value such as -5 is consumed but
                    // leaves lastSyncDate as it was.
                    if (timestamp > -1) {
                        obj.setLastSyncDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed.
                    obj.setLastSyncDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("changesLastTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field changesLastTime to null.");
                } else {
                    obj.setChangesLastTime(reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left after this object for a caller reading
        // further input.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. It is returned unchanged if it already belongs to a Realm
     * at the same path. Otherwise it updates an existing row in place when update is true and a
     * row with its eventId exists, and else copies into a new row. cache maps each source object
     * to the managed result.
     */
    public static com.quaravex.models.v2.ScanEvent copyOrUpdate(Realm realm, com.quaravex.models.v2.ScanEvent object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.quaravex.models.v2.ScanEvent realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.quaravex.models.v2.ScanEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up eventId through the primary key column. A result of -1 means no row has
            // that id, so the flag falls back to copying.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getEventId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new ScanEventRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.ScanEvent.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so the source maps to its managed row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's eventId and copies all five fields across. The source is
     * cached against its new managed object before the fields are set.
     */
    public static com.quaravex.models.v2.ScanEvent copy(Realm realm, com.quaravex.models.v2.ScanEvent newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.quaravex.models.v2.ScanEvent realmObject = realm.createObject(com.quaravex.models.v2.ScanEvent.class, newObject.getEventId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setEventId(newObject.getEventId());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setSyncAgain(newObject.isSyncAgain());
        realmObject.setLastSyncDate(newObject.getLastSyncDate());
        realmObject.setChangesLastTime(newObject.getChangesLastTime());
        return realmObject;
    }

    /**
     * Makes an unmanaged ScanEvent holding the row's current values, bounded by maxDepth. It
     * returns null when the depth limit is passed or the input is null. cache maps each managed
     * object to its copy and the shallowest depth at which it was made.
     */
    public static com.quaravex.models.v2.ScanEvent createDetachedCopy(com.quaravex.models.v2.ScanEvent realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.quaravex.models.v2.ScanEvent standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached copy if it was already made at this depth or shallower
            if (currentDepth >= cachedObject.minDepth) {
                return (com.quaravex.models.v2.ScanEvent)cachedObject.object;
            }
            // Reached when the cached copy was made deeper than the current depth. For example, a
            // copy cached at depth 2 and requested at depth 1 is refreshed and its recorded depth
            // lowered to 1, while a request at depth 3 returns it as is.
            standaloneObject = (com.quaravex.models.v2.ScanEvent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.quaravex.models.v2.ScanEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // All five fields are scalars, so the depth limit only decides whether this object is
        // copied, not anything nested inside it.
        standaloneObject.setEventId(realmObject.getEventId());
        standaloneObject.setVersion(realmObject.getVersion());
        standaloneObject.setSyncAgain(realmObject.isSyncAgain());
        standaloneObject.setLastSyncDate(realmObject.getLastSyncDate());
        standaloneObject.setChangesLastTime(realmObject.getChangesLastTime());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with the new object's values. eventId is left alone
     * because the row was found by that same id.
     */
    static com.quaravex.models.v2.ScanEvent update(Realm realm, com.quaravex.models.v2.ScanEvent realmObject, com.quaravex.models.v2.ScanEvent newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setVersion(newObject.getVersion());
        realmObject.setSyncAgain(newObject.isSyncAgain());
        realmObject.setLastSyncDate(newObject.getLastSyncDate());
        realmObject.setChangesLastTime(newObject.getChangesLastTime());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid returns a fixed string instead of reading columns.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ScanEvent = [");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncAgain:");
        stringBuilder.append(isSyncAgain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSyncDate:");
        // Only lastSyncDate can be null, so only it needs the explicit placeholder.
        stringBuilder.append(getLastSyncDate() != null ? getLastSyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changesLastTime:");
        stringBuilder.append(getChangesLastTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the row, not its field values. It combines the Realm path, table name
     * and row index with the usual 31 multiplier starting from 17, in line with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its halves; an index below 2^32, such as
        // 5, contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and point at the same row index of
     * the same table in a Realm at the same path. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScanEventRealmProxy aScanEvent = (ScanEventRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aScanEvent.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aScanEvent.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aScanEvent.row.getIndex()) return false;

        return true;
    }

}
