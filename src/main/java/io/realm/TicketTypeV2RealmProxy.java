/*
 * Maps TicketTypeV2 objects onto rows of the "class_TicketTypeV2" table of a Realm database, so
 * field reads and writes go straight to stored columns. Each getter and setter first checks that
 * the owning Realm is still usable, then reads or writes one column of the bound row, using column
 * indexes held in a TicketTypeV2ColumnInfo. Static helpers do four jobs: create the table with its
 * fourteen columns and an id primary key; check an existing table's names, types, nullability, key
 * and index; build or refresh managed objects from a JSONObject, a streaming JsonReader or an
 * unmanaged instance; and make detached copies. validateTable produces the column info that
 * proxies are constructed with, so it has to succeed before any proxy can address a column.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.TicketTypeV2;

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
 * A managed TicketTypeV2 whose state lives in the row stored in the inherited row field, not in
 * Java fields, so every read reflects the current database value. Equality and hashing are based
 * on where the row is (realm path, table name, row index), not on field values.
 */
public class TicketTypeV2RealmProxy extends TicketTypeV2 implements RealmObjectProxy {

    /**
     * Holds the table column index for each of the fourteen fields, resolved once per table, so
     * accessors can address columns by number instead of by name on every call.
     */
    static final class TicketTypeV2ColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long nameIndex;
        public final long kindIndex;
        public final long sellsFromIndex;
        public final long sellsToIndex;
        public final long priceWithFeeCentsIndex;
        public final long currencyIndex;
        public final long availableIndex;
        public final long orderedIndex;
        public final long buyerEmailIndex;
        public final long paymentIndex;
        public final long deliveryIndex;
        public final long eventIdIndex;
        public final long terminalNameIndex;

        /**
         * Each field name is passed to getValidColumnIndex together with the Realm path, the table
         * and the class name. The result is stored in a final field and also recorded in a
         * name-to-index map, which is then handed to setIndicesMap. The map is sized for the
         * fourteen entries. A new persisted field needs both a new index field here and a matching
         * lookup in this constructor.
         */
        TicketTypeV2ColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.idIndex = getValidColumnIndex(path, table, "TicketTypeV2", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "TicketTypeV2", "name");
            indicesMap.put("name", this.nameIndex);

            this.kindIndex = getValidColumnIndex(path, table, "TicketTypeV2", "kind");
            indicesMap.put("kind", this.kindIndex);

            this.sellsFromIndex = getValidColumnIndex(path, table, "TicketTypeV2", "sellsFrom");
            indicesMap.put("sellsFrom", this.sellsFromIndex);

            this.sellsToIndex = getValidColumnIndex(path, table, "TicketTypeV2", "sellsTo");
            indicesMap.put("sellsTo", this.sellsToIndex);

            this.priceWithFeeCentsIndex = getValidColumnIndex(path, table, "TicketTypeV2", "priceWithFeeCents");
            indicesMap.put("priceWithFeeCents", this.priceWithFeeCentsIndex);

            this.currencyIndex = getValidColumnIndex(path, table, "TicketTypeV2", "currency");
            indicesMap.put("currency", this.currencyIndex);

            this.availableIndex = getValidColumnIndex(path, table, "TicketTypeV2", "available");
            indicesMap.put("available", this.availableIndex);

            this.orderedIndex = getValidColumnIndex(path, table, "TicketTypeV2", "ordered");
            indicesMap.put("ordered", this.orderedIndex);

            this.buyerEmailIndex = getValidColumnIndex(path, table, "TicketTypeV2", "buyerEmail");
            indicesMap.put("buyerEmail", this.buyerEmailIndex);

            this.paymentIndex = getValidColumnIndex(path, table, "TicketTypeV2", "payment");
            indicesMap.put("payment", this.paymentIndex);

            this.deliveryIndex = getValidColumnIndex(path, table, "TicketTypeV2", "delivery");
            indicesMap.put("delivery", this.deliveryIndex);

