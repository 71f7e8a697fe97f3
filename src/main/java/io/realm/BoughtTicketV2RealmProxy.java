/*
 * Binds the BoughtTicketV2 model to a Realm table named "class_BoughtTicketV2" with fourteen
 * columns, keyed by the string field specificTicketId. initTable creates that table and
 * validateTable checks an existing one, returning a BoughtTicketV2ColumnInfo whose column indexes
 * the proxy's getters and setters use to read and write the row it is bound to. Every accessor
 * calls realm.checkIfValid before touching that row. The static factories fill rows from a
 * JSONObject, a streaming JsonReader or an unmanaged instance, and createDetachedCopy copies a row
 * back out. equals and hashCode identify an instance by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.BoughtTicketV2;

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
 * Managed subclass of BoughtTicketV2. Each overridden accessor reads or writes the backing row
 * through the inherited realm and row fields instead of plain Java fields, so a value set here is
 * stored in the Realm table. Those two fields must be assigned before any accessor runs.
 */
public class BoughtTicketV2RealmProxy extends BoughtTicketV2
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the fourteen fields. Each index is resolved once by name
     * against a given table, so accessors can address the row directly instead of looking the
     * column up by name on every call.
     */
    static final class BoughtTicketV2ColumnInfo extends ColumnInfo {

        public final long specificTicketIdIndex;
        public final long idIndex;
        public final long typeIdIndex;
        public final long typeNameIndex;
        public final long barcodeIndex;
        public final long seatCategoryIndex;
        public final long priceIndex;
        public final long orderIdIndex;
        public final long eventIdIndex;
        public final long sectionIndex;
        public final long group_typeIndex;
        public final long group_labelIndex;
        public final long seatIndex;
        public final long entranceIndex;

        /**
         * Resolves each field's column through getValidColumnIndex, passing the Realm path and
         * class name. Each index is stored both in a final field and in a name-to-index map, which
         * is sized for the fourteen entries.
         */
        BoughtTicketV2ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.specificTicketIdIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "specificTicketId");
            indicesMap.put("specificTicketId", this.specificTicketIdIndex);

            this.idIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "id");
            indicesMap.put("id", this.idIndex);

            this.typeIdIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "typeId");
            indicesMap.put("typeId", this.typeIdIndex);

            this.typeNameIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "typeName");
            indicesMap.put("typeName", this.typeNameIndex);

            this.barcodeIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "barcode");
            indicesMap.put("barcode", this.barcodeIndex);

            this.seatCategoryIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "seatCategory");
            indicesMap.put("seatCategory", this.seatCategoryIndex);

            this.priceIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "price");
            indicesMap.put("price", this.priceIndex);

            this.orderIdIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);

            this.eventIdIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);

            this.sectionIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "section");
            indicesMap.put("section", this.sectionIndex);

            this.group_typeIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "group_type");
            indicesMap.put("group_type", this.group_typeIndex);

            this.group_labelIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "group_label");
            indicesMap.put("group_label", this.group_labelIndex);

            this.seatIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "seat");
            indicesMap.put("seat", this.seatIndex);

            this.entranceIndex = getValidColumnIndex(path, table, "BoughtTicketV2", "entrance");
            indicesMap.put("entrance", this.entranceIndex);

            // Called only after all fourteen entries are put, so the map is complete when the base
            // class receives it.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the ColumnInfo passed in; every getter and setter reads
     * its column index from here.
     */
    private final BoughtTicketV2ColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns added in initTable. The list is wrapped as
     * unmodifiable, so callers of getFieldNames cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("specificTicketId");
        fieldNames.add("id");
        fieldNames.add("typeId");
        fieldNames.add("typeName");
        fieldNames.add("barcode");
        fieldNames.add("seatCategory");
        fieldNames.add("price");
        fieldNames.add("orderId");
        fieldNames.add("eventId");
        fieldNames.add("section");
        fieldNames.add("group_type");
        fieldNames.add("group_label");
        fieldNames.add("seat");
        fieldNames.add("entrance");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Accepts the general ColumnInfo type but casts it to BoughtTicketV2ColumnInfo, so column info
     * of another class fails here with a ClassCastException. The realm and row fields are not set
     * here; createOrUpdateUsingJsonObject and copyOrUpdate assign them right after construction.
     */
    BoughtTicketV2RealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (BoughtTicketV2ColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getSpecificTicketId() {
        // Each getter and setter makes this check before any row access, so using a closed Realm
        // or a removed object fails at the check and not inside the row call.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.specificTicketIdIndex);
    }

    @Override
    public void setSpecificTicketId(String value) {
        realm.checkIfValid();
        // specificTicketId is the primary key and its column is created non-nullable. Null is
        // therefore refused here with an IllegalArgumentException instead of being written, while
        // every other setter stores null through setNull.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field specificTicketId to null.");
        }
        row.setString(columnInfo.specificTicketIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        realm.checkIfValid();
        // On nullable columns a null value is written with setNull, and the method returns before
        // setString; the other string setters below follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.idIndex);
            return;
        }
        row.setString(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTypeId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIdIndex);
    }

    @Override
    public void setTypeId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIdIndex);
            return;
        }
        row.setString(columnInfo.typeIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTypeName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeNameIndex);
    }

    @Override
    public void setTypeName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeNameIndex);
            return;
        }
        row.setString(columnInfo.typeNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getBarcode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.barcodeIndex);
    }

    @Override
    public void setBarcode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.barcodeIndex);
            return;
        }
        row.setString(columnInfo.barcodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSeatCategory() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.seatCategoryIndex);
    }

    @Override
    public void setSeatCategory(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.seatCategoryIndex);
            return;
        }
        row.setString(columnInfo.seatCategoryIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPrice() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.priceIndex);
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
    @SuppressWarnings("cast")
    public String getOrderId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.orderIdIndex);
    }

    @Override
    public void setOrderId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.orderIdIndex);
            return;
        }
        row.setString(columnInfo.orderIdIndex, value);
    }

    /**
     * eventId is the only numeric field; its getter returns a boxed Long so that a null column can
     * be reported as null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long getEventId() {
        realm.checkIfValid();
        // getLong returns a primitive long, which cannot carry null, so the null flag is checked
        // first and mapped to a null Long.
        if (row.isNull(columnInfo.eventIdIndex)) {
            return null;
        }
        return (java.lang.Long) row.getLong(columnInfo.eventIdIndex);
    }

    @Override
    public void setEventId(Long value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.eventIdIndex);
            return;
        }
        // The unboxing cast happens only after the null check above, since unboxing a null Long
        // throws NullPointerException.
        row.setLong(columnInfo.eventIdIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSection() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sectionIndex);
    }

    @Override
    public void setSection(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sectionIndex);
            return;
        }
        row.setString(columnInfo.sectionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getGroup_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.group_typeIndex);
    }

    @Override
    public void setGroup_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.group_typeIndex);
            return;
        }
        row.setString(columnInfo.group_typeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getGroup_label() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.group_labelIndex);
    }

    @Override
    public void setGroup_label(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.group_labelIndex);
            return;
        }
        row.setString(columnInfo.group_labelIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getSeat() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.seatIndex);
    }

    @Override
    public void setSeat(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.seatIndex);
            return;
        }
        row.setString(columnInfo.seatIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEntrance() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.entranceIndex);
    }

    @Override
    public void setEntrance(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.entranceIndex);
            return;
        }
        row.setString(columnInfo.entranceIndex, value);
    }

    /**
     * Creates and lays out the table only when the transaction lacks it. An existing table is
     * returned unchanged with no check of its columns; that check is done by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BoughtTicketV2")) {
            Table table = transaction.getTable("class_BoughtTicketV2");
            // Column order matches FIELD_NAMES. The third argument marks nullability: false only
            // for specificTicketId and true for the other thirteen, which is what validateTable
            // later requires.
            table.addColumn(RealmFieldType.STRING, "specificTicketId", false);
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "typeId", true);
            table.addColumn(RealmFieldType.STRING, "typeName", true);
            table.addColumn(RealmFieldType.STRING, "barcode", true);
            table.addColumn(RealmFieldType.STRING, "seatCategory", true);
            table.addColumn(RealmFieldType.STRING, "price", true);
            table.addColumn(RealmFieldType.STRING, "orderId", true);
            table.addColumn(RealmFieldType.INTEGER, "eventId", true);
            table.addColumn(RealmFieldType.STRING, "section", true);
            table.addColumn(RealmFieldType.STRING, "group_type", true);
            table.addColumn(RealmFieldType.STRING, "group_label", true);
            table.addColumn(RealmFieldType.STRING, "seat", true);
            table.addColumn(RealmFieldType.STRING, "entrance", true);
            // specificTicketId gets a search index and becomes the primary key. validateTable
            // rejects a table that lacks either, and the findFirstString lookups in the update
            // paths search this column.
            table.addSearchIndex(table.getColumnIndex("specificTicketId"));
            table.setPrimaryKey("specificTicketId");
            return table;
        }
        return transaction.getTable("class_BoughtTicketV2");
    }

    /**
     * Checks an existing table against this model and throws RealmMigrationNeededException,
     * carrying the Realm path, on the first mismatch. A file with an outdated layout therefore
     * stops here instead of failing later inside an accessor. On success it returns the column
     * info used to construct proxies.
     */
    public static BoughtTicketV2ColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BoughtTicketV2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BoughtTicketV2 class is missing from the schema for this Realm.");
        }
        // Reached only after hasTable has confirmed that the table exists.
        Table table = transaction.getTable("class_BoughtTicketV2");
        // Requires exactly 14 columns, so an extra column fails just as a missing one does; for
        // example, a table with 15 columns fails with "expected 14 but was 15".
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type by position. This relies on the count check above,
        // because it reads only positions 0 to 13.
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need the resolved column
        // indexes.
        final BoughtTicketV2ColumnInfo columnInfo = new BoughtTicketV2ColumnInfo(transaction.getPath(), table);

        // Every field is checked in the same order: the name must exist, the type must match, and
        // the nullability must match initTable. The primary key field has two further checks: it
        // must be the table's primary key and it must have a search index.
        if (!columnTypes.containsKey("specificTicketId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'specificTicketId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("specificTicketId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'specificTicketId' in existing Realm file.");
        }
        // The test is inverted compared with the other fields: here a nullable column is the
        // failure, because the primary key column is created non-nullable.
        if (table.isColumnNullable(columnInfo.specificTicketIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'specificTicketId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'specificTicketId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey gives the index of the key column, which is compared with the index of the
        // specificTicketId column. A table whose key is another column, or that has no key, fails
        // here.
        if (table.getPrimaryKey() != table.getColumnIndex("specificTicketId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'specificTicketId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("specificTicketId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'specificTicketId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For the optional fields a non-nullable column is the failure, because their setters
        // write null through setNull.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("typeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeId' is required. Either set @Required to field 'typeId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("typeName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'typeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("typeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'typeName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'typeName' is required. Either set @Required to field 'typeName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("barcode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'barcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("barcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'barcode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.barcodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'barcode' is required. Either set @Required to field 'barcode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("seatCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'seatCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seatCategory") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'seatCategory' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seatCategoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'seatCategory' is required. Either set @Required to field 'seatCategory' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orderId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orderId' is required. Either set @Required to field 'orderId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // eventId is the only integer column; every other field must be STRING.
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'eventId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("section")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'section' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("section") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'section' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sectionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'section' is required. Either set @Required to field 'section' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("group_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'group_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.group_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_type' is required. Either set @Required to field 'group_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("group_label")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'group_label' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.group_labelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_label' is required. Either set @Required to field 'group_label' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("seat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'seat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'seat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seatIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'seat' is required. Either set @Required to field 'seat' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("entrance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'entrance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entrance") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'entrance' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.entranceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'entrance' is required. Either set @Required to field 'entrance' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or finds an object from a JSONObject. With update set and a non-null
     * specificTicketId, the row with a matching key is reused; otherwise a new object is created,
     * with the key passed to createObject when the JSON has one. Each key present in the JSON is
     * then copied: a missing key leaves the column unchanged, and a JSON null writes null.
     */
    @SuppressWarnings("cast")
    public static BoughtTicketV2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        BoughtTicketV2 obj = null;
        if (update) {
            Table table = realm.getTable(BoughtTicketV2.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true for an absent key, so JSON without specificTicketId skips the
            // lookup and goes straight to creation.
            if (!json.isNull("specificTicketId")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("specificTicketId"));
                // findFirstString returns -1 when no row has this key, which leaves obj null so
                // the creation branch below runs. For example, a key "T-1" that is not in the
                // table gives -1 and a new object.
                if (rowIndex != -1L) {
                    // A found row is wrapped in a fresh proxy. realm and row are assigned by hand
                    // here because the constructor sets only the column info.
                    obj = new BoughtTicketV2RealmProxy(realm.schema.getColumnInfo(BoughtTicketV2.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the key is null or absent, or when no row matched.
        if (obj == null) {
            // has separates an absent key from an explicit null: an absent key calls createObject
            // without a key, while null passes null as the key.
            if (json.has("specificTicketId")) {
                if (json.isNull("specificTicketId")) {
                    obj = (BoughtTicketV2) realm.createObject(BoughtTicketV2.class, null);
                } else {
                    obj = (BoughtTicketV2) realm.createObject(BoughtTicketV2.class, json.getString("specificTicketId"));
                }
            } else {
                obj = (BoughtTicketV2) realm.createObject(BoughtTicketV2.class);
            }
        }
        // For a found row this writes again the value it was matched on. A JSON null here reaches
        // setSpecificTicketId with null, which throws IllegalArgumentException.
        if (json.has("specificTicketId")) {
            if (json.isNull("specificTicketId")) {
                obj.setSpecificTicketId(null);
            } else {
                obj.setSpecificTicketId((String) json.getString("specificTicketId"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("typeId")) {
            if (json.isNull("typeId")) {
                obj.setTypeId(null);
            } else {
                obj.setTypeId((String) json.getString("typeId"));
            }
        }
        if (json.has("typeName")) {
            if (json.isNull("typeName")) {
                obj.setTypeName(null);
            } else {
                obj.setTypeName((String) json.getString("typeName"));
            }
        }
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                obj.setBarcode(null);
            } else {
                obj.setBarcode((String) json.getString("barcode"));
            }
        }
        if (json.has("seatCategory")) {
            if (json.isNull("seatCategory")) {
                obj.setSeatCategory(null);
            } else {
                obj.setSeatCategory((String) json.getString("seatCategory"));
            }
        }
        if (json.has("price")) {
            if (json.isNull("price")) {
                obj.setPrice(null);
            } else {
                obj.setPrice((String) json.getString("price"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                obj.setOrderId(null);
            } else {
                obj.setOrderId((String) json.getString("orderId"));
            }
        }
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                obj.setEventId(null);
            } else {
                // getLong converts the JSON value to a long, so a numeric string such as "42" is
                // also accepted. A value that cannot be converted throws JSONException.
                obj.setEventId((long) json.getLong("eventId"));
            }
        }
        if (json.has("section")) {
            if (json.isNull("section")) {
                obj.setSection(null);
            } else {
                obj.setSection((String) json.getString("section"));
            }
        }
        if (json.has("group_type")) {
            if (json.isNull("group_type")) {
                obj.setGroup_type(null);
            } else {
                obj.setGroup_type((String) json.getString("group_type"));
            }
        }
        if (json.has("group_label")) {
            if (json.isNull("group_label")) {
                obj.setGroup_label(null);
            } else {
                obj.setGroup_label((String) json.getString("group_label"));
            }
        }
        if (json.has("seat")) {
            if (json.isNull("seat")) {
                obj.setSeat(null);
            } else {
                obj.setSeat((String) json.getString("seat"));
            }
        }
        if (json.has("entrance")) {
            if (json.isNull("entrance")) {
                obj.setEntrance(null);
            } else {
                obj.setEntrance((String) json.getString("entrance"));
            }
        }
        return obj;
    }

    /**
     * Creates one object before reading anything, then fills it from the stream's fields in the
     * order they arrive. Unlike the JSONObject path, it never looks up an existing row and passes
     * no primary key to createObject. The reader must be positioned at the start of an object and
     * is left just past its end.
     */
    @SuppressWarnings("cast")
    public static BoughtTicketV2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BoughtTicketV2 obj = realm.createObject(BoughtTicketV2.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("specificTicketId")) {
                // A null token must be consumed with skipValue before moving on, because
                // nextString throws on a NULL token; the field is then set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // As in the JSONObject path, a null key reaches a setter that throws
                    // IllegalArgumentException.
                    obj.setSpecificTicketId(null);
                } else {
                    obj.setSpecificTicketId((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("typeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTypeId(null);
                } else {
                    obj.setTypeId((String) reader.nextString());
                }
            } else if (name.equals("typeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTypeName(null);
                } else {
                    obj.setTypeName((String) reader.nextString());
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBarcode(null);
                } else {
                    obj.setBarcode((String) reader.nextString());
                }
            } else if (name.equals("seatCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSeatCategory(null);
                } else {
                    obj.setSeatCategory((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPrice(null);
                } else {
                    obj.setPrice((String) reader.nextString());
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOrderId(null);
                } else {
                    obj.setOrderId((String) reader.nextString());
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEventId(null);
                } else {
                    // nextLong also accepts a string token that holds a number; other token types
                    // make it throw.
                    obj.setEventId((long) reader.nextLong());
                }
            } else if (name.equals("section")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSection(null);
                } else {
                    obj.setSection((String) reader.nextString());
                }
            } else if (name.equals("group_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGroup_type(null);
                } else {
                    obj.setGroup_type((String) reader.nextString());
                }
            } else if (name.equals("group_label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGroup_label(null);
                } else {
                    obj.setGroup_label((String) reader.nextString());
                }
            } else if (name.equals("seat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSeat(null);
                } else {
                    obj.setSeat((String) reader.nextString());
                }
            } else if (name.equals("entrance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEntrance(null);
                } else {
                    obj.setEntrance((String) reader.nextString());
                }
            } else {
                // For an unknown name the whole value is skipped, including nested objects or
                // arrays, so extra JSON fields do not disturb parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. If a name appeared twice in the object, its later value has
        // already overwritten the earlier one.
        reader.endObject();
        return obj;
    }

    /**
     * Turns any BoughtTicketV2 into one managed by this Realm. An object already managed by a
     * Realm with the same path is returned unchanged. With update set, a row with the same key is
     * reused and overwritten through update; otherwise copy creates a new row. cache maps each
     * source object to its managed result.
     */
    public static BoughtTicketV2 copyOrUpdate(Realm realm, BoughtTicketV2 object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares Realm paths, not Realm instances, so an object from another instance opened on
        // the same file is treated as already in place.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        BoughtTicketV2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BoughtTicketV2.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key is needed for the lookup, so a null key fails with IllegalArgumentException
            // before the table is searched.
            if (object.getSpecificTicketId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getSpecificTicketId());
            // If no row matches, the call becomes a plain copy even though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new BoughtTicketV2RealmProxy(realm.schema.getColumnInfo(BoughtTicketV2.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found row before update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // canUpdate is false both when update was off and when no row matched. Both cases go to
        // copy, which still receives the original update flag.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row through createObject with newObject's key, caches it, then copies all fourteen
     * values through the managed setters, including the key itself.
     */
    public static BoughtTicketV2 copy(Realm realm, BoughtTicketV2 newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        BoughtTicketV2 realmObject = realm.createObject(BoughtTicketV2.class, newObject.getSpecificTicketId());
        // Cached before the fields are copied, so the mapping from source to managed object exists
        // as soon as the row is created.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSpecificTicketId(newObject.getSpecificTicketId());
        realmObject.setId(newObject.getId());
        realmObject.setTypeId(newObject.getTypeId());
        realmObject.setTypeName(newObject.getTypeName());
        realmObject.setBarcode(newObject.getBarcode());
        realmObject.setSeatCategory(newObject.getSeatCategory());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setOrderId(newObject.getOrderId());
        realmObject.setEventId(newObject.getEventId());
        realmObject.setSection(newObject.getSection());
        realmObject.setGroup_type(newObject.getGroup_type());
        realmObject.setGroup_label(newObject.getGroup_label());
        realmObject.setSeat(newObject.getSeat());
        realmObject.setEntrance(newObject.getEntrance());
        return realmObject;
    }

    /**
     * Builds an unmanaged BoughtTicketV2 that holds the row's current values. Returns null when
     * the object is null or currentDepth exceeds maxDepth; for example, currentDepth 2 with
     * maxDepth 1 gives null, while 1 with 1 makes a copy. cache makes repeated visits to the same
     * source map to one unmanaged copy.
     */
    public static BoughtTicketV2 createDetachedCopy(BoughtTicketV2 realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        BoughtTicketV2 unmanagedObject;
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is returned as is; for example,
            // cached minDepth 1 with currentDepth 3 returns it untouched. When reached at a
            // shallower depth, say 0, the same instance is refilled and minDepth is lowered to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (BoughtTicketV2) cachedObject.object;
            }
            unmanagedObject = (BoughtTicketV2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new BoughtTicketV2();
            // A new copy is cached with its depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        // Values are read through realmObject's getters, so a managed source supplies its row's
        // values as they are now. Later changes to the row do not reach the copy.
        unmanagedObject.setSpecificTicketId(realmObject.getSpecificTicketId());
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setTypeId(realmObject.getTypeId());
        unmanagedObject.setTypeName(realmObject.getTypeName());
        unmanagedObject.setBarcode(realmObject.getBarcode());
        unmanagedObject.setSeatCategory(realmObject.getSeatCategory());
        unmanagedObject.setPrice(realmObject.getPrice());
        unmanagedObject.setOrderId(realmObject.getOrderId());
        unmanagedObject.setEventId(realmObject.getEventId());
        unmanagedObject.setSection(realmObject.getSection());
        unmanagedObject.setGroup_type(realmObject.getGroup_type());
        unmanagedObject.setGroup_label(realmObject.getGroup_label());
        unmanagedObject.setSeat(realmObject.getSeat());
        unmanagedObject.setEntrance(realmObject.getEntrance());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed row except specificTicketId, which already
     * matches because the row was found by that key. Null values in newObject clear the columns
     * rather than being skipped.
     */
    static BoughtTicketV2 update(Realm realm, BoughtTicketV2 realmObject, BoughtTicketV2 newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());
        realmObject.setTypeId(newObject.getTypeId());
        realmObject.setTypeName(newObject.getTypeName());
        realmObject.setBarcode(newObject.getBarcode());
        realmObject.setSeatCategory(newObject.getSeatCategory());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setOrderId(newObject.getOrderId());
        realmObject.setEventId(newObject.getEventId());
        realmObject.setSection(newObject.getSection());
        realmObject.setGroup_type(newObject.getGroup_type());
        realmObject.setGroup_label(newObject.getGroup_label());
        realmObject.setSeat(newObject.getSeat());
        realmObject.setEntrance(newObject.getEntrance());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // For an object whose row is no longer valid, a fixed text is returned and no columns are
        // read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BoughtTicketV2 = [");
        stringBuilder.append("{specificTicketId:");
        // The key is appended without a null fallback because its column is non-nullable. Output
        // looks like "BoughtTicketV2 = [{specificTicketId:A1},{id:null}]", continuing through all
        // fourteen fields, with commas between the braces and no trailing comma.
        stringBuilder.append(getSpecificTicketId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // Each getter is called twice here, once for the null test and once for the value, and
        // each call repeats the validity check.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeId:");
        stringBuilder.append(getTypeId() != null ? getTypeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeName:");
        stringBuilder.append(getTypeName() != null ? getTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(getBarcode() != null ? getBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seatCategory:");
        stringBuilder.append(getSeatCategory() != null ? getSeatCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        stringBuilder.append(getPrice() != null ? getPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(getOrderId() != null ? getOrderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId() != null ? getEventId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section:");
        stringBuilder.append(getSection() != null ? getSection() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_type:");
        stringBuilder.append(getGroup_type() != null ? getGroup_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_label:");
        stringBuilder.append(getGroup_label() != null ? getGroup_label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seat:");
        stringBuilder.append(getSeat() != null ? getSeat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entrance:");
        stringBuilder.append(getEntrance() != null ? getEntrance() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the same three values that equals compares, so equal proxies get
     * equal hashes. It does not depend on any column value, so changing a field leaves the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before adding each part; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its two halves; for example, row 5
        // gives 5, and row 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of a table with the same name,
     * in a Realm with the same path. Field values are never compared. Only exact
     * BoughtTicketV2RealmProxy instances qualify, so an unmanaged BoughtTicketV2 never equals a
     * proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BoughtTicketV2RealmProxy aBoughtTicketV2 = (BoughtTicketV2RealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aBoughtTicketV2.realm.getPath();
        // Null-aware comparison: two null paths count as equal, while one null path and one
        // non-null path count as different.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aBoughtTicketV2.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, only after the path and table name have matched.
        if (row.getIndex() != aBoughtTicketV2.row.getIndex()) return false;

        return true;
    }

    /**
     * The same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_BoughtTicketV2";
    }
}
