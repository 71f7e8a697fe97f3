/*
 * Maps an EmergencyScanTicket model onto a row of the "class_EmergencyScanTicket" table in a Realm
 * database. initTable creates the seven-column schema with uuid as the indexed primary key, and
 * validateTable checks an existing file against that schema and returns the column indices that
 * every accessor reads through columnInfo. Getters and setters go straight to the bound row, so a
 * proxy only works once its realm and row have been assigned. JSON parsing, copyOrUpdate, copy and
 * update move values into managed rows, while createDetachedCopy copies a managed row back into a
 * plain EmergencyScanTicket.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.EmergencyScanTicket;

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
 * Subclass whose overridden accessors read and write the bound table row instead of Java fields;
 * realm and row are inherited fields that callers assign after construction, while columnInfo
 * comes from the constructor.
 */
@SuppressWarnings("all")
public class EmergencyScanTicketRealmProxy extends EmergencyScanTicket
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seven fields, resolved once per table so that every
     * accessor can address its column by number instead of by name.
     */
    static final class EmergencyScanTicketColumnInfo extends ColumnInfo {
        public final long uuidIndex;
        public final long barcodeIndex;
        public final long scanned_on_terminalIndex;
        public final long scanned_atIndex;
        public final long event_idIndex;
        public final long modeIndex;
        public final long isDirtyIndex;

        /**
         * Each getValidColumnIndex call resolves one column by name in the given table. The same
         * index is also put into a map keyed by field name, which is sized for the seven entries,
         * so the indices can be reached both through these fields and by name.
         */
        EmergencyScanTicketColumnInfo(String str, Table table) {
            HashMap hashMap = new HashMap(7);
            this.uuidIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "uuid");
            hashMap.put("uuid", Long.valueOf(this.uuidIndex));
            this.barcodeIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "barcode");
            hashMap.put("barcode", Long.valueOf(this.barcodeIndex));
            this.scanned_on_terminalIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "scanned_on_terminal");
            hashMap.put("scanned_on_terminal", Long.valueOf(this.scanned_on_terminalIndex));
            this.scanned_atIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "scanned_at");
            hashMap.put("scanned_at", Long.valueOf(this.scanned_atIndex));
            this.event_idIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "event_id");
            hashMap.put("event_id", Long.valueOf(this.event_idIndex));
            this.modeIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "mode");
            hashMap.put("mode", Long.valueOf(this.modeIndex));
            this.isDirtyIndex = getValidColumnIndex(str, table, "EmergencyScanTicket", "isDirty");
            hashMap.put("isDirty", Long.valueOf(this.isDirtyIndex));
            // Runs only after all seven lookups, so the map handed over is complete.
            setIndicesMap(hashMap);
        }
    }

    /**
     * Field names in the same order as the columns that initTable creates. The static initializer
     * fills it once and wraps it unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices shared by all accessors; they must belong to the table of the bound row, or
     * reads and writes land in the wrong columns.
     */
    private final EmergencyScanTicketColumnInfo columnInfo;

    /**
     * Every accessor in this class calls checkIfValid before touching row, so the Realm's state is
     * checked before any column is read or written.
     */
    public String getUuid() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.uuidIndex);
    }

    /**
     * uuid is the non-nullable primary key column, so null is rejected with
     * IllegalArgumentException instead of being stored. The other String setters store null
     * through setNull.
     */
    public void setUuid(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uuid to null.");
        }
        this.row.setString(this.columnInfo.uuidIndex, value);
    }

    public String getBarcode() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.barcodeIndex);
    }

    /**
     * barcode is created nullable in initTable, so null maps to setNull and any other string is
     * written unchanged.
     */
    public void setBarcode(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.barcodeIndex);
        } else {
            this.row.setString(this.columnInfo.barcodeIndex, value);
        }
    }

    public String getScanned_on_terminal() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.scanned_on_terminalIndex);
    }

    public void setScanned_on_terminal(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.scanned_on_terminalIndex);
        } else {
            this.row.setString(this.columnInfo.scanned_on_terminalIndex, value);
        }
    }

    /**
     * isNull is tested first so that a null column returns a Java null instead of reaching
     * getDate.
     */
    public Date getScanned_at() {
        this.realm.checkIfValid();
        if (this.row.isNull(this.columnInfo.scanned_atIndex)) {
            return null;
        }
        return this.row.getDate(this.columnInfo.scanned_atIndex);
    }

    public void setScanned_at(Date value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.scanned_atIndex);
        } else {
            this.row.setDate(this.columnInfo.scanned_atIndex, value);
        }
    }

    /**
     * event_id is a non-nullable INTEGER column, so the primitive long has no null case to handle.
     */
    public long getEvent_id() {
        this.realm.checkIfValid();
        return this.row.getLong(this.columnInfo.event_idIndex);
    }

    public void setEvent_id(long value) {
        this.realm.checkIfValid();
        this.row.setLong(this.columnInfo.event_idIndex, value);
    }

    public String getMode() {
        this.realm.checkIfValid();
        return this.row.getString(this.columnInfo.modeIndex);
    }

    public void setMode(String value) {
        this.realm.checkIfValid();
        if (value == null) {
            this.row.setNull(this.columnInfo.modeIndex);
        } else {
            this.row.setString(this.columnInfo.modeIndex, value);
        }
    }

    /**
     * isDirty is a non-nullable BOOLEAN column, read as a primitive with no null check.
     */
    public boolean isDirty() {
        this.realm.checkIfValid();
        return this.row.getBoolean(this.columnInfo.isDirtyIndex);
    }

    public void setDirty(boolean value) {
        this.realm.checkIfValid();
        this.row.setBoolean(this.columnInfo.isDirtyIndex, value);
    }

    /**
     * Returns an existing table unchanged. Otherwise getTable yields the new table and the seven
     * columns are added in FIELD_NAMES order; the third argument of addColumn marks the column
     * nullable, so uuid, event_id and isDirty are required and the rest accept null.
     */
    public static Table initTable(ImplicitTransaction implicitTransaction) {
        if (implicitTransaction.hasTable("class_EmergencyScanTicket")) {
            return implicitTransaction.getTable("class_EmergencyScanTicket");
        }
        Table table = implicitTransaction.getTable("class_EmergencyScanTicket");
        table.addColumn(RealmFieldType.STRING, "uuid", false);
        table.addColumn(RealmFieldType.STRING, "barcode", true);
        table.addColumn(RealmFieldType.STRING, "scanned_on_terminal", true);
        table.addColumn(RealmFieldType.DATE, "scanned_at", true);
        table.addColumn(RealmFieldType.INTEGER, "event_id", false);
        table.addColumn(RealmFieldType.STRING, "mode", true);
        table.addColumn(RealmFieldType.BOOLEAN, "isDirty", false);
        // uuid gets both a search index and primary key status, the two properties that
        // validateTable later demands of an existing file.
        table.addSearchIndex(table.getColumnIndex("uuid"));
        table.setPrimaryKey("uuid");
        return table;
    }

    /**
     * Checks an existing file against this model and throws RealmMigrationNeededException,
     * carrying the file path, at the first mismatch. Column info is returned only when the table
     * exists, has exactly seven columns, and every field has the expected type and nullability,
     * with uuid also being the indexed primary key.
     */
    public static EmergencyScanTicketColumnInfo validateTable(ImplicitTransaction implicitTransaction) {
        if (implicitTransaction.hasTable("class_EmergencyScanTicket")) {
            Table table = implicitTransaction.getTable("class_EmergencyScanTicket");
            // Column count is checked first: a file holding the seven expected columns plus one
            // extra still fails here with a count of 8.
            if (table.getColumnCount() != 7) {
                throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
            }
            // Builds a name-to-type map over columns 0 to 6; the fixed bound of 7 is only correct
            // because the count check above has just passed.
            Map hashMap = new HashMap();
            for (long j = 0; j < 7; j++) {
                hashMap.put(table.getColumnName(j), table.getColumnType(j));
            }
            // Column info is built before the per-field checks, since the nullability tests below
            // need its resolved indices.
            EmergencyScanTicketColumnInfo emergencyScanTicketColumnInfo = new EmergencyScanTicketColumnInfo(implicitTransaction.getPath(), table);
            if (hashMap.containsKey("uuid")) {
                if (hashMap.get("uuid") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
                } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.uuidIndex)) {
                    throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'uuid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uuid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
                } else if (table.getPrimaryKey() != table.getColumnIndex("uuid")) {
                    throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Primary key not defined for field 'uuid' in existing Realm file. Add @PrimaryKey.");
                } else if (table.hasSearchIndex(table.getColumnIndex("uuid"))) {
                    // For barcode, scanned_on_terminal, scanned_at and mode, the empty nullable
                    // branch is the success case: these columns must accept null, and a
                    // non-nullable column throws.
                    if (hashMap.containsKey("barcode")) {
                        if (hashMap.get("barcode") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'barcode' in existing Realm file.");
                        } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.barcodeIndex)) {
                        } else {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'barcode' is required. Either set @Required to field 'barcode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'barcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                    if (hashMap.containsKey("scanned_on_terminal")) {
                        if (hashMap.get("scanned_on_terminal") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'scanned_on_terminal' in existing Realm file.");
                        } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.scanned_on_terminalIndex)) {
                        } else {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'scanned_on_terminal' is required. Either set @Required to field 'scanned_on_terminal' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'scanned_on_terminal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                    if (hashMap.containsKey("scanned_at")) {
                        if (hashMap.get("scanned_at") != RealmFieldType.DATE) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'Date' for field 'scanned_at' in existing Realm file.");
                        } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.scanned_atIndex)) {
                        } else {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'scanned_at' is required. Either set @Required to field 'scanned_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'scanned_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                    // event_id must exist, be INTEGER and be non-nullable. The mode check hangs
                    // off the last else-if of this chain, so it only runs once event_id has
                    // passed.
                    if (!hashMap.containsKey("event_id")) {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'event_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (hashMap.get("event_id") != RealmFieldType.INTEGER) {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'long' for field 'event_id' in existing Realm file.");
                    } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.event_idIndex)) {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'event_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'event_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
                    } else if (hashMap.containsKey("mode")) {
                        if (hashMap.get("mode") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'mode' in existing Realm file.");
                        } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.modeIndex)) {
                        } else {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'mode' is required. Either set @Required to field 'mode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'mode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    }
                    // isDirty is the final check and the only path that returns the column info;
                    // if the key is absent, control falls through to the missing-field throw
                    // below.
                    if (hashMap.containsKey("isDirty")) {
                        if (hashMap.get("isDirty") != RealmFieldType.BOOLEAN) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'boolean' for field 'isDirty' in existing Realm file.");
                        } else if (table.isColumnNullable(emergencyScanTicketColumnInfo.isDirtyIndex)) {
                            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'isDirty' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDirty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
                        } else {
                            return emergencyScanTicketColumnInfo;
                        }
                    }
                    throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'isDirty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else {
                    throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
                }
            }
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Reached when the file has no "class_EmergencyScanTicket" table at all.
        throw new RealmMigrationNeededException(implicitTransaction.getPath(), "The EmergencyScanTicket class is missing from the schema for this Realm.");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null uuid, looks up the existing row by primary key and binds a
     * fresh proxy to it. Otherwise a new object is created, with uuid passed as the primary key
     * when the key is present. Afterwards every key present in the JSON is written and absent keys
     * are left alone. For example, updating with {"uuid":"a","mode":null} on an existing row "a"
     * sets mode to null and keeps its barcode.
     */
    public static EmergencyScanTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        EmergencyScanTicket obj = null;
        if (update) {
            Table table = realm.getTable(EmergencyScanTicket.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uuid")) {
                // findFirstString gives -1 when no row holds this uuid; obj then stays null and
                // the block below creates a new object.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
                if (rowIndex != -1) {
                    // The proxy is built from the schema's column info and bound directly to the
                    // found row, the same pattern that copyOrUpdate uses.
                    obj = new EmergencyScanTicketRealmProxy(realm.schema.getColumnInfo(EmergencyScanTicket.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (EmergencyScanTicket) realm.createObject(EmergencyScanTicket.class, null);
                } else {
                    obj = (EmergencyScanTicket) realm.createObject(EmergencyScanTicket.class, json.getString("uuid"));
                }
            } else {
                obj = (EmergencyScanTicket) realm.createObject(EmergencyScanTicket.class);
            }
        }
        // uuid is written again through the setter, which throws IllegalArgumentException for a
        // JSON null because the column is non-nullable.
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                obj.setUuid(null);
            } else {
                obj.setUuid(json.getString("uuid"));
            }
        }
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                obj.setBarcode(null);
            } else {
                obj.setBarcode(json.getString("barcode"));
            }
        }
        if (json.has("scanned_on_terminal")) {
            if (json.isNull("scanned_on_terminal")) {
                obj.setScanned_on_terminal(null);
            } else {
                obj.setScanned_on_terminal(json.getString("scanned_on_terminal"));
            }
        }
        // scanned_at accepts either a string, parsed by JsonUtils.stringToDate, or a number taken
        // as milliseconds since the epoch; for example 0 becomes the start of 1970.
        if (json.has("scanned_at")) {
            if (json.isNull("scanned_at")) {
                obj.setScanned_at(null);
            } else {
                Object timestamp = json.get("scanned_at");
                if (timestamp instanceof String) {
                    obj.setScanned_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setScanned_at(new Date(json.getLong("scanned_at")));
                }
            }
        }
        // event_id is non-nullable, so an explicit JSON null throws, while a missing key leaves
        // the column as it is.
        if (json.has("event_id")) {
            if (json.isNull("event_id")) {

                throw new IllegalArgumentException("Trying to set non-nullable field event_id to null.");
            }
            obj.setEvent_id(json.getLong("event_id"));
        }
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                obj.setMode(null);
            } else {
                obj.setMode(json.getString("mode"));
            }
        }
        // Same rule as event_id: an explicit null for isDirty throws, and an absent key leaves the
        // column untouched.
        if (json.has("isDirty")) {
            if (json.isNull("isDirty")) {

                throw new IllegalArgumentException("Trying to set non-nullable field isDirty to null.");
            }
            obj.setDirty(json.getBoolean("isDirty"));
        }
        return obj;
    }

    /**
     * Always creates a new object without a primary key argument and never looks for an existing
     * row, so it cannot update. Fields are applied in whatever order the stream delivers them.
     */
    public static EmergencyScanTicket createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        EmergencyScanTicket obj = (EmergencyScanTicket) realm.createObject(EmergencyScanTicket.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token is consumed with skipValue before the setter runs, so the
                    // reader is positioned at the next name for the loop.
                    reader.skipValue();
                    obj.setUuid(null);
                } else {
                    obj.setUuid(reader.nextString());
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBarcode(null);
                } else {
                    obj.setBarcode(reader.nextString());
                }
            } else if (name.equals("scanned_on_terminal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScanned_on_terminal(null);
                } else {
                    obj.setScanned_on_terminal(reader.nextString());
                }
            } else if (name.equals("scanned_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScanned_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setScanned_at(new Date(timestamp));
                    }
                } else {
                    obj.setScanned_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("event_id")) {
                if (reader.peek() == JsonToken.NULL) {

                    // The null is consumed before the exception is thrown, so the reader sits past
                    // the value when the caller catches it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field event_id to null.");
                }
                obj.setEvent_id(reader.nextLong());
            } else if (name.equals("mode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMode(null);
                } else {
                    obj.setMode(reader.nextString());
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() == JsonToken.NULL) {

                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isDirty to null.");
                }
                obj.setDirty(reader.nextBoolean());
            } else {
                // Unknown names have their value skipped, nested objects included, so the reader
                // stays aligned with the next field name.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the reader is left positioned after it.
        reader.endObject();
        return obj;
    }

    /**
     * When update is true, a null uuid throws, and the primary key decides the path: a found row
     * is bound to a proxy, cached, and overwritten by update, while a missing row falls back to
     * copy. When update is false, copy always creates a new row.
     */
    public static EmergencyScanTicket copyOrUpdate(Realm realm, EmergencyScanTicket object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Objects already managed by this Realm are returned unchanged
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Starts from the update flag and is cleared only when the key lookup finds no row, which
        // sends the object to copy.
        boolean canUpdate = update;
        EmergencyScanTicket realmObject = null;
        if (update) {
            Table table = realm.getTable(EmergencyScanTicket.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getUuid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUuid());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                realmObject = new EmergencyScanTicketRealmProxy(realm.schema.getColumnInfo(EmergencyScanTicket.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed proxy, so later references to
                // the same source within one operation resolve to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row using uuid as the primary key and caches it before any field is set. All seven
     * values are then copied, uuid included.
     */
    public static EmergencyScanTicket copy(Realm realm, EmergencyScanTicket newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        EmergencyScanTicket realmObject = (EmergencyScanTicket) realm.createObject(EmergencyScanTicket.class, newObject.getUuid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUuid(newObject.getUuid());
        realmObject.setBarcode(newObject.getBarcode());
        realmObject.setScanned_on_terminal(newObject.getScanned_on_terminal());
        realmObject.setScanned_at(newObject.getScanned_at());
        realmObject.setEvent_id(newObject.getEvent_id());
        realmObject.setMode(newObject.getMode());
        realmObject.setDirty(newObject.isDirty());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps one standalone object per
     * managed object, along with the smallest depth at which it was reached. For an object cached
     * at depth 2, a visit at depth 3 returns the cached copy as is, while a visit at depth 1
     * refreshes its fields and lowers minDepth to 1.
     */
    public static EmergencyScanTicket createDetachedCopy(EmergencyScanTicket realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<EmergencyScanTicket> cachedObject = (CacheData) cache.get(realmObject);
        EmergencyScanTicket standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (EmergencyScanTicket) cachedObject.object;
            }
            standaloneObject = (EmergencyScanTicket) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // New standalone objects are cached before their fields are filled, so any later
            // lookup during the same copy finds this instance.
            standaloneObject = new EmergencyScanTicket();
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setUuid(realmObject.getUuid());
        standaloneObject.setBarcode(realmObject.getBarcode());
        standaloneObject.setScanned_on_terminal(realmObject.getScanned_on_terminal());
        standaloneObject.setScanned_at(realmObject.getScanned_at());
        standaloneObject.setEvent_id(realmObject.getEvent_id());
        standaloneObject.setMode(realmObject.getMode());
        standaloneObject.setDirty(realmObject.isDirty());
        return standaloneObject;
    }

    /**
     * Overwrites every field except uuid, since the row was found by that key and already holds
     * it.
     */
    static EmergencyScanTicket update(Realm realm, EmergencyScanTicket realmObject, EmergencyScanTicket newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setBarcode(newObject.getBarcode());
        realmObject.setScanned_on_terminal(newObject.getScanned_on_terminal());
        realmObject.setScanned_at(newObject.getScanned_at());
        realmObject.setEvent_id(newObject.getEvent_id());
        realmObject.setMode(newObject.getMode());
        realmObject.setDirty(newObject.isDirty());
        return realmObject;
    }

    /**
     * Invalid objects print a fixed text. Nullable fields print the literal "null" when empty, and
     * the others print their values directly.
     */
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        return "EmergencyScanTicket = [" +
                "{uuid:" + getUuid() + "}" +
                "," +
                "{barcode:" + (getBarcode() != null ? getBarcode() : "null") + "}" +
                "," +
                "{scanned_on_terminal:" + (getScanned_on_terminal() != null ? getScanned_on_terminal() : "null") + "}" +
                "," +
                "{scanned_at:" + (getScanned_at() != null ? getScanned_at() : "null") + "}" +
                "," +
                "{event_id:" + getEvent_id() + "}" +
                "," +
                "{mode:" + (getMode() != null ? getMode() : "null") + "}" +
                "," +
                "{isDirty:" + isDirty() + "}" +
                "]";
    }

    /**
     * Combines the Realm path, the table name and the row index, using 527 as the seed and 31 as
     * the multiplier. The row index is folded by XORing its high and low 32-bit halves, so row 5
     * contributes 5. Proxies for the same row hash alike, which matches equals.
     */
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long rowIndex = this.row.getIndex();
        return (((((realmName != null ? realmName.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Two proxies are equal when they point at the same row location: same Realm path, same table
     * name and same row index. Field values are never compared, so two different rows with
     * identical contents are unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EmergencyScanTicketRealmProxy aEmergencyScanTicket = (EmergencyScanTicketRealmProxy) o;
        String path = this.realm.getPath();
        String otherPath = aEmergencyScanTicket.realm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.row.getTable().getName();
        String otherTableName = aEmergencyScanTicket.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        if (this.row.getIndex() != aEmergencyScanTicket.row.getIndex()) {
            return false;
        }
        return true;
    }

    static {
        // Listed in the same order in which initTable adds the columns.
        List arrayList = new ArrayList();
        arrayList.add("uuid");
        arrayList.add("barcode");
        arrayList.add("scanned_on_terminal");
        arrayList.add("scanned_at");
        arrayList.add("event_id");
        arrayList.add("mode");
        arrayList.add("isDirty");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_EmergencyScanTicket";
    }

    /**
     * The ColumnInfo passed in must be an EmergencyScanTicketColumnInfo, or the cast throws
     * ClassCastException; realm and row are left for the caller to assign.
     */
    EmergencyScanTicketRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (EmergencyScanTicketColumnInfo) columnInfo;
    }
}