            this.eventIdIndex = getValidColumnIndex(path, table, "TicketTypeV2", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);

            this.terminalNameIndex = getValidColumnIndex(path, table, "TicketTypeV2", "terminalName");
            indicesMap.put("terminalName", this.terminalNameIndex);

            // The map is registered only after every lookup has been made, so it holds all
            // fourteen names.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The column indexes that every accessor reads. The constructor casts the ColumnInfo it
     * receives to this type, so passing column info built for another class fails with a
     * ClassCastException when the proxy is created.
     */
    private final TicketTypeV2ColumnInfo columnInfo;

    /**
     * The persisted field names in the same order initTable creates the columns. They are wrapped
     * as unmodifiable, so callers of getFieldNames cannot change the list that is shared across
     * the class.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("kind");
        fieldNames.add("sellsFrom");
        fieldNames.add("sellsTo");
        fieldNames.add("priceWithFeeCents");
        fieldNames.add("currency");
        fieldNames.add("available");
        fieldNames.add("ordered");
        fieldNames.add("buyerEmail");
        fieldNames.add("payment");
        fieldNames.add("delivery");
        fieldNames.add("eventId");
        fieldNames.add("terminalName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Gets its column info from the caller, for example from realm.schema.getColumnInfo as in
     * createOrUpdateUsingJsonObject and copyOrUpdate. The realm and row fields are assigned after
     * construction.
     */
    TicketTypeV2RealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TicketTypeV2ColumnInfo) columnInfo;
    }

    /**
     * The id column is created non-nullable, so the stored long is boxed and returned without the
     * isNull check that the date getters make.
     */
    @Override
    @SuppressWarnings("cast")
    public Long getId() {
        realm.checkIfValid();
        return (java.lang.Long) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(Long value) {
        realm.checkIfValid();
        // A null id is rejected because the id column is the non-nullable primary key. Any other
        // value is unboxed and written as a 64-bit integer.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * String columns are created nullable, so this returns null after setName(null) or when the
     * value was never set.
     */
    @Override
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // A null value is written with setNull, and the early return keeps setString from ever
        // receiving null. Every other string setter in this class follows the same pattern.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Nullable string column, read the same way as name.
     */
    @Override
    public String getKind() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.kindIndex);
    }

    /**
     * Null clears the column; any other string, including an empty one, is stored as given.
     */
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
     * Date columns need an explicit isNull check before getDate, so a cleared column yields null
     * rather than a Date.
     */
    @Override
    public Date getSellsFrom() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.sellsFromIndex))
            return null;
        return (java.util.Date) row.getDate(columnInfo.sellsFromIndex);
    }

    /**
     * Null clears the column through setNull; any other Date is stored through setDate.
     */
    @Override
    public void setSellsFrom(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sellsFromIndex);
            return;
        }
        row.setDate(columnInfo.sellsFromIndex, value);
    }

    /**
     * Same null handling as getSellsFrom, applied to the sellsTo column.
     */
    @Override
    public Date getSellsTo() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.sellsToIndex))
            return null;
        return (java.util.Date) row.getDate(columnInfo.sellsToIndex);
    }

    /**
     * Null clears sellsTo; a non-null Date is stored as is.
     */
    @Override
    public void setSellsTo(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sellsToIndex);
            return;
        }
        row.setDate(columnInfo.sellsToIndex, value);
    }

    /**
     * The value is stored in a 64-bit integer column and narrowed to int on read. Values written
     * through setPriceWithFeeCents start as ints, so narrowing returns them unchanged; for
     * example, 1999 is stored as 1999L and read back as 1999.
     */
    @Override
    public int getPriceWithFeeCents() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.priceWithFeeCentsIndex);
    }

    /**
     * A primitive parameter has no null case. The int is widened to long for the integer column.
     */
    @Override
    public void setPriceWithFeeCents(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.priceWithFeeCentsIndex, (long) value);
    }

    /**
     * Nullable string column, read like name; it returns null when cleared.
     */
    @Override
    public String getCurrency() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currencyIndex);
    }

    /**
     * Null clears the currency column; other values are stored verbatim with no format check.
     */
    @Override
    public void setCurrency(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currencyIndex);
            return;
        }
        row.setString(columnInfo.currencyIndex, value);
    }

    /**
     * Integer column narrowed to int, like priceWithFeeCents.
     */
    @Override
    public int getAvailable() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.availableIndex);
    }

    /**
     * Widened to long for storage. No range check is applied, so negative counts are stored as
     * given.
     */
    @Override
    public void setAvailable(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.availableIndex, (long) value);
    }

    /**
     * Same narrowing read as available, applied to the ordered column.
     */
    @Override
    public int getOrdered() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.orderedIndex);
    }

    /**
     * Any int is accepted, stored as a long.
     */
    @Override
    public void setOrdered(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.orderedIndex, (long) value);
    }

    /**
     * Nullable string column; returns null when cleared.
     */
    @Override
    public String getBuyerEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.buyerEmailIndex);
    }

    /**
     * Null clears the column; any other string is stored without validation.
     */
    @Override
    public void setBuyerEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.buyerEmailIndex);
            return;
        }
        row.setString(columnInfo.buyerEmailIndex, value);
    }

    /**
     * Nullable string column, read like the others.
     */
    @Override
    public String getPayment() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.paymentIndex);
    }

    /**
     * Null clears payment; other strings are stored as given.
     */
    @Override
    public void setPayment(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.paymentIndex);
            return;
        }
        row.setString(columnInfo.paymentIndex, value);
    }

    /**
     * Nullable string column; returns null when cleared.
     */
    @Override
    public String getDelivery() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.deliveryIndex);
    }

    /**
     * Null clears delivery; other strings are stored as given.
     */
    @Override
    public void setDelivery(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.deliveryIndex);
            return;
        }
        row.setString(columnInfo.deliveryIndex, value);
    }

    /**
     * Kept as long from storage to caller, so unlike the int fields no narrowing happens.
     */
    @Override
    public long getEventId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.eventIdIndex);
    }

    /**
     * The long is written directly. A primitive parameter means there is no null path.
     */
    @Override
    public void setEventId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.eventIdIndex, (long) value);
    }

    /**
     * Nullable string column; returns null when cleared.
     */
    @Override
    public String getTerminalName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.terminalNameIndex);
    }

    /**
     * Null clears terminalName; other strings are stored as given.
     */
    @Override
    public void setTerminalName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.terminalNameIndex);
            return;
        }
        row.setString(columnInfo.terminalNameIndex, value);
    }

    /**
     * Returns the existing table as is when it is already present, without inspecting its columns;
     * checking them is left to validateTable. Only on first use does it define all fourteen
     * columns and the id key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TicketTypeV2")) {
            // Because hasTable was false, this getTable call yields a table with no columns, which
            // is then filled column by column in FIELD_NAMES order.
            Table table = transaction.getTable("class_TicketTypeV2");
            // The third argument of addColumn is the nullable flag. It is false for the five
            // integer columns and true for the strings and dates, matching what validateTable
            // expects for each field.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "kind", true);
            table.addColumn(RealmFieldType.DATE, "sellsFrom", true);
            table.addColumn(RealmFieldType.DATE, "sellsTo", true);
            table.addColumn(RealmFieldType.INTEGER, "priceWithFeeCents", false);
            table.addColumn(RealmFieldType.STRING, "currency", true);
            table.addColumn(RealmFieldType.INTEGER, "available", false);
            table.addColumn(RealmFieldType.INTEGER, "ordered", false);
            table.addColumn(RealmFieldType.STRING, "buyerEmail", true);
            table.addColumn(RealmFieldType.STRING, "payment", true);
            table.addColumn(RealmFieldType.STRING, "delivery", true);
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.STRING, "terminalName", true);
            // The id column is given a search index and then made the primary key; validateTable
            // later rejects a table that lacks either.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_TicketTypeV2");
    }

    /**
     * Compares an existing table with this class and returns column info for proxies. On the first
     * mismatch it throws RealmMigrationNeededException, whose message names the offending field.
     * Checks run in field order, so with several problems the message names the earliest field.
     */
    public static TicketTypeV2ColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TicketTypeV2")) {
            // A missing table fails right away, before any column is read.
            throw new RealmMigrationNeededException(transaction.getPath(), "The TicketTypeV2 class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TicketTypeV2");
        final long columnCount = table.getColumnCount();
        // The count is checked before any name, so an extra or missing column fails here. For
        // example, a table with 15 columns gives "expected 14 but was 15".
        if (columnCount != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + columnCount);
        }
        // Collects each column name with its type, so each per-field check below is a map lookup
        // rather than a scan of the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built here because the nullability checks below address columns through its resolved
        // indexes.
        final TicketTypeV2ColumnInfo columnInfo = new TicketTypeV2ColumnInfo(transaction.getPath(), table);

        // id must exist, be INTEGER, be non-nullable, be the primary key and carry a search index.
        // These are the five properties initTable gives it.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Long' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so it is compared with the index of the id column.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Nullable fields (strings and dates) get three checks: present, right type, and nullable
        // column. A non-nullable column is rejected because these setters write null through
        // setNull.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Primitive fields are checked the other way round: a nullable column is rejected, because
        // their getters narrow getLong with no null case.
        if (!columnTypes.containsKey("priceWithFeeCents")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'priceWithFeeCents' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("priceWithFeeCents") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'priceWithFeeCents' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceWithFeeCentsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'priceWithFeeCents' does support null values in the existing Realm file. Use corresponding boxed type for field 'priceWithFeeCents' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currencyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("available")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'available' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("available") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'available' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.availableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'available' does support null values in the existing Realm file. Use corresponding boxed type for field 'available' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ordered")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ordered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ordered") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'ordered' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ordered' does support null values in the existing Realm file. Use corresponding boxed type for field 'ordered' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("buyerEmail")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buyerEmail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buyerEmail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'buyerEmail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.buyerEmailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buyerEmail' is required. Either set @Required to field 'buyerEmail' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("payment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'payment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payment") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'payment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paymentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'payment' is required. Either set @Required to field 'payment' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("delivery")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'delivery' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("delivery") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'delivery' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.deliveryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'delivery' is required. Either set @Required to field 'delivery' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // eventId uses the same three checks as the int fields; only the type named in the message
        // differs.
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("terminalName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'terminalName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("terminalName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'terminalName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.terminalNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'terminalName' is required. Either set @Required to field 'terminalName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when all fourteen fields pass, so every index in the returned info points
        // at a column of the expected type and nullability.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so repeated calls do not allocate.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed object from a JSONObject. With update true and a non-null id,
     * it reuses the row that already has that id; otherwise it creates a new object. After that,
     * only keys present in the JSON are written, so fields absent from the JSON keep the row's
     * existing or default values.
     */
    public static TicketTypeV2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TicketTypeV2 obj = null;
        if (update) {
            Table table = realm.getTable(TicketTypeV2.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // -1 means "no row". It stays -1 whenever id is absent or JSON null, because isNull is
            // true in both cases, and that sends the code to the creation branch.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a new proxy using the schema's column info, then sets the
                // inherited realm and row fields directly, since the constructor does not take
                // them.
                obj = new TicketTypeV2RealmProxy(realm.schema.getColumnInfo(TicketTypeV2.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Creation branch, taken when update is false or no row had the id.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed as the key of the new object; the later setId(null)
                    // step throws IllegalArgumentException for that input.
                    obj = realm.createObject(TicketTypeV2.class, null);
                } else {
                    // A numeric id becomes the primary key value of the new row.
                    obj = realm.createObject(TicketTypeV2.class, (long) json.getLong("id"));
                }
            } else {
                // With no id key at all, the object is created without an explicit key value.
                obj = realm.createObject(TicketTypeV2.class);
            }
        }
        // id is written again through setId; for a reused row this is the same value used in the
        // lookup.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.setId(null);
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                obj.setKind(null);
            } else {
                obj.setKind((String) json.getString("kind"));
            }
        }
        if (json.has("sellsFrom")) {
            if (json.isNull("sellsFrom")) {
                obj.setSellsFrom(null);
            } else {
                // A date may be a string, parsed by JsonUtils.stringToDate, or a number taken as
                // milliseconds since the epoch; for example 86400000 becomes one day after the
                // epoch start.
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
        // For primitive fields, an explicit JSON null throws IllegalArgumentException, while a
        // missing key leaves the column untouched. Fields set before this point stay written.
        if (json.has("priceWithFeeCents")) {
            if (json.isNull("priceWithFeeCents")) {
                throw new IllegalArgumentException("Trying to set non-nullable field priceWithFeeCents to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, and that
                // exception propagates to the caller.
                obj.setPriceWithFeeCents((int) json.getInt("priceWithFeeCents"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.setCurrency(null);
            } else {
                obj.setCurrency((String) json.getString("currency"));
            }
        }
        if (json.has("available")) {
            if (json.isNull("available")) {
                throw new IllegalArgumentException("Trying to set non-nullable field available to null.");
            } else {
                obj.setAvailable((int) json.getInt("available"));
            }
        }
        if (json.has("ordered")) {
            if (json.isNull("ordered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ordered to null.");
            } else {
                obj.setOrdered((int) json.getInt("ordered"));
            }
        }
        if (json.has("buyerEmail")) {
            if (json.isNull("buyerEmail")) {
                obj.setBuyerEmail(null);
            } else {
                obj.setBuyerEmail((String) json.getString("buyerEmail"));
            }
        }
        if (json.has("payment")) {
            if (json.isNull("payment")) {
                obj.setPayment(null);
            } else {
                obj.setPayment((String) json.getString("payment"));
            }
        }
        if (json.has("delivery")) {
            if (json.isNull("delivery")) {
                obj.setDelivery(null);
            } else {
                obj.setDelivery((String) json.getString("delivery"));
            }
        }
        // eventId follows the int fields but is read with getLong, so values beyond int range are
        // kept.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
            } else {
                obj.setEventId((long) json.getLong("eventId"));
            }
        }
        if (json.has("terminalName")) {
            if (json.isNull("terminalName")) {
                obj.setTerminalName(null);
            } else {
                obj.setTerminalName((String) json.getString("terminalName"));
            }
        }
        // The returned object is managed whichever branch produced it, because it came from
        // createObject or wraps an existing row.
        return obj;
    }

    /**
     * Reads exactly one JSON object from the reader into a newly created object. It always inserts
     * and never looks up an existing id. The object is created before any field is read, without a
     * key value, and id is then written through setId if it appears.
     */
    public static TicketTypeV2 createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TicketTypeV2 obj = realm.createObject(TicketTypeV2.class);
        reader.beginObject();
        // Names may arrive in any order. Each name selects one branch; a repeated name is simply
        // written again, so the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token still has to be consumed with skipValue, otherwise the next
                // nextName call would see the null instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId(null);
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKind(null);
                } else {
                    obj.setKind((String) reader.nextString());
                }
            } else if (name.equals("sellsFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSellsFrom(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setSellsFrom(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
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
            } else if (name.equals("priceWithFeeCents")) {
                // A null for a primitive field is consumed and then rejected with
                // IllegalArgumentException, which ends parsing with earlier fields already
                // written.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field priceWithFeeCents to null.");
                } else {
                    // nextInt throws when the number cannot be represented as an int.
                    obj.setPriceWithFeeCents((int) reader.nextInt());
                }
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency(null);
                } else {
                    obj.setCurrency((String) reader.nextString());
                }
            } else if (name.equals("available")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field available to null.");
                } else {
                    obj.setAvailable((int) reader.nextInt());
                }
            } else if (name.equals("ordered")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ordered to null.");
                } else {
                    obj.setOrdered((int) reader.nextInt());
                }
            } else if (name.equals("buyerEmail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBuyerEmail(null);
                } else {
                    obj.setBuyerEmail((String) reader.nextString());
                }
            } else if (name.equals("payment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPayment(null);
                } else {
                    obj.setPayment((String) reader.nextString());
                }
            } else if (name.equals("delivery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDelivery(null);
                } else {
                    obj.setDelivery((String) reader.nextString());
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
                } else {
                    // eventId is read with nextLong, so the full long range is accepted.
                    obj.setEventId((long) reader.nextLong());
                }
            } else if (name.equals("terminalName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTerminalName(null);
                } else {
                    obj.setTerminalName((String) reader.nextString());
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the argument unchanged when it already belongs to a Realm with the same path, so
     * managed objects are not copied into their own Realm. Otherwise, with update true, it looks
     * for a row with the object's id and overwrites it through update; with no match, or with
     * update false, copy inserts a new row. The cache maps each source object to its managed
     * counterpart.
     */
    public static TicketTypeV2 copyOrUpdate(Realm realm, TicketTypeV2 object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TicketTypeV2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TicketTypeV2.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            // A missing id switches to the insert path even though an update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new TicketTypeV2RealmProxy(realm.schema.getColumnInfo(TicketTypeV2.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The pairing is recorded in the cache before update runs, so the cache already
                // holds the source for the rest of the operation.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // canUpdate is true only when a row was found, so update always receives a non-null
        // realmObject.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Inserts a row keyed by the source's id and records it in the cache before copying fields. It
     * then copies every field, id included, through the managed setters, so null handling matches
     * direct setter calls.
     */
    public static TicketTypeV2 copy(Realm realm, TicketTypeV2 newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TicketTypeV2 realmObject = realm.createObject(TicketTypeV2.class, newObject.getId());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.setId(newObject.getId());

        realmObject.setName(newObject.getName());

        realmObject.setKind(newObject.getKind());

        realmObject.setSellsFrom(newObject.getSellsFrom());

        realmObject.setSellsTo(newObject.getSellsTo());

        realmObject.setPriceWithFeeCents(newObject.getPriceWithFeeCents());

        realmObject.setCurrency(newObject.getCurrency());

        realmObject.setAvailable(newObject.getAvailable());

        realmObject.setOrdered(newObject.getOrdered());

        realmObject.setBuyerEmail(newObject.getBuyerEmail());

        realmObject.setPayment(newObject.getPayment());

        realmObject.setDelivery(newObject.getDelivery());

        realmObject.setEventId(newObject.getEventId());

        realmObject.setTerminalName(newObject.getTerminalName());

        return realmObject;
    }

    /**
     * Makes an unmanaged TicketTypeV2 holding the current field values, which can be used apart
     * from the Realm. It returns null when currentDepth exceeds maxDepth or the input is null. The
     * cache keeps one copy per source along with the shallowest depth at which it was filled.
     */
    public static TicketTypeV2 createDetachedCopy(TicketTypeV2 realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        TicketTypeV2 realmObjectCopy;
        if (cachedObject == null) {
            realmObjectCopy = new TicketTypeV2();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, realmObjectCopy));
        } else {
            // Reuse rule: a copy cached at depth 2 is returned as is for a request at depth 3, but
            // a request at depth 1 falls through, refills the same copy and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (TicketTypeV2) cachedObject.object;
            }
            realmObjectCopy = (TicketTypeV2) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // All fields are plain values with no links, so depth only decides whether copying happens
        // at all, not how deep it goes.
        realmObjectCopy.setId(realmObject.getId());

        realmObjectCopy.setName(realmObject.getName());

        realmObjectCopy.setKind(realmObject.getKind());

        realmObjectCopy.setSellsFrom(realmObject.getSellsFrom());

        realmObjectCopy.setSellsTo(realmObject.getSellsTo());

        realmObjectCopy.setPriceWithFeeCents(realmObject.getPriceWithFeeCents());

        realmObjectCopy.setCurrency(realmObject.getCurrency());

        realmObjectCopy.setAvailable(realmObject.getAvailable());

        realmObjectCopy.setOrdered(realmObject.getOrdered());

        realmObjectCopy.setBuyerEmail(realmObject.getBuyerEmail());

        realmObjectCopy.setPayment(realmObject.getPayment());

        realmObjectCopy.setDelivery(realmObject.getDelivery());

        realmObjectCopy.setEventId(realmObject.getEventId());

        realmObjectCopy.setTerminalName(realmObject.getTerminalName());

        return realmObjectCopy;
    }

    /**
     * Overwrites every field except id on an existing managed object. id is left out because the
     * row was found by that same id, and the primary key keeps its value.
     */
    static TicketTypeV2 update(Realm realm, TicketTypeV2 realmObject, TicketTypeV2 newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName());
        realmObject.setKind(newObject.getKind());
        realmObject.setSellsFrom(newObject.getSellsFrom());
        realmObject.setSellsTo(newObject.getSellsTo());
        realmObject.setPriceWithFeeCents(newObject.getPriceWithFeeCents());
        realmObject.setCurrency(newObject.getCurrency());
        realmObject.setAvailable(newObject.getAvailable());
        realmObject.setOrdered(newObject.getOrdered());
        realmObject.setBuyerEmail(newObject.getBuyerEmail());
        realmObject.setPayment(newObject.getPayment());
        realmObject.setDelivery(newObject.getDelivery());
        realmObject.setEventId(newObject.getEventId());
        realmObject.setTerminalName(newObject.getTerminalName());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid, for example after its row is
     * deleted, so the getters below are not reached.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as TicketTypeV2 = [{id:5},{name:null},...], with the literal word
        // null for absent strings and dates. Primitive fields always print a number.
        StringBuilder stringBuilder = new StringBuilder("TicketTypeV2 = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(getKind() != null ? getKind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellsFrom:");
        // Dates are appended through Date.toString, so the format follows the default time zone.
        stringBuilder.append(getSellsFrom() != null ? getSellsFrom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellsTo:");
        stringBuilder.append(getSellsTo() != null ? getSellsTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceWithFeeCents:");
        stringBuilder.append(getPriceWithFeeCents());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency() != null ? getCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{available:");
        stringBuilder.append(getAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordered:");
        stringBuilder.append(getOrdered());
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
        stringBuilder.append("{delivery:");
        stringBuilder.append(getDelivery() != null ? getDelivery() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalName:");
        stringBuilder.append(getTerminalName() != null ? getTerminalName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row index in the usual 17 and 31 scheme. Field values
     * are not used, so the hash stays stable while the object is edited and agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; for index 3
        // the high half is 0, so the term is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path. The exact-class test means an unmanaged TicketTypeV2 never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TicketTypeV2RealmProxy aTicketTypeV2 = (TicketTypeV2RealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTicketTypeV2.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while null against non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTicketTypeV2.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last because the index only identifies a row once path and table are known to
        // match.
        if (row.getIndex() != aTicketTypeV2.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same "class_"-prefixed name that initTable and validateTable use when they open
     * the table.
     */
    public static String getTableName() {
        return "class_TicketTypeV2";
    }

}
