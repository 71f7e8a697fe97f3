/*
 * Maps the ScanTicketHolder model onto the Realm table class_ScanTicketHolder. Each accessor
 * override reads or writes one column of the bound row, using column indices that
 * ScanTicketHolderColumnInfo resolves once when the table is validated. initTable creates the nine
 * columns with ticketHolderId as the indexed string primary key, and validateTable checks an
 * existing file against that same layout and returns the column info that the proxy constructor
 * needs. JSON objects, JSON streams and unmanaged instances enter the table through
 * createOrUpdateUsingJsonObject, createUsingJsonStream and copyOrUpdate, the last of which routes
 * to copy or update; createDetachedCopy goes the other way, from a row to a plain object. Every
 * accessor calls realm.checkIfValid before touching the row, so a proxy needs its realm and row
 * fields assigned before any getter or setter runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.ScanTicketHolder;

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
 * Subclass of the model whose getters and setters are redirected from Java fields to the native
 * row. The inherited realm and row fields are not set by the constructor; the factory methods
 * below assign both right after constructing a proxy.
 */
public class ScanTicketHolderRealmProxy extends com.quaravex.models.v2.ScanTicketHolder
    implements RealmObjectProxy {

    /**
     * Holds the native column index of each of the nine fields. The accessors read these longs on
     * every call instead of resolving columns by name each time.
     */
    static final class ScanTicketHolderColumnInfo extends ColumnInfo {

        public final long ticketHolderIdIndex;
        public final long orderIdIndex;
        public final long eventIdIndex;
        public final long ticketHolderIndex;
        public final long firstLetterIntIndex;
        public final long ticketHolderEmailIndex;
        public final long isOpenIndex;
        public final long searchStringIndex;
        public final long fixIndex;

        /**
         * Each getValidColumnIndex call resolves the named column of the ScanTicketHolder class in
         * table, with path passed alongside. The same index is stored both in a final field for
         * the accessors and in the name-keyed map. The map's initial capacity of 9 matches the
         * field count.
         */
        ScanTicketHolderColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.ticketHolderIdIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "ticketHolderId");
            indicesMap.put("ticketHolderId", this.ticketHolderIdIndex);

            this.orderIdIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);

            this.eventIdIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);

            this.ticketHolderIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "ticketHolder");
            indicesMap.put("ticketHolder", this.ticketHolderIndex);

            this.firstLetterIntIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "firstLetterInt");
            indicesMap.put("firstLetterInt", this.firstLetterIntIndex);

            this.ticketHolderEmailIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "ticketHolderEmail");
            indicesMap.put("ticketHolderEmail", this.ticketHolderEmailIndex);

            this.isOpenIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "isOpen");
            indicesMap.put("isOpen", this.isOpenIndex);

            this.searchStringIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "searchString");
            indicesMap.put("searchString", this.searchStringIndex);

            this.fixIndex = getValidColumnIndex(path, table, "ScanTicketHolder", "fix");
            indicesMap.put("fix", this.fixIndex);

            // Registers the name-to-index map with the base ColumnInfo, so lookups by field name
            // see the same indices as the fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the ColumnInfo it is given; the factory methods pass the
     * one held by realm.schema for this class.
     */
    private final ScanTicketHolderColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns that initTable adds. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ticketHolderId");
        fieldNames.add("orderId");
        fieldNames.add("eventId");
        fieldNames.add("ticketHolder");
        fieldNames.add("firstLetterInt");
        fieldNames.add("ticketHolderEmail");
        fieldNames.add("isOpen");
        fieldNames.add("searchString");
        fieldNames.add("fix");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if a ColumnInfo built for another model is passed. The
     * new proxy is unusable until realm and row are assigned.
     */
    ScanTicketHolderRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ScanTicketHolderColumnInfo) columnInfo;
    }

    @Override
    public String getTicketHolderId() {
        // Every getter and setter starts with this check, so the row is never read or written when
        // it fails.
        realm.checkIfValid();
        return row.getString(columnInfo.ticketHolderIdIndex);
    }

    @Override
    public void setTicketHolderId(String value) {
        realm.checkIfValid();
        // The primary key column is created non-nullable in initTable, so null is rejected here
        // with IllegalArgumentException before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field ticketHolderId to null.");
        }
        row.setString(columnInfo.ticketHolderIdIndex, value);
    }

    @Override
    public long getOrderId() {
        realm.checkIfValid();
        // INTEGER columns hold 64-bit values, so orderId and eventId map directly to long without
        // conversion.
        return row.getLong(columnInfo.orderIdIndex);
    }

    @Override
    public void setOrderId(long value) {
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
    public String getTicketHolder() {
        realm.checkIfValid();
        return row.getString(columnInfo.ticketHolderIndex);
    }

    @Override
    public void setTicketHolder(String value) {
        realm.checkIfValid();
        if (value == null) {
            // The ticketHolder column was created nullable, so null is stored as a real null
            // through setNull instead of being rejected.
            row.setNull(columnInfo.ticketHolderIndex);
            return;
        }
        row.setString(columnInfo.ticketHolderIndex, value);
    }

    @Override
    public int getFirstLetterInt() {
        realm.checkIfValid();
        // firstLetterInt lives in a 64-bit INTEGER column. The setter widens int to long and this
        // cast keeps the low 32 bits, so any int written through setFirstLetterInt reads back
        // unchanged; for example, 65 is stored as 65L and returned as 65.
        return (int) row.getLong(columnInfo.firstLetterIntIndex);
    }

    @Override
    public void setFirstLetterInt(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.firstLetterIntIndex, value);
    }

    @Override
    public String getTicketHolderEmail() {
        realm.checkIfValid();
        return row.getString(columnInfo.ticketHolderEmailIndex);
    }

    @Override
    public void setTicketHolderEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Same nullable handling as ticketHolder: null becomes a stored null and not an
            // exception.
            row.setNull(columnInfo.ticketHolderEmailIndex);
            return;
        }
        row.setString(columnInfo.ticketHolderEmailIndex, value);
    }

    @Override
    public boolean isOpen() {
        realm.checkIfValid();
        // isOpen and fix are non-nullable BOOLEAN columns, read and written as primitive booleans.
        return row.getBoolean(columnInfo.isOpenIndex);
    }

    @Override
    public void setOpen(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isOpenIndex, value);
    }

    @Override
    public String getSearchString() {
        realm.checkIfValid();
        return row.getString(columnInfo.searchStringIndex);
    }

    @Override
    public void setSearchString(String value) {
        realm.checkIfValid();
        if (value == null) {
            // searchString is nullable in the table, so null clears the column through setNull.
            row.setNull(columnInfo.searchStringIndex);
            return;
        }
        row.setString(columnInfo.searchStringIndex, value);
    }

    @Override
    public boolean isFix() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.fixIndex);
    }

    @Override
    public void setFix(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.fixIndex, value);
    }

    /**
     * Creates the table and its columns only when the table is absent. An existing table is
     * returned as it is, with no check of its columns; that check is validateTable's job. The
     * order of addColumn calls gives the columns of a new table in the order listed in
     * FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ScanTicketHolder")) {
            Table table = transaction.getTable("class_ScanTicketHolder");
            // The third argument of addColumn is the nullable flag: false for the key and the
            // primitive fields, true for the three optional strings. validateTable expects these
            // same flags.
            table.addColumn(RealmFieldType.STRING, "ticketHolderId", false);
            table.addColumn(RealmFieldType.INTEGER, "orderId", false);
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.STRING, "ticketHolder", true);
            table.addColumn(RealmFieldType.INTEGER, "firstLetterInt", false);
            table.addColumn(RealmFieldType.STRING, "ticketHolderEmail", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isOpen", false);
            table.addColumn(RealmFieldType.STRING, "searchString", true);
            table.addColumn(RealmFieldType.BOOLEAN, "fix", false);
            // validateTable requires both the search index and the primary key on ticketHolderId,
            // so a freshly created table passes those checks only with both of these steps.
            table.addSearchIndex(table.getColumnIndex("ticketHolderId"));
            table.setPrimaryKey("ticketHolderId");
            return table;
        }
        return transaction.getTable("class_ScanTicketHolder");
    }

    /**
     * Fails fast in a fixed order: first that the table exists, then that it has exactly 9
     * columns, then for each field its presence, type and nullability, plus the primary key and
     * search index for ticketHolderId. The first mismatch throws RealmMigrationNeededException
     * carrying the file path. For example, a table with a tenth column fails at the count check
     * before any name is looked at.
     */
    public static ScanTicketHolderColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ScanTicketHolder")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ScanTicketHolder class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ScanTicketHolder");
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // Collects column names with their types, so each field is checked by name wherever its
        // column sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need the resolved
        // column indices; the same object is returned when every check passes.
        final ScanTicketHolderColumnInfo columnInfo = new ScanTicketHolderColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("ticketHolderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketHolderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketHolderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketHolderId' in existing Realm file.");
        }
        // The primary key column must not accept nulls, matching the non-nullable column created
        // by initTable.
        if (table.isColumnNullable(columnInfo.ticketHolderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticketHolderId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'ticketHolderId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices, so the check passes only if the table's primary key is exactly
        // the ticketHolderId column.
        if (table.getPrimaryKey() != table.getColumnIndex("ticketHolderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'ticketHolderId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("ticketHolderId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'ticketHolderId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The primitive fields orderId, eventId, firstLetterInt, isOpen and fix must be
        // non-nullable, because their getters return primitives that cannot carry a null.
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'orderId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ticketHolder")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketHolder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketHolder") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketHolder' in existing Realm file.");
        }
        // The inverse rule applies to ticketHolder, ticketHolderEmail and searchString: their
        // columns must accept null, because their setters write null through setNull.
        if (!table.isColumnNullable(columnInfo.ticketHolderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticketHolder' is required. Either set @Required to field 'ticketHolder' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("firstLetterInt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstLetterInt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstLetterInt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'firstLetterInt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.firstLetterIntIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstLetterInt' does support null values in the existing Realm file. Use corresponding boxed type for field 'firstLetterInt' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ticketHolderEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketHolderEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketHolderEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketHolderEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticketHolderEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticketHolderEmail' is required. Either set @Required to field 'ticketHolderEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isOpen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isOpen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isOpen") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isOpen' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isOpenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isOpen' does support null values in the existing Realm file. Use corresponding boxed type for field 'isOpen' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("searchString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'searchString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("searchString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'searchString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.searchStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'searchString' is required. Either set @Required to field 'searchString' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fix")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fix' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fix") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'fix' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fixIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fix' does support null values in the existing Realm file. Use corresponding boxed type for field 'fix' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only after all nine fields pass, so the caller can build proxies with these
        // indices.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; the same instance is returned on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null ticketHolderId in the JSON, findFirstString looks for a row
     * with that key on the primary key column and binds a new proxy to it. Otherwise, or when no
     * row matches, a new object is created, keyed with the JSON's ticketHolderId when that name is
     * present. Then each field name present in the JSON is written; absent names leave their
     * column as it is. For example, {"ticketHolderId":"a","isOpen":true} with update true and an
     * existing row "a" changes only isOpen on that row.
     */
    public static com.quaravex.models.v2.ScanTicketHolder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.quaravex.models.v2.ScanTicketHolder obj = null;
        if (update) {
            Table table = realm.getTable(com.quaravex.models.v2.ScanTicketHolder.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("ticketHolderId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("ticketHolderId"));
                // findFirstString returns -1 when no row has this key; obj then stays null and the
                // creation branch below runs.
                if (rowIndex != -1) {
                    obj = new ScanTicketHolderRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.ScanTicketHolder.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the JSON key is null or missing, or when the lookup
        // found no row.
        if (obj == null) {
            if (json.has("ticketHolderId")) {
                if (json.isNull("ticketHolderId")) {
                    obj = realm.createObject(com.quaravex.models.v2.ScanTicketHolder.class, null);
                } else {
                    obj = realm.createObject(com.quaravex.models.v2.ScanTicketHolder.class, json.getString("ticketHolderId"));
                }
            } else {
                obj = realm.createObject(com.quaravex.models.v2.ScanTicketHolder.class);
            }
        }
        // Writes the key onto the bound object; for a matched row this is the same value the
        // lookup found.
        if (json.has("ticketHolderId")) {
            if (json.isNull("ticketHolderId")) {
                obj.setTicketHolderId(null);
            } else {
                obj.setTicketHolderId(json.getString("ticketHolderId"));
            }
        }
        // JSON null for a primitive field throws instead of writing a default. Fields are written
        // in order, so any fields handled earlier in this method have already been written to the
        // row when this throws.
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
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
        if (json.has("ticketHolder")) {
            if (json.isNull("ticketHolder")) {
                obj.setTicketHolder(null);
            } else {
                obj.setTicketHolder(json.getString("ticketHolder"));
            }
        }
        if (json.has("firstLetterInt")) {
            if (json.isNull("firstLetterInt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field firstLetterInt to null.");
            } else {
                // getInt reads the JSON number as an int to match the field's int type, even
                // though the column itself is 64-bit.
                obj.setFirstLetterInt(json.getInt("firstLetterInt"));
            }
        }
        if (json.has("ticketHolderEmail")) {
            if (json.isNull("ticketHolderEmail")) {
                obj.setTicketHolderEmail(null);
            } else {
                obj.setTicketHolderEmail(json.getString("ticketHolderEmail"));
            }
        }
        if (json.has("isOpen")) {
            if (json.isNull("isOpen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isOpen to null.");
            } else {
                obj.setOpen(json.getBoolean("isOpen"));
            }
        }
        if (json.has("searchString")) {
            if (json.isNull("searchString")) {
                obj.setSearchString(null);
            } else {
                obj.setSearchString(json.getString("searchString"));
            }
        }
        if (json.has("fix")) {
            if (json.isNull("fix")) {
                throw new IllegalArgumentException("Trying to set non-nullable field fix to null.");
            } else {
                obj.setFix(json.getBoolean("fix"));
            }
        }
        return obj;
    }

    /**
     * Creates a new object first and then reads the stream name by name, so the order of fields in
     * the JSON does not matter. No primary-key lookup is done, unlike the JSONObject path, so each
     * call goes through realm.createObject.
     */
    public static com.quaravex.models.v2.ScanTicketHolder createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.quaravex.models.v2.ScanTicketHolder obj = realm.createObject(com.quaravex.models.v2.ScanTicketHolder.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ticketHolderId")) {
                // peek is checked before reading because nextString, nextLong and the like expect
                // a value token, not NULL. skipValue consumes the null so the reader stays
                // positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicketHolderId(null);
                } else {
                    obj.setTicketHolderId(reader.nextString());
                }
            } else if (name.equals("orderId")) {
                // On the throwing branches the null is still consumed first, so the reader has
                // moved past the value when the exception is raised.
                if (reader.peek() == JsonToken.NULL) {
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
            } else if (name.equals("ticketHolder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicketHolder(null);
                } else {
                    obj.setTicketHolder(reader.nextString());
                }
            } else if (name.equals("firstLetterInt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field firstLetterInt to null.");
                } else {
                    // nextInt reads the value as an int to fit setFirstLetterInt.
                    obj.setFirstLetterInt(reader.nextInt());
                }
            } else if (name.equals("ticketHolderEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicketHolderEmail(null);
                } else {
                    obj.setTicketHolderEmail(reader.nextString());
                }
            } else if (name.equals("isOpen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isOpen to null.");
                } else {
                    obj.setOpen(reader.nextBoolean());
                }
            } else if (name.equals("searchString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSearchString(null);
                } else {
                    obj.setSearchString(reader.nextString());
                }
            } else if (name.equals("fix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field fix to null.");
                } else {
                    obj.setFix(reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped with skipValue, which consumes a nested object or
                // array whole, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of the object read by beginObject, leaving the reader after
        // this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm with the same path. With
     * update true, a null key throws; a key that matches a row binds a proxy to it and overwrites
     * its fields through update, while no match falls back to copy. The cache maps each source
     * object to its managed counterpart.
     */
    public static com.quaravex.models.v2.ScanTicketHolder copyOrUpdate(Realm realm, com.quaravex.models.v2.ScanTicketHolder object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // The test is on the file path, so an object from a different Realm file is copied even
        // though it is already managed.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.quaravex.models.v2.ScanTicketHolder realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.quaravex.models.v2.ScanTicketHolder.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getTicketHolderId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getTicketHolderId());
            if (rowIndex != -1) {
                realmObject = new ScanTicketHolderRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.ScanTicketHolder.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is put in the cache before update runs, so the cache already
                // holds the source-to-row mapping during the update.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no row for this key, copy creates a new row instead, keyed with the
                // object's ticketHolderId.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with newObject's key, records it in the cache, then writes every field from
     * the source object, the key included.
     */
    public static com.quaravex.models.v2.ScanTicketHolder copy(Realm realm, com.quaravex.models.v2.ScanTicketHolder newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.quaravex.models.v2.ScanTicketHolder realmObject = realm.createObject(com.quaravex.models.v2.ScanTicketHolder.class, newObject.getTicketHolderId());
        // The cache entry is added right after the row is created and before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setTicketHolderId(newObject.getTicketHolderId());
        realmObject.setOrderId(newObject.getOrderId());
        realmObject.setEventId(newObject.getEventId());
        realmObject.setTicketHolder(newObject.getTicketHolder());
        realmObject.setFirstLetterInt(newObject.getFirstLetterInt());
        realmObject.setTicketHolderEmail(newObject.getTicketHolderEmail());
        realmObject.setOpen(newObject.isOpen());
        realmObject.setSearchString(newObject.getSearchString());
        realmObject.setFix(newObject.isFix());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object and returns null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache maps each managed object to its copy and the
     * smallest depth at which it was reached. For example, an object first copied at depth 2 and
     * met again at depth 3 returns the cached copy at once, since 3 is at least 2; met at depth 1
     * instead, minDepth drops to 1 and the fields are copied again into the same instance.
     */
    public static com.quaravex.models.v2.ScanTicketHolder createDetachedCopy(com.quaravex.models.v2.ScanTicketHolder realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        com.quaravex.models.v2.ScanTicketHolder unmanagedObject;
        RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.quaravex.models.v2.ScanTicketHolder) cachedObject.object;
            } else {
                unmanagedObject = (com.quaravex.models.v2.ScanTicketHolder) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain model instance is cached before the fields are copied.
            unmanagedObject = new com.quaravex.models.v2.ScanTicketHolder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        // Copy of all fields
        unmanagedObject.setTicketHolderId(realmObject.getTicketHolderId());
        unmanagedObject.setOrderId(realmObject.getOrderId());
        unmanagedObject.setEventId(realmObject.getEventId());
        unmanagedObject.setTicketHolder(realmObject.getTicketHolder());
        unmanagedObject.setFirstLetterInt(realmObject.getFirstLetterInt());
        unmanagedObject.setTicketHolderEmail(realmObject.getTicketHolderEmail());
        unmanagedObject.setOpen(realmObject.isOpen());
        unmanagedObject.setSearchString(realmObject.getSearchString());
        unmanagedObject.setFix(realmObject.isFix());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except ticketHolderId on an already bound row. The row was found by
     * that key, so the key stays as it is.
     */
    static com.quaravex.models.v2.ScanTicketHolder update(Realm realm, com.quaravex.models.v2.ScanTicketHolder realmObject, com.quaravex.models.v2.ScanTicketHolder newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setOrderId(newObject.getOrderId());
        realmObject.setEventId(newObject.getEventId());
        realmObject.setTicketHolder(newObject.getTicketHolder());
        realmObject.setFirstLetterInt(newObject.getFirstLetterInt());
        realmObject.setTicketHolderEmail(newObject.getTicketHolderEmail());
        realmObject.setOpen(newObject.isOpen());
        realmObject.setSearchString(newObject.getSearchString());
        realmObject.setFix(newObject.isFix());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy no longer points at a valid row. Otherwise it lists
     * every field in column order, for example "ScanTicketHolder =
     * [{ticketHolderId:a},{orderId:5},...]", with the nullable strings printed as null when unset.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScanTicketHolder = [");
        stringBuilder.append("{ticketHolderId:");
        stringBuilder.append(getTicketHolderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(getOrderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketHolder:");
        stringBuilder.append(getTicketHolder() != null ? getTicketHolder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstLetterInt:");
        stringBuilder.append(getFirstLetterInt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketHolderEmail:");
        stringBuilder.append(getTicketHolderEmail() != null ? getTicketHolderEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOpen:");
        stringBuilder.append(isOpen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchString:");
        stringBuilder.append(getSearchString() != null ? getSearchString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fix:");
        stringBuilder.append(isFix());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index. Two
     * proxies for the same row therefore hash alike even if one was built later. The seed 17 and
     * the multiplier 31 combine the three parts in order.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half; for
        // example, row index 5 has a zero high half and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of the same class that points at the same Realm path, table name
     * and row index, which matches hashCode. A plain unmanaged ScanTicketHolder never equals a
     * proxy, because the getClass comparison fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScanTicketHolderRealmProxy aScanTicketHolder = (ScanTicketHolderRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aScanTicketHolder.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aScanTicketHolder.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aScanTicketHolder.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_ScanTicketHolder";
    }

}
