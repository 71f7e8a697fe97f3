/*
 * Maps the Ticket model onto a row of the class_Ticket table, so every property read or write goes
 * to the stored row instead of to Java fields. A nested column-info type finds each property's
 * column index once per table, and the accessors reuse those indices after checking the Realm.
 * Static helpers create the table with ten typed columns and check an existing table against that
 * layout. Others build objects from a JSONObject or a streaming JsonReader, copy unmanaged objects
 * in, and make detached copies out. Field names, table setup and checks all list the same ten
 * properties, so a property change must touch each of them.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Ticket;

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
 * Subclass whose overridden getters and setters use the inherited realm and row instead of the
 * Ticket fields, so a managed Ticket always shows the current stored values.
 */
public class TicketRealmProxy extends Ticket implements RealmObjectProxy {

    /**
     * Holds the column index of each of the ten properties for one table, looked up by name so
     * that the accessors never depend on physical column order.
     */
    static final class TicketColumnInfo extends ColumnInfo {

        /**
         * Each index is final and set once in the constructor, so one instance can be shared by
         * every proxy of the same table.
         */
        public final long idIndex;
        public final long nameIndex;
        public final long priceIndex;
        public final long sellsFromIndex;
        public final long sellsToIndex;
        public final long typeIndex;
        public final long availableIndex;
        public final long kindIndex;
        public final long vipIndex;
        public final long ticketStateIndex;

        /**
         * Every lookup goes through getValidColumnIndex with the table path and class name, and
         * the same index is also stored in a name-to-index map under the property name.
         */
        TicketColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.idIndex = getValidColumnIndex(path, table, "Ticket", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Ticket", "name");
            indicesMap.put("name", this.nameIndex);
            this.priceIndex = getValidColumnIndex(path, table, "Ticket", "price");
            indicesMap.put("price", this.priceIndex);
            this.sellsFromIndex = getValidColumnIndex(path, table, "Ticket", "sellsFrom");
            indicesMap.put("sellsFrom", this.sellsFromIndex);
            this.sellsToIndex = getValidColumnIndex(path, table, "Ticket", "sellsTo");
            indicesMap.put("sellsTo", this.sellsToIndex);
            this.typeIndex = getValidColumnIndex(path, table, "Ticket", "type");
            indicesMap.put("type", this.typeIndex);
            this.availableIndex = getValidColumnIndex(path, table, "Ticket", "available");
            indicesMap.put("available", this.availableIndex);
            this.kindIndex = getValidColumnIndex(path, table, "Ticket", "kind");
            indicesMap.put("kind", this.kindIndex);
            this.vipIndex = getValidColumnIndex(path, table, "Ticket", "vip");
            indicesMap.put("vip", this.vipIndex);
            this.ticketStateIndex = getValidColumnIndex(path, table, "Ticket", "ticketState");
            indicesMap.put("ticketState", this.ticketStateIndex);

            // Hands the name-to-index map to the base class, so code that knows only a property
            // name can reach the same column as the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the plain ColumnInfo given to the constructor; every accessor reads its column
     * index from here.
     */
    private final TicketColumnInfo columnInfo;
    /**
     * Property names in the same order as the columns added by initTable; getFieldNames returns
     * this one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("price");
        fieldNames.add("sellsFrom");
        fieldNames.add("sellsTo");
        fieldNames.add("type");
        fieldNames.add("available");
        fieldNames.add("kind");
        fieldNames.add("vip");
        fieldNames.add("ticketState");
        // Wrapped as unmodifiable, so callers of getFieldNames get an
        // UnsupportedOperationException if they try to add or remove a name.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException unless the argument was built as a TicketColumnInfo, for
     * example by validateTable.
     */
    TicketRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TicketColumnInfo) columnInfo;
    }

