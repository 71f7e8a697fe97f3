/*
 * Maps a BoxOfficeOrder model onto one row of the "class_BoxOfficeOrder" table in a Realm
 * database, so every getter and setter reads or writes a table cell instead of a Java field.
 * initTable creates the seven-column table when it is absent, and validateTable checks an existing
 * table against the same schema and returns the column indices that the accessors use. The static
 * JSON, copy and update helpers either create a new row or reuse the one whose orderId matches,
 * then push each field through the proxy setters. The inherited realm and row references must be
 * set before any accessor, toString, hashCode or equals runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.BoxOfficeOrder;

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

public class BoxOfficeOrderRealmProxy extends com.quaravex.models.v2.BoxOfficeOrder
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seven model fields for one particular table, looked up
     * by column name so the accessors never depend on column order. An instance is built by
     * validateTable and handed to the proxy constructor.
     */
    static final class BoxOfficeOrderColumnInfo extends ColumnInfo {
        public final long orderIdIndex;
        public final long eventIdIndex;
        public final long terminalIndex;
        public final long boughtAtIndex;
        public final long buyerEmailIndex;
        public final long paymentIndex;
        public final long refundableIndex;

        BoxOfficeOrderColumnInfo(String path, Table table) {
            // The capacity of 7 matches the seven columns registered below, one map entry per
            // field name.
            final Map<String, Long> indicesMap = new HashMap<>(7);
            this.orderIdIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.eventIdIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);
            this.terminalIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "terminal");
            indicesMap.put("terminal", this.terminalIndex);
            this.boughtAtIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "boughtAt");
            indicesMap.put("boughtAt", this.boughtAtIndex);
            this.buyerEmailIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "buyerEmail");
            indicesMap.put("buyerEmail", this.buyerEmailIndex);
            this.paymentIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "payment");
            indicesMap.put("payment", this.paymentIndex);
            this.refundableIndex = getValidColumnIndex(path, table, "BoxOfficeOrder", "refundable");
            indicesMap.put("refundable", this.refundableIndex);

            // Registers the name-to-index map with the ColumnInfo base class, so lookups by field
            // name resolve to the same indices that the typed fields hold.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared with the static helpers, which pass in the ColumnInfo that the schema holds for this
     * class; each accessor reads its column index from here.
     */
    private final BoxOfficeOrderColumnInfo columnInfo;
    /**
     * Lists the seven persisted field names in the same order as the table columns created by
     * initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("orderId");
        fieldNames.add("eventId");
        fieldNames.add("terminal");
        fieldNames.add("boughtAt");
        fieldNames.add("buyerEmail");
        fieldNames.add("payment");
        fieldNames.add("refundable");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot add or remove names from the
        // shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the ColumnInfo built for this class; passing info for any other model
     * fails here with a ClassCastException.
     */
    BoxOfficeOrderRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BoxOfficeOrderColumnInfo) columnInfo;
    }

    @Override
    public long getOrderId() {
        // Every accessor checks the owning Realm before reading or writing the row; the same check
        // opens each getter and setter below.
        realm.checkIfValid();
        return row.getLong(columnInfo.orderIdIndex);
    }

    @Override
    public void setOrderId(long value) {
        // orderId is the primary key column (see initTable), so writing a new value here changes
        // the key that copyOrUpdate and the JSON helpers use to find this row.
        realm.checkIfValid();
        row.setLong(columnInfo.orderIdIndex, value);
    }

    @Override
    public long getEventId() {
        realm.checkIfValid();
        return row.getLong(columnInfo.eventIdIndex);
    }

    @Override
    public void setEventId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.eventIdIndex, value);
    }

    @Override
    public String getTerminal() {
        realm.checkIfValid();
        return row.getString(columnInfo.terminalIndex);
    }

    @Override
    public void setTerminal(String value) {
        realm.checkIfValid();
        // terminal is a nullable column, so a null value clears the cell instead of being passed
        // to setString.
        if (value == null) {
            row.setNull(columnInfo.terminalIndex);
            return;
        }
        row.setString(columnInfo.terminalIndex, value);
    }

    @Override
    public Date getBoughtAt() {
        realm.checkIfValid();
        // A null date cell is reported as null before any attempt to read a Date from it.
        if (row.isNull(columnInfo.boughtAtIndex)) {
            return null;
        }
        return row.getDate(columnInfo.boughtAtIndex);
    }

    @Override
    public void setBoughtAt(Date value) {
        realm.checkIfValid();
        // A null Date clears the cell; any other value is stored through setDate.
        if (value == null) {
            row.setNull(columnInfo.boughtAtIndex);
            return;
        }
        row.setDate(columnInfo.boughtAtIndex, value);
    }

    @Override
    public String getBuyerEmail() {
        realm.checkIfValid();
        return row.getString(columnInfo.buyerEmailIndex);
    }

    @Override
    public void setBuyerEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.buyerEmailIndex);
            return;
        }
        row.setString(columnInfo.buyerEmailIndex, value);
    }

    @Override
    public String getPayment() {
        realm.checkIfValid();
        return row.getString(columnInfo.paymentIndex);
    }

    @Override
    public void setPayment(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.paymentIndex);
            return;
        }
        row.setString(columnInfo.paymentIndex, value);
    }

    @Override
    public boolean isRefundable() {
        realm.checkIfValid();
        // refundable is declared non-nullable in initTable, so the getter returns a primitive with
        // no null check.
        return row.getBoolean(columnInfo.refundableIndex);
    }

    @Override
    public void setRefundable(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.refundableIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only when the table is absent are columns added; an existing table is returned
        // untouched, and its shape is checked separately by validateTable.
        if (!transaction.hasTable("class_BoxOfficeOrder")) {
            Table table = transaction.getTable("class_BoxOfficeOrder");
            // The nullability flags here must agree with validateTable: orderId, eventId and
            // refundable are non-nullable, while terminal, boughtAt, buyerEmail and payment accept
            // null.
            table.addColumn(RealmFieldType.INTEGER, "orderId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "eventId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "terminal", Table.NULLABLE);
            table.addColumn(RealmFieldType.DATE, "boughtAt", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "buyerEmail", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "payment", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "refundable", Table.NOT_NULLABLE);
            // The search index on orderId is required, because validateTable rejects a table whose
            // primary key column lacks one.
            table.addSearchIndex(table.getColumnIndex("orderId"));
            table.setPrimaryKey("orderId");
            return table;
        }
        return transaction.getTable("class_BoxOfficeOrder");
    }

    public static BoxOfficeOrderColumnInfo validateTable(ImplicitTransaction transaction) {
        // Each check throws RealmMigrationNeededException, carrying the Realm file path, at the
        // first mismatch, so the caller learns about one problem at a time.
        if (!transaction.hasTable("class_BoxOfficeOrder")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BoxOfficeOrder class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BoxOfficeOrder");
        final long columnCount = table.getColumnCount();
        // The total must be exactly seven: a table with an extra eighth column fails here even
        // when all seven expected columns are present and correct.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field count does not match - expected 7 but was " + columnCount);
        }
        // Collects each column name with its stored type, so the checks below can ask for a field
        // by name regardless of its column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are resolved before the per-field checks, because the nullability and
        // index checks below read them from this object.
        final BoxOfficeOrderColumnInfo columnInfo = new BoxOfficeOrderColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'long' for field 'orderId' in existing Realm file.");
        }
        // orderId maps to a primitive long, so a nullable column cannot be read back safely and is
        // rejected.
        if (table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'orderId' does support null values in the existing Realm file. " +
                    "Use corresponding boxed type for field 'orderId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column with the index of orderId; if no key is set, or
        // another column holds it, the two differ and validation stops.
        if (table.getPrimaryKey() != table.getColumnIndex("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Primary key not defined for field 'orderId' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index, matching the one added by
        // initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("orderId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Index not defined for field 'orderId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'long' for field 'eventId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'eventId' does support null values in the existing Realm file. " +
                    "Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("terminal")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'terminal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("terminal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'terminal' in existing Realm file.");
        }
        // The String fields map to nullable columns, so a column marked non-nullable here is
        // treated as a schema mismatch.
        if (!table.isColumnNullable(columnInfo.terminalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'terminal' is required. Either set @Required to field 'terminal' " +
                    "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("boughtAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'boughtAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("boughtAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'Date' for field 'boughtAt' in existing Realm file.");
        }
        // boughtAt is nullable on the Java side, so its column must accept null as well.
        if (!table.isColumnNullable(columnInfo.boughtAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'boughtAt' is required. Either set @Required to field 'boughtAt' " +
                    "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("buyerEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'buyerEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buyerEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'buyerEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.buyerEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'buyerEmail' is required. Either set @Required to field 'buyerEmail' " +
                    "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("payment")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'payment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'payment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paymentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'payment' is required. Either set @Required to field 'payment' " +
                    "or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("refundable")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'refundable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refundable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'boolean' for field 'refundable' in existing Realm file.");
        }
        // refundable maps to a primitive boolean, so a nullable column is rejected just as it is
        // for orderId and eventId.
        if (table.isColumnNullable(columnInfo.refundableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'refundable' does support null values in the existing Realm file. " +
                    "Use corresponding boxed type for field 'refundable' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this point means all seven columns passed their name, type and nullability
        // checks, so the returned indices are consistent with the accessors.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, not a copy, so repeated calls return the same
        // instance.
        return FIELD_NAMES;
    }

    public static com.quaravex.models.v2.BoxOfficeOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.quaravex.models.v2.BoxOfficeOrder obj = null;
        // With update set, an existing row whose primary key equals the JSON orderId is reused
        // instead of a new row being created.
        if (update) {
            Table table = realm.getTable(com.quaravex.models.v2.BoxOfficeOrder.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // A missing or null orderId skips the lookup and leaves rowIndex at -1, which means
            // "not found" and falls through to object creation.
            if (!json.isNull("orderId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("orderId"));
            }
            if (rowIndex != -1) {
                // The reused row is wrapped in a fresh proxy bound to this Realm; the column info
                // is taken from the schema, not from validateTable.
                obj = new io.realm.BoxOfficeOrderRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.BoxOfficeOrder.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row matched; the new object takes the JSON orderId as
        // its primary key whenever the key is present.
        if (obj == null) {
            if (json.has("orderId")) {
                if (json.isNull("orderId")) {
                    obj = realm.createObject(com.quaravex.models.v2.BoxOfficeOrder.class, null);
                } else {
                    obj = realm.createObject(com.quaravex.models.v2.BoxOfficeOrder.class, json.getLong("orderId"));
                }
            } else {
                obj = realm.createObject(com.quaravex.models.v2.BoxOfficeOrder.class);
            }
        }
        // Fields are then copied one by one, and only keys present in the JSON are written, so
        // absent keys leave existing values untouched on an updated row; for example
        // {"orderId":7,"payment":"card"} changes payment alone on row 7.
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                // Explicit null on a non-nullable field is rejected instead of being stored as
                // zero or false.
                throw new IllegalArgumentException("Trying to set non-nullable field orderId to null.");
            } else {
                obj.setOrderId(json.getLong("orderId"));
            }
        }
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
            } else {
                obj.setEventId(json.getLong("eventId"));
            }
        }
        if (json.has("terminal")) {
            if (json.isNull("terminal")) {
                obj.setTerminal(null);
            } else {
                obj.setTerminal(json.getString("terminal"));
            }
        }
        if (json.has("boughtAt")) {
            if (json.isNull("boughtAt")) {
                obj.setBoughtAt(null);
            } else {
                // boughtAt accepts either form: a string goes through JsonUtils.stringToDate,
                // while any other value is read as a long of milliseconds since 1970, so 0 becomes
                // the Unix epoch.
                Object timestamp = json.get("boughtAt");
                if (timestamp instanceof String) {
                    obj.setBoughtAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setBoughtAt(new Date(json.getLong("boughtAt")));
                }
            }
        }
        if (json.has("buyerEmail")) {
            if (json.isNull("buyerEmail")) {
                obj.setBuyerEmail(null);
            } else {
                obj.setBuyerEmail(json.getString("buyerEmail"));
            }
        }
        if (json.has("payment")) {
            if (json.isNull("payment")) {
                obj.setPayment(null);
            } else {
                obj.setPayment(json.getString("payment"));
            }
        }
        if (json.has("refundable")) {
            if (json.isNull("refundable")) {
                // As with orderId and eventId, a JSON null for refundable throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("Trying to set non-nullable field refundable to null.");
            } else {
                obj.setRefundable(json.getBoolean("refundable"));
            }
        }
        return obj;
    }

    public static com.quaravex.models.v2.BoxOfficeOrder createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject variant, this always creates a new object first and never looks up
        // an existing row, then fills it from the stream in the order the keys arrive.
        final com.quaravex.models.v2.BoxOfficeOrder obj = realm.createObject(com.quaravex.models.v2.BoxOfficeOrder.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orderId")) {
                // Peeking first lets null be handled without calling a typed read such as
                // nextLong, which expects a number token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is raised, so the reader has
                    // already moved past that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field orderId to null.");
                } else {
                    obj.setOrderId(reader.nextLong());
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
                } else {
                    obj.setEventId(reader.nextLong());
                }
            } else if (name.equals("terminal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTerminal(null);
                } else {
                    obj.setTerminal(reader.nextString());
                }
            } else if (name.equals("boughtAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBoughtAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setBoughtAt(new Date(timestamp));
                    }
                } else {
                    obj.setBoughtAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("buyerEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuyerEmail(null);
                } else {
                    obj.setBuyerEmail(reader.nextString());
                }
            } else if (name.equals("payment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPayment(null);
                } else {
                    obj.setPayment(reader.nextString());
                }
            } else if (name.equals("refundable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field refundable to null.");
                } else {
                    obj.setRefundable(reader.nextBoolean());
                }
            } else {
                // Names that match no field have their value skipped, so extra keys in the stream
                // are ignored rather than causing an error.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the reader must be positioned at the start of a
        // JSON object when this method is called.
        reader.endObject();
        return obj;
    }

    public static com.quaravex.models.v2.BoxOfficeOrder copyOrUpdate(Realm realm, com.quaravex.models.v2.BoxOfficeOrder object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already bound to a Realm with the same file path is returned unchanged, with
        // no copy and no cache entry.
        if (object.realm != null &&
            object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.quaravex.models.v2.BoxOfficeOrder realmObject = null;
        // canUpdate starts as the caller's flag and is switched off when no row has the same
        // orderId, so the method falls back to copy in that case.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.quaravex.models.v2.BoxOfficeOrder.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getOrderId());
            if (rowIndex != -1) {
                realmObject = new io.realm.BoxOfficeOrderRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.BoxOfficeOrder.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to the found proxy before its fields are updated, so
                // later lookups in the cache return this row for the same source.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // update overwrites every field except orderId on the matched row; copy instead
            // creates a new row keyed by the source's orderId.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static com.quaravex.models.v2.BoxOfficeOrder copy(Realm realm, com.quaravex.models.v2.BoxOfficeOrder newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with the source's orderId as its primary key, and the pair is put
        // into the cache before any field is copied, matching the order used in copyOrUpdate.
        com.quaravex.models.v2.BoxOfficeOrder realmObject = realm.createObject(com.quaravex.models.v2.BoxOfficeOrder.class, newObject.getOrderId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Setting orderId again writes the same key already given to createObject.
        realmObject.setOrderId(newObject.getOrderId());
        realmObject.setEventId(newObject.getEventId());
        realmObject.setTerminal(newObject.getTerminal());
        realmObject.setBoughtAt(newObject.getBoughtAt());
        realmObject.setBuyerEmail(newObject.getBuyerEmail());
        realmObject.setPayment(newObject.getPayment());
        realmObject.setRefundable(newObject.isRefundable());
        return realmObject;
    }

    public static com.quaravex.models.v2.BoxOfficeOrder createDetachedCopy(com.quaravex.models.v2.BoxOfficeOrder realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // A null input, or recursion deeper than maxDepth, yields null; for example with maxDepth
        // 2 a call at currentDepth 3 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.quaravex.models.v2.BoxOfficeOrder standaloneObject;
        // For an object already in the cache, a visit at the same or greater depth returns the
        // cached copy as it stands; a visit at a shallower depth, say 1 when minDepth is 2,
        // refills that same copy and lowers minDepth to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.quaravex.models.v2.BoxOfficeOrder)cachedObject.object;
            }
            standaloneObject = (com.quaravex.models.v2.BoxOfficeOrder)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A fresh standalone model is created and cached with the current depth before its
            // fields are filled.
            standaloneObject = new com.quaravex.models.v2.BoxOfficeOrder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every field is read through the proxy getters, so the returned object holds plain values
        // that no longer refer to the row.
        standaloneObject.setOrderId(realmObject.getOrderId());
        standaloneObject.setEventId(realmObject.getEventId());
        standaloneObject.setTerminal(realmObject.getTerminal());
        standaloneObject.setBoughtAt(realmObject.getBoughtAt());
        standaloneObject.setBuyerEmail(realmObject.getBuyerEmail());
        standaloneObject.setPayment(realmObject.getPayment());
        standaloneObject.setRefundable(realmObject.isRefundable());
        return standaloneObject;
    }

    /**
     * orderId is left alone here because it is the key that located realmObject; every other field
     * is overwritten from newObject, nulls included, so a null buyerEmail in the source clears the
     * stored one.
     */
    static com.quaravex.models.v2.BoxOfficeOrder update(Realm realm, com.quaravex.models.v2.BoxOfficeOrder realmObject, com.quaravex.models.v2.BoxOfficeOrder newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setEventId(newObject.getEventId());
        realmObject.setTerminal(newObject.getTerminal());
        realmObject.setBoughtAt(newObject.getBoughtAt());
        realmObject.setBuyerEmail(newObject.getBuyerEmail());
        realmObject.setPayment(newObject.getPayment());
        realmObject.setRefundable(newObject.isRefundable());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is no longer valid prints a fixed marker and reads no columns.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output takes the form BoxOfficeOrder = [{orderId:5},{eventId:9},...,{refundable:true}],
        // with each field wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("BoxOfficeOrder = [");
        stringBuilder.append("{orderId:");
        stringBuilder.append(getOrderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminal:");
        // Null strings and dates are printed as the text "null".
        stringBuilder.append(getTerminal() != null ? getTerminal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{boughtAt:");
        stringBuilder.append(getBoughtAt() != null ? getBoughtAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buyerEmail:");
        stringBuilder.append(getBuyerEmail() != null ? getBuyerEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payment:");
        stringBuilder.append(getPayment() != null ? getPayment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refundable:");
        stringBuilder.append(isRefundable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines Realm file path, table name and row index, the same three values that
        // equals compares, so equal proxies hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, so the order in which the
        // parts are combined affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: row 5 contributes 5, while row 4294967297 (2^32 +
        // 1) contributes 1 XOR (2^32 + 1), which is 2^32 and truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal; a standalone BoxOfficeOrder with
        // identical field values is not.
        if (o == null || getClass() != o.getClass()) return false;

        BoxOfficeOrderRealmProxy aBoxOfficeOrder = (BoxOfficeOrderRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aBoxOfficeOrder.realm.getPath();
        // Paths are compared null-safely, so two null paths count as equal and a null path never
        // matches a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBoxOfficeOrder.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances are equal when they point at the same row of the same table
        // in the same Realm file, whatever their field values are.
        if (row.getIndex() != aBoxOfficeOrder.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // Must match the name used in initTable and validateTable.
        return "class_BoxOfficeOrder";
    }
}