    @Override
    public long getId() {
        // Each accessor checks the Realm before touching the row, so no value is read from or
        // written to a row whose Realm has failed that check.
        realm.checkIfValid();
        return row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // A null name becomes a null cell through setNull rather than being passed to setString;
        // the column is created nullable, which allows this.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String getPrice() {
        realm.checkIfValid();
        return row.getString(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.priceIndex);
            return;
        }
        row.setString(columnInfo.priceIndex, value);
    }

    @Override
    public Date getSellsFrom() {
        realm.checkIfValid();
        // The null test comes before getDate so that an empty date cell is returned as a Java null
        // and not converted.
        if (row.isNull(columnInfo.sellsFromIndex)) return null;
        return row.getDate(columnInfo.sellsFromIndex);
    }

    @Override
    public void setSellsFrom(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sellsFromIndex);
            return;
        }
        row.setDate(columnInfo.sellsFromIndex, value);
    }

    @Override
    public Date getSellsTo() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.sellsToIndex)) return null;
        return row.getDate(columnInfo.sellsToIndex);
    }

    @Override
    public void setSellsTo(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sellsToIndex);
            return;
        }
        row.setDate(columnInfo.sellsToIndex, value);
    }

    @Override
    public String getType() {
        realm.checkIfValid();
        return row.getString(columnInfo.typeIndex);
    }

    @Override
    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    @Override
    public long getAvailable() {
        realm.checkIfValid();
        // available is a non-nullable integer column, so it has no null branch and an unset value
        // reads back as whatever the row holds.
        return row.getLong(columnInfo.availableIndex);
    }

    @Override
    public void setAvailable(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.availableIndex, value);
    }

    @Override
    public String getKind() {
        realm.checkIfValid();
        return row.getString(columnInfo.kindIndex);
    }

    @Override
    public void setKind(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.kindIndex);
            return;
        }
        row.setString(columnInfo.kindIndex, value);
    }

    /**
     * vip is stored in a non-nullable boolean column, so unlike the String and Date properties
     * there is no null case to handle.
     */
    @Override
    public boolean isVip() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.vipIndex);
    }

    @Override
    public void setVip(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.vipIndex, value);
    }

    @Override
    public String getTicketState() {
        realm.checkIfValid();
        return row.getString(columnInfo.ticketStateIndex);
    }

    @Override
    public void setTicketState(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ticketStateIndex);
            return;
        }
        row.setString(columnInfo.ticketStateIndex, value);
    }

    /**
     * Creates the table only when it is absent; the third addColumn argument is the nullable flag,
     * true for the six String and Date columns and false for id, available and vip.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Ticket")) {
            Table table = transaction.getTable("class_Ticket");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "price", true);
            table.addColumn(RealmFieldType.DATE, "sellsFrom", true);
            table.addColumn(RealmFieldType.DATE, "sellsTo", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.INTEGER, "available", false);
            table.addColumn(RealmFieldType.STRING, "kind", true);
            table.addColumn(RealmFieldType.BOOLEAN, "vip", false);
            table.addColumn(RealmFieldType.STRING, "ticketState", true);
            return table;
        }
        // An existing table is returned as it is, without checking its columns; validateTable is
        // the method that compares its layout with this one.
        return transaction.getTable("class_Ticket");
    }

    /**
     * Rejects a stored table whose shape differs from the one initTable builds, throwing
     * RealmMigrationNeededException with the file path; on success it returns the column indices
     * the proxies need.
     */
    public static TicketColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Ticket")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Ticket class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Ticket");
        // The count must be exactly ten, so a table with an extra column fails here before any
        // column names are compared.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of columns 0 to 9 into a map, so each later check finds a
        // property by name whatever its position.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, because the nullability tests
        // below need them.
        final TicketColumnInfo columnInfo = new TicketColumnInfo(transaction.getPath(), table);

        // Each property goes through the same three checks in turn: the name must exist, the
        // stored type must match, and the nullable flag must match initTable.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Primitive long fields cannot hold null, so a nullable id column is rejected; available
        // and vip are checked the same way below.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String and Date properties are the reverse: their columns must be nullable, so a column
        // that does not accept null is rejected.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'price' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' is required. Either set @Required to field 'price' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sellsFrom")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sellsFrom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sellsFrom") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'sellsFrom' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sellsFromIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sellsFrom' is required. Either set @Required to field 'sellsFrom' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sellsTo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sellsTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sellsTo") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'sellsTo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sellsToIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sellsTo' is required. Either set @Required to field 'sellsTo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("available")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'available' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("available") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'available' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.availableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'available' does support null values in the existing Realm file. Use corresponding boxed type for field 'available' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("kind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kind") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kind' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kind' is required. Either set @Required to field 'kind' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("vip")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'vip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vip") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'vip' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.vipIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'vip' does support null values in the existing Realm file. Use corresponding boxed type for field 'vip' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ticketState")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketState") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketState' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticketStateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticketState' is required. Either set @Required to field 'ticketState' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Ticket has no primary key, so a new object is created whether or not update is set.
     */
    public static Ticket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The row is created before any key is read, so values set before an exception are already
        // on that row.
        Ticket obj = realm.createObject(Ticket.class);
        // A key that is absent leaves the field at the value the new row starts with, while an
        // explicit JSON null is set as null on nullable fields and throws IllegalArgumentException
        // on id, available and vip.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId(json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                obj.setPrice(null);
            } else {
                obj.setPrice(json.getString("price"));
            }
        }
        if (json.has("sellsFrom")) {
            if (json.isNull("sellsFrom")) {
                obj.setSellsFrom(null);
            } else {
                // A date may arrive as a String, which JsonUtils.stringToDate parses, or as a
                // number read with getLong and used as milliseconds since the epoch, for example 0
                // becomes the first instant of 1970 UTC.
                Object timestamp = json.get("sellsFrom");
                if (timestamp instanceof String) {
                    obj.setSellsFrom(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setSellsFrom(new Date(json.getLong("sellsFrom")));
                }
            }
        }
        if (json.has("sellsTo")) {
            if (json.isNull("sellsTo")) {
                obj.setSellsTo(null);
            } else {
                Object timestamp = json.get("sellsTo");
                if (timestamp instanceof String) {
                    obj.setSellsTo(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setSellsTo(new Date(json.getLong("sellsTo")));
                }
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType(json.getString("type"));
            }
        }
        if (json.has("available")) {
            if (json.isNull("available")) {
                throw new IllegalArgumentException("Trying to set non-nullable field available to null.");
            } else {
                obj.setAvailable(json.getLong("available"));
            }
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                obj.setKind(null);
            } else {
                obj.setKind(json.getString("kind"));
            }
        }
        if (json.has("vip")) {
            if (json.isNull("vip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field vip to null.");
            } else {
                obj.setVip(json.getBoolean("vip"));
            }
        }
        if (json.has("ticketState")) {
            if (json.isNull("ticketState")) {
                obj.setTicketState(null);
            } else {
                obj.setTicketState(json.getString("ticketState"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token, so the input does not have to be parsed into a
     * JSONObject first; keys may come in any order and a repeated key overwrites the earlier
     * value.
     */
    public static Ticket createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Ticket obj = realm.createObject(Ticket.class);
        // The reader must be positioned at the start of an object; beginObject and the final
        // endObject consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed with skipValue before throwing, which leaves the
                // reader past the value even though the object is abandoned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId(reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPrice(null);
                } else {
                    obj.setPrice(reader.nextString());
                }
            } else if (name.equals("sellsFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSellsFrom(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of zero or more are stored: 0 sets the epoch, while -1 or any
                    // other negative number leaves sellsFrom unchanged with no error.
                    if (timestamp > -1) {
                        obj.setSellsFrom(new Date(timestamp));
                    }
                } else {
                    obj.setSellsFrom(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sellsTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSellsTo(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setSellsTo(new Date(timestamp));
                    }
                } else {
                    obj.setSellsTo(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType(reader.nextString());
                }
            } else if (name.equals("available")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field available to null.");
                } else {
                    obj.setAvailable(reader.nextLong());
                }
            } else if (name.equals("kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKind(null);
                } else {
                    obj.setKind(reader.nextString());
                }
            } else if (name.equals("vip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field vip to null.");
                } else {
                    obj.setVip(reader.nextBoolean());
                }
            } else if (name.equals("ticketState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicketState(null);
                } else {
                    obj.setTicketState(reader.nextString());
                }
            } else {
                // Keys that match no property have their value skipped, nested objects or arrays
                // included, so unknown fields in the input are ignored.
                reader.skipValue();
            }
        }
        // Closes the object only after every name has been consumed, leaving the reader after the
        // closing brace for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Without a primary key there is no row to update: an object not yet in this Realm is always
     * copied into a new row.
     */
    public static Ticket copyOrUpdate(Realm realm, Ticket object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that already belongs to a Realm with the same path is returned as it is; any
        // other object, including one from another Realm file, is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Copies each of the ten properties from the source object through its getters into a new row;
     * the update flag is not read here.
     */
    public static Ticket copy(Realm realm, Ticket newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Ticket realmObject = realm.createObject(Ticket.class);
        // The source is mapped to its new managed copy before the fields are copied; the cast
        // relies on createObject returning a proxy instance.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setSellsFrom(newObject.getSellsFrom());
        realmObject.setSellsTo(newObject.getSellsTo());
        realmObject.setType(newObject.getType());
        realmObject.setAvailable(newObject.getAvailable());
        realmObject.setKind(newObject.getKind());
        realmObject.setVip(newObject.isVip());
        realmObject.setTicketState(newObject.getTicketState());
        return realmObject;
    }

    /**
     * Builds a plain Ticket that holds the current values and is no longer tied to a row, using a
     * cache so that each managed object maps to a single detached instance across one copy run.
     */
    public static Ticket createDetachedCopy(Ticket realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Stops at null input or past the depth limit: with maxDepth 2, a call at depth 3 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) return null;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Ticket standaloneObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as it is; for example,
            // one cached at depth 1 is returned directly when reached again at depth 4.
            if (currentDepth >= cachedObject.minDepth) {
                return (Ticket) cachedObject.object;
            } else {
                // Reached at a shallower depth than before, for example depth 1 after depth 3, the
                // cached instance is kept, its minDepth is lowered to 1 and its fields are filled
                // again.
                standaloneObject = (Ticket) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The cache entry is added before the fields are copied, so a second visit of the same
            // object during this run finds this instance.
            standaloneObject = new Ticket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each value is read through the proxy getters, so the Realm check runs once per property
        // while copying.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setPrice(realmObject.getPrice());
        standaloneObject.setSellsFrom(realmObject.getSellsFrom());
        standaloneObject.setSellsTo(realmObject.getSellsTo());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setAvailable(realmObject.getAvailable());
        standaloneObject.setKind(realmObject.getKind());
        standaloneObject.setVip(realmObject.isVip());
        standaloneObject.setTicketState(realmObject.getTicketState());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A proxy that fails isValid prints a fixed message instead of reading any column.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Ticket = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable String and Date properties print the word null when empty; dates are appended
        // through Date.toString.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice() != null ? getPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellsFrom:");
        stringBuilder.append(getSellsFrom() != null ? getSellsFrom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellsTo:");
        stringBuilder.append(getSellsTo() != null ? getSellsTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{available:");
        stringBuilder.append(getAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(getKind() != null ? getKind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vip:");
        stringBuilder.append(isVip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketState:");
        stringBuilder.append(getTicketState() != null ? getTicketState() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same three values as equals (Realm path, table name, row index), so two proxies
     * that are equal always get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 mixing, with a null path or table name counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its upper half into the lower: index 5
        // gives 5, while 2^32 + 3 becomes 2^32 + 2 after the XOR and 2 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another TicketRealmProxy can be equal, so a plain detached Ticket never equals a
        // managed one even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        TicketRealmProxy aTicket = (TicketRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTicket.realm.getPath();
        // Equality means pointing at the same stored row: same Realm path, same table name and
        // same row index, with stored values never compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTicket.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTicket.row.getIndex()) return false;

        return true;
    }

    /**
     * Must match the name used in initTable and validateTable, since all three refer to the same
     * table.
     */
    public static String getTableName() {
        return "class_Ticket";
    }

}
