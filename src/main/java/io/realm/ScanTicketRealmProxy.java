/*
 * Maps the ScanTicket model onto a Realm table named class_ScanTicket, which has 24 columns and
 * uses uuid as its primary key. initTable creates the table, and validateTable checks an existing
 * table and returns the column indexes. The proxy's getters and setters then read and write the
 * bound row through those indexes. The static factories fill objects from a JSONObject, from a
 * streaming JsonReader, or from an unmanaged ScanTicket, either creating a row or updating the one
 * whose uuid matches. createDetachedCopy goes the other way, copying a managed row into a plain
 * ScanTicket that has no row behind it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.ScanTicket;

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
 * Stands in for ScanTicket while it is managed by a Realm: every accessor is overridden so it
 * reads or writes the inherited row instead of Java fields, and each one calls
 * realm.checkIfValid() before it touches the row. The realm and row fields are not declared here.
 * The factories below assign them right after construction, so a proxy that was built but not yet
 * bound cannot be used.
 */
public class ScanTicketRealmProxy extends ScanTicket
    implements RealmObjectProxy 
{
    /**
     * Holds the column index of each of the 24 ScanTicket fields, resolved by name against a
     * concrete table. Accessors use these numbers instead of looking names up on every call. One
     * instance is built per table, in validateTable, and passed to every proxy through the
     * constructor.
     */
    static final class ScanTicketColumnInfo extends ColumnInfo {

        /**
         * Each index field is final and set once in the constructor. Because the indexes are
         * looked up by column name, the table's physical column order does not have to match the
         * declaration order here.
         */
        public final long uuidIndex;
        public final long event_idIndex;
        public final long ticket_idIndex;
        public final long barcodeIndex;
        public final long holder_idIndex;
        public final long revokedIndex;
        public final long scannedIndex;
        public final long scanned_atIndex;
        public final long modeIndex;
        public final long scanned_on_terminalIndex;
        public final long ticket_holderIndex;
        public final long ticket_type_idIndex;
        public final long ticket_type_nameIndex;
        public final long isExitIndex;
        public final long isDirtyIndex;
        public final long syncBatchNoIndex;
        public final long isOpenIndex;
        public final long ticket_holder_emailIndex;
        public final long order_idIndex;
        public final long seat_labelIndex;
        public final long seat_categoryIndex;
        public final long ticketHolderIdIndex;
        public final long entranceBlacklistIndex;
        public final long exitBlacklistIndex;

        /**
         * Resolves every field name in the ScanTicket table through getValidColumnIndex, then
         * stores the name-to-index pairs in the base class. The path argument is only passed along
         * with each lookup. Adding a model field means adding an index field, a lookup here and a
         * map entry, so that the accessors and the base-class map stay in step.
         */
        ScanTicketColumnInfo(String path, Table table) {
            // Sized for the 24 fields so that filling the map does not have to grow it.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            this.uuidIndex = getValidColumnIndex(path, table, "ScanTicket", "uuid");
            indicesMap.put("uuid", this.uuidIndex);
            this.event_idIndex = getValidColumnIndex(path, table, "ScanTicket", "event_id");
            indicesMap.put("event_id", this.event_idIndex);
            this.ticket_idIndex = getValidColumnIndex(path, table, "ScanTicket", "ticket_id");
            indicesMap.put("ticket_id", this.ticket_idIndex);
            this.barcodeIndex = getValidColumnIndex(path, table, "ScanTicket", "barcode");
            indicesMap.put("barcode", this.barcodeIndex);
            this.holder_idIndex = getValidColumnIndex(path, table, "ScanTicket", "holder_id");
            indicesMap.put("holder_id", this.holder_idIndex);
            this.revokedIndex = getValidColumnIndex(path, table, "ScanTicket", "revoked");
            indicesMap.put("revoked", this.revokedIndex);
            this.scannedIndex = getValidColumnIndex(path, table, "ScanTicket", "scanned");
            indicesMap.put("scanned", this.scannedIndex);
            this.scanned_atIndex = getValidColumnIndex(path, table, "ScanTicket", "scanned_at");
            indicesMap.put("scanned_at", this.scanned_atIndex);
            this.modeIndex = getValidColumnIndex(path, table, "ScanTicket", "mode");
            indicesMap.put("mode", this.modeIndex);
            this.scanned_on_terminalIndex = getValidColumnIndex(path, table, "ScanTicket", "scanned_on_terminal");
            indicesMap.put("scanned_on_terminal", this.scanned_on_terminalIndex);
            this.ticket_holderIndex = getValidColumnIndex(path, table, "ScanTicket", "ticket_holder");
            indicesMap.put("ticket_holder", this.ticket_holderIndex);
            this.ticket_type_idIndex = getValidColumnIndex(path, table, "ScanTicket", "ticket_type_id");
            indicesMap.put("ticket_type_id", this.ticket_type_idIndex);
            this.ticket_type_nameIndex = getValidColumnIndex(path, table, "ScanTicket", "ticket_type_name");
            indicesMap.put("ticket_type_name", this.ticket_type_nameIndex);
            this.isExitIndex = getValidColumnIndex(path, table, "ScanTicket", "isExit");
            indicesMap.put("isExit", this.isExitIndex);
            this.isDirtyIndex = getValidColumnIndex(path, table, "ScanTicket", "isDirty");
            indicesMap.put("isDirty", this.isDirtyIndex);
            this.syncBatchNoIndex = getValidColumnIndex(path, table, "ScanTicket", "syncBatchNo");
            indicesMap.put("syncBatchNo", this.syncBatchNoIndex);
            this.isOpenIndex = getValidColumnIndex(path, table, "ScanTicket", "isOpen");
            indicesMap.put("isOpen", this.isOpenIndex);
            this.ticket_holder_emailIndex = getValidColumnIndex(path, table, "ScanTicket", "ticket_holder_email");
            indicesMap.put("ticket_holder_email", this.ticket_holder_emailIndex);
            this.order_idIndex = getValidColumnIndex(path, table, "ScanTicket", "order_id");
            indicesMap.put("order_id", this.order_idIndex);
            this.seat_labelIndex = getValidColumnIndex(path, table, "ScanTicket", "seat_label");
            indicesMap.put("seat_label", this.seat_labelIndex);
            this.seat_categoryIndex = getValidColumnIndex(path, table, "ScanTicket", "seat_category");
            indicesMap.put("seat_category", this.seat_categoryIndex);
            this.ticketHolderIdIndex = getValidColumnIndex(path, table, "ScanTicket", "ticketHolderId");
            indicesMap.put("ticketHolderId", this.ticketHolderIdIndex);
            this.entranceBlacklistIndex = getValidColumnIndex(path, table, "ScanTicket", "entranceBlacklist");
            indicesMap.put("entranceBlacklist", this.entranceBlacklistIndex);
            this.exitBlacklistIndex = getValidColumnIndex(path, table, "ScanTicket", "exitBlacklist");
            indicesMap.put("exitBlacklist", this.exitBlacklistIndex);

            // Hands the completed name-to-index map to the ColumnInfo base class. It is called
            // only after all 24 lookups have succeeded, so the base class never sees a partly
            // filled map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared column indexes for this proxy's table; it is cast to the concrete type in the
     * constructor so that the accessors can read the named index fields directly.
     */
    private final ScanTicketColumnInfo columnInfo;
    /**
     * Names of the 24 persisted fields, exposed through getFieldNames; it is built once in the
     * static initializer and cannot be changed afterwards.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names are listed in the same order that initTable adds the columns. Keep the two
        // lists aligned when fields are added or removed.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uuid");
        fieldNames.add("event_id");
        fieldNames.add("ticket_id");
        fieldNames.add("barcode");
        fieldNames.add("holder_id");
        fieldNames.add("revoked");
        fieldNames.add("scanned");
        fieldNames.add("scanned_at");
        fieldNames.add("mode");
        fieldNames.add("scanned_on_terminal");
        fieldNames.add("ticket_holder");
        fieldNames.add("ticket_type_id");
        fieldNames.add("ticket_type_name");
        fieldNames.add("isExit");
        fieldNames.add("isDirty");
        fieldNames.add("syncBatchNo");
        fieldNames.add("isOpen");
        fieldNames.add("ticket_holder_email");
        fieldNames.add("order_id");
        fieldNames.add("seat_label");
        fieldNames.add("seat_category");
        fieldNames.add("ticketHolderId");
        fieldNames.add("entranceBlacklist");
        fieldNames.add("exitBlacklist");
        // Wrapping the list means a caller of getFieldNames cannot add or remove names; any
        // attempt to do so throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes a ColumnInfo and casts it to ScanTicketColumnInfo. Passing the info built for any
     * other class fails here with a ClassCastException, not later inside an accessor. The
     * factories then set realm and row on the new instance.
     */
    ScanTicketRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ScanTicketColumnInfo) columnInfo;
    }

    /**
     * Reads the primary key straight from the bound row. The column is created non-nullable, so a
     * valid row always yields a string here.
     */
    @Override
    @SuppressWarnings("cast")
    public String getUuid() {
        // Every accessor runs this check first, so reading or writing through a proxy whose Realm
        // is no longer usable fails before the row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uuidIndex);
    }

    /**
     * Writes the primary key column of the current row. The factories call it again after creating
     * a row with the same uuid, so that write leaves the key unchanged.
     */
    @Override
    public void setUuid(String value) {
        realm.checkIfValid();
        // The uuid column is non-nullable, so null is refused with an IllegalArgumentException
        // instead of being written. Both JSON factories reach this line when their input carries
        // an explicit null uuid.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uuid to null.");
        }
        row.setString(columnInfo.uuidIndex, value);
    }

    /**
     * INTEGER column read as a primitive long. Because the column is non-nullable there is no null
     * check, unlike getScanned_at.
     */
    @Override
    @SuppressWarnings("cast")
    public long getEvent_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.event_idIndex);
    }

    /**
     * Stores the primitive as is. A long cannot be null, so this setter has no null branch.
     */
    @Override
    public void setEvent_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.event_idIndex, value);
    }

    /**
     * Another non-nullable INTEGER column; it is read the same way as event_id.
     */
    @Override
    @SuppressWarnings("cast")
    public long getTicket_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.ticket_idIndex);
    }

    /**
     * Writes ticket_id without a null branch, matching its non-nullable column.
     */
    @Override
    public void setTicket_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.ticket_idIndex, value);
    }

    /**
     * barcode is a nullable STRING column, so this getter may return null. toString guards for
     * that case.
     */
    @Override
    @SuppressWarnings("cast")
    public String getBarcode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.barcodeIndex);
    }

    /**
     * Nullable string setter: a null value clears the cell with setNull and returns early, and any
     * other value is stored as given, including an empty string.
     */
    @Override
    public void setBarcode(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Clearing the cell explicitly keeps a null value distinct from an empty string in the
            // stored row.
            row.setNull(columnInfo.barcodeIndex);
            return;
        }
        row.setString(columnInfo.barcodeIndex, value);
    }

    /**
     * Non-nullable INTEGER. It is a different column from ticketHolderId, which is a nullable
     * STRING.
     */
    @Override
    @SuppressWarnings("cast")
    public long getHolder_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.holder_idIndex);
    }

    /**
     * Writes holder_id without a null branch, since its column is non-nullable.
     */
    @Override
    public void setHolder_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.holder_idIndex, value);
    }

    /**
     * Non-nullable BOOLEAN column. The getter keeps the is-prefix of the model's accessor.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isRevoked() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.revokedIndex);
    }

    /**
     * Stores the revoked flag. The JSON factories reject an explicit null for this field before
     * they get here.
     */
    @Override
    public void setRevoked(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.revokedIndex, value);
    }

    /**
     * Reads the scanned flag from its non-nullable BOOLEAN column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isScanned() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.scannedIndex);
    }

    /**
     * Stores the scanned flag. Like the other boolean setters it has no null path.
     */
    @Override
    public void setScanned(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.scannedIndex, value);
    }

    /**
     * scanned_at is a nullable DATE column, so its value may be absent.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getScanned_at() {
        realm.checkIfValid();
        // The null test runs before getDate, so an empty cell comes back as a Java null and no
        // Date is built from it.
        if (row.isNull(columnInfo.scanned_atIndex)) return null;
        return (java.util.Date) row.getDate(columnInfo.scanned_atIndex);
    }

    /**
     * Nullable DATE setter: null clears the cell; any other Date is written through setDate.
     */
    @Override
    public void setScanned_at(java.util.Date value) {
        realm.checkIfValid();
        if (value == null) {
            // Clears the date cell so that the null check in getScanned_at reports it as absent.
            row.setNull(columnInfo.scanned_atIndex);
            return;
        }
        row.setDate(columnInfo.scanned_atIndex, value);
    }

    /**
     * Nullable STRING column; null comes back when the cell was cleared or never set.
     */
    @Override
    @SuppressWarnings("cast")
    public String getMode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.modeIndex);
    }

    /**
     * Same null-clearing rule as the other nullable string setters.
     */
    @Override
    public void setMode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.modeIndex);
            return;
        }
        row.setString(columnInfo.modeIndex, value);
    }

    /**
     * Nullable STRING column read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getScanned_on_terminal() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.scanned_on_terminalIndex);
    }

    /**
     * A null value clears scanned_on_terminal; any other value is stored as given.
     */
    @Override
    public void setScanned_on_terminal(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.scanned_on_terminalIndex);
            return;
        }
        row.setString(columnInfo.scanned_on_terminalIndex, value);
    }

    /**
     * Nullable STRING column, read in the same way as barcode and mode.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTicket_holder() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ticket_holderIndex);
    }

    /**
     * A null value clears ticket_holder instead of storing a string.
     */
    @Override
    public void setTicket_holder(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ticket_holderIndex);
            return;
        }
        row.setString(columnInfo.ticket_holderIndex, value);
    }

    /**
     * Non-nullable INTEGER column for the ticket type; the JSON factories refuse an explicit null
     * for it.
     */
    @Override
    @SuppressWarnings("cast")
    public long getTicket_type_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.ticket_type_idIndex);
    }

    /**
     * Writes ticket_type_id without a null branch.
     */
    @Override
    public void setTicket_type_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.ticket_type_idIndex, value);
    }

    /**
     * Nullable STRING column, kept separate from ticket_type_id.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTicket_type_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ticket_type_nameIndex);
    }

    /**
     * A null value clears ticket_type_name; any other value is stored as given.
     */
    @Override
    public void setTicket_type_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ticket_type_nameIndex);
            return;
        }
        row.setString(columnInfo.ticket_type_nameIndex, value);
    }

    /**
     * The getter, the setter setExit and the column all differ in name: the column and the JSON
     * key are both "isExit". Renaming one of them means updating initTable, validateTable,
     * FIELD_NAMES and both JSON factories.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isExit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isExitIndex);
    }

    /**
     * Writes the isExit column. This setter is what both JSON factories call for the "isExit" key.
     */
    @Override
    public void setExit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isExitIndex, value);
    }

    /**
     * BOOLEAN column named isDirty, read through a getter of the same name.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isDirty() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isDirtyIndex);
    }

    /**
     * Called as setDirty by the factories for the JSON key "isDirty".
     */
    @Override
    public void setDirty(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isDirtyIndex, value);
    }

    /**
     * Non-nullable INTEGER column read as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public long getSyncBatchNo() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.syncBatchNoIndex);
    }

    /**
     * Stores syncBatchNo with no range check; any long value is accepted.
     */
    @Override
    public void setSyncBatchNo(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.syncBatchNoIndex, value);
    }

    /**
     * BOOLEAN column isOpen, exposed through isOpen and setOpen.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isOpen() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isOpenIndex);
    }

    /**
     * Writes the isOpen column; the JSON key "isOpen" reaches this setter as setOpen.
     */
    @Override
    public void setOpen(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isOpenIndex, value);
    }

    /**
     * Nullable STRING column read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTicket_holder_email() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ticket_holder_emailIndex);
    }

    /**
     * A null value clears ticket_holder_email; any other value is stored as given.
     */
    @Override
    public void setTicket_holder_email(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ticket_holder_emailIndex);
            return;
        }
        row.setString(columnInfo.ticket_holder_emailIndex, value);
    }

    /**
     * Non-nullable INTEGER column read as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public long getOrder_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.order_idIndex);
    }

    /**
     * Writes order_id without a null branch.
     */
    @Override
    public void setOrder_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.order_idIndex, value);
    }

    /**
     * Nullable STRING column read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSeat_label() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.seat_labelIndex);
    }

    /**
     * A null value clears seat_label; any other value is stored as given.
     */
    @Override
    public void setSeat_label(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.seat_labelIndex);
            return;
        }
        row.setString(columnInfo.seat_labelIndex, value);
    }

    /**
     * Nullable STRING column read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSeat_category() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.seat_categoryIndex);
    }

    /**
     * A null value clears seat_category; any other value is stored as given.
     */
    @Override
    public void setSeat_category(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.seat_categoryIndex);
            return;
        }
        row.setString(columnInfo.seat_categoryIndex, value);
    }

    /**
     * Nullable STRING column. The long holder_id column is a separate field.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTicketHolderId() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ticketHolderIdIndex);
    }

    /**
     * A null value clears ticketHolderId; any other value is stored as given.
     */
    @Override
    public void setTicketHolderId(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ticketHolderIdIndex);
            return;
        }
        row.setString(columnInfo.ticketHolderIdIndex, value);
    }

    /**
     * Nullable STRING column returned exactly as stored; this class neither parses nor splits the
     * text.
     */
    @Override
    @SuppressWarnings("cast")
    public String getEntranceBlacklist() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.entranceBlacklistIndex);
    }

    /**
     * A null value clears entranceBlacklist; any other value is stored as given.
     */
    @Override
    public void setEntranceBlacklist(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.entranceBlacklistIndex);
            return;
        }
        row.setString(columnInfo.entranceBlacklistIndex, value);
    }

    /**
     * Nullable STRING column returned exactly as stored, like entranceBlacklist.
     */
    @Override
    @SuppressWarnings("cast")
    public String getExitBlacklist() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.exitBlacklistIndex);
    }

    /**
     * A null value clears exitBlacklist; any other value is stored as given.
     */
    @Override
    public void setExitBlacklist(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.exitBlacklistIndex);
            return;
        }
        row.setString(columnInfo.exitBlacklistIndex, value);
    }

    /**
     * Creates the ScanTicket table with all 24 columns if it does not exist, and returns it. If
     * the table is already there it is returned as is, without checking its shape; validateTable
     * does that work.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The table is created only once. Without this guard, a second call would try to add
        // columns that are already present.
        if(!transaction.hasTable("class_ScanTicket")) {
            Table table = transaction.getTable("class_ScanTicket");
            // The third argument of addColumn is the nullable flag. Here it is false, so uuid can
            // never hold null, and setUuid relies on that.
            table.addColumn(RealmFieldType.STRING, "uuid", false);
            table.addColumn(RealmFieldType.INTEGER, "event_id", false);
            table.addColumn(RealmFieldType.INTEGER, "ticket_id", false);
            // Every STRING column after uuid, and the scanned_at DATE column, are created nullable
            // (true). Every INTEGER and BOOLEAN column is created non-nullable. validateTable
            // checks exactly this split.
            table.addColumn(RealmFieldType.STRING, "barcode", true);
            table.addColumn(RealmFieldType.INTEGER, "holder_id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "revoked", false);
            table.addColumn(RealmFieldType.BOOLEAN, "scanned", false);
            table.addColumn(RealmFieldType.DATE, "scanned_at", true);
            table.addColumn(RealmFieldType.STRING, "mode", true);
            table.addColumn(RealmFieldType.STRING, "scanned_on_terminal", true);
            table.addColumn(RealmFieldType.STRING, "ticket_holder", true);
            table.addColumn(RealmFieldType.INTEGER, "ticket_type_id", false);
            table.addColumn(RealmFieldType.STRING, "ticket_type_name", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isExit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isDirty", false);
            table.addColumn(RealmFieldType.INTEGER, "syncBatchNo", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isOpen", false);
            table.addColumn(RealmFieldType.STRING, "ticket_holder_email", true);
            table.addColumn(RealmFieldType.INTEGER, "order_id", false);
            table.addColumn(RealmFieldType.STRING, "seat_label", true);
            table.addColumn(RealmFieldType.STRING, "seat_category", true);
            table.addColumn(RealmFieldType.STRING, "ticketHolderId", true);
            table.addColumn(RealmFieldType.STRING, "entranceBlacklist", true);
            table.addColumn(RealmFieldType.STRING, "exitBlacklist", true);
            // uuid receives a search index and is then made the primary key. The lookups by uuid
            // in copyOrUpdate and createOrUpdateUsingJsonObject use this key through
            // getPrimaryKey.
            table.addSearchIndex(table.getColumnIndex("uuid"));
            table.setPrimaryKey("uuid");
            return table;
        }
        // Returns the existing table unchanged, with no columns added or checked.
        return transaction.getTable("class_ScanTicket");
    }

    /**
     * Checks that an existing class_ScanTicket table matches this model, namely the column count,
     * each name, each type, each nullable flag and the primary key. It returns the resolved column
     * indexes. The first mismatch throws RealmMigrationNeededException, which carries the file
     * path and a message naming the field.
     */
    public static ScanTicketColumnInfo validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_ScanTicket")) {
            // If the table is missing entirely, no proxy can work, so the method stops here before
            // it reads any column.
            throw new RealmMigrationNeededException(transaction.getPath(), "The ScanTicket class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ScanTicket");
        // An exact count is required. For example, a table with a 25th column fails here even when
        // all 24 expected columns are present and correct.
        if(table.getColumnCount() != 24) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 24 but was " + table.getColumnCount());
        }
        // Builds a map from column name to type so that each field can be checked by name,
        // whatever its position in the table. The loop bound of 24 is safe only because the count
        // check above has already passed.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for(long i = 0; i < 24; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indexes are resolved before the per-field checks, because the nullability
        // checks below read columnInfo's indexes.
        final ScanTicketColumnInfo columnInfo = new ScanTicketColumnInfo(transaction.getPath(), table);

        // uuid gets two more checks than the other fields: it must be the table's primary key, and
        // it must carry a search index. Together these match what initTable sets up.
        if (!columnTypes.containsKey("uuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uuid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uuid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uuid' in existing Realm file.");
        }
        // The primary key column must be non-nullable, which matches the false flag that initTable
        // gives uuid.
        if (table.isColumnNullable(columnInfo.uuidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uuid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uuid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so this compares it against uuid's position in the
        // table. Any other primary key column, or none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("uuid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uuid' in existing Realm file. Add @PrimaryKey.");
        }
        // uuid must be indexed, matching the addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("uuid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uuid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // INTEGER and BOOLEAN fields, starting with event_id, must exist, have the right type and
        // be non-nullable, because their accessors use primitives that cannot represent a missing
        // value.
        if (!columnTypes.containsKey("event_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'event_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("event_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'event_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.event_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'event_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'event_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("ticket_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticket_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticket_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'ticket_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ticket_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticket_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticket_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Nullable fields, starting with barcode, fail on the opposite condition: a column that is
        // not nullable is rejected, because the setters write null into it with setNull.
        if (!columnTypes.containsKey("barcode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'barcode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("barcode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'barcode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.barcodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'barcode' is required. Either set @Required to field 'barcode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("holder_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'holder_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("holder_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'holder_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.holder_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'holder_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'holder_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("revoked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'revoked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("revoked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'revoked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.revokedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'revoked' does support null values in the existing Realm file. Use corresponding boxed type for field 'revoked' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("scanned")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scanned' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scanned") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'scanned' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scannedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scanned' does support null values in the existing Realm file. Use corresponding boxed type for field 'scanned' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // scanned_at must be a DATE column and must be nullable. getScanned_at and setScanned_at
        // both depend on being able to store an empty cell.
        if (!columnTypes.containsKey("scanned_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scanned_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scanned_at") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'scanned_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scanned_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scanned_at' is required. Either set @Required to field 'scanned_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("mode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.modeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mode' is required. Either set @Required to field 'mode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("scanned_on_terminal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scanned_on_terminal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scanned_on_terminal") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'scanned_on_terminal' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.scanned_on_terminalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scanned_on_terminal' is required. Either set @Required to field 'scanned_on_terminal' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("ticket_holder")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticket_holder' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticket_holder") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticket_holder' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticket_holderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticket_holder' is required. Either set @Required to field 'ticket_holder' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("ticket_type_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticket_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticket_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'ticket_type_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ticket_type_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticket_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticket_type_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("ticket_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticket_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticket_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticket_type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticket_type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticket_type_name' is required. Either set @Required to field 'ticket_type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Validation uses the column name isExit, matching initTable; the accessor names isExit
        // and setExit play no part in it.
        if (!columnTypes.containsKey("isExit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isExit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isExit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isExit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isExitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isExit' does support null values in the existing Realm file. Use corresponding boxed type for field 'isExit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("isDirty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isDirty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDirty") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isDirty' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDirtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isDirty' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDirty' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("syncBatchNo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'syncBatchNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncBatchNo") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'syncBatchNo' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.syncBatchNoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'syncBatchNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'syncBatchNo' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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

        if (!columnTypes.containsKey("ticket_holder_email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticket_holder_email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticket_holder_email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticket_holder_email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticket_holder_emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticket_holder_email' is required. Either set @Required to field 'ticket_holder_email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("order_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'order_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'order_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.order_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'order_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("seat_label")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'seat_label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seat_label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'seat_label' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seat_labelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'seat_label' is required. Either set @Required to field 'seat_label' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("seat_category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'seat_category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seat_category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'seat_category' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seat_categoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'seat_category' is required. Either set @Required to field 'seat_category' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("ticketHolderId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticketHolderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketHolderId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticketHolderId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ticketHolderIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticketHolderId' is required. Either set @Required to field 'ticketHolderId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("entranceBlacklist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'entranceBlacklist' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("entranceBlacklist") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'entranceBlacklist' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.entranceBlacklistIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'entranceBlacklist' is required. Either set @Required to field 'entranceBlacklist' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("exitBlacklist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exitBlacklist' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exitBlacklist") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'exitBlacklist' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exitBlacklistIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exitBlacklist' is required. Either set @Required to field 'exitBlacklist' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // This is reached only when all 24 fields have passed, so every index in the returned
        // object refers to a column of the expected type and nullability.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list of the 24 persisted field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a ScanTicket from a JSONObject and returns a managed object. With update
     * set and a uuid that matches an existing row, that row is reused; otherwise a new row is
     * created. Only keys present in the JSON are written, so absent keys keep their current
     * values. An explicit null for a primitive field throws IllegalArgumentException, and fields
     * written before that point stay written.
     */
    @SuppressWarnings("cast")
    public static com.quaravex.models.v2.ScanTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        ScanTicket obj = null;
        // The lookup by uuid happens only in update mode. Without it, the method always creates a
        // new row.
        if (update) {
            Table table = realm.getTable(com.quaravex.models.v2.ScanTicket.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1;
            // org.json's isNull is true both for a missing key and for a JSON null, so either case
            // skips the search and leaves rowIndex at -1.
            if (!json.isNull("uuid")) {
                // Finds the first row whose primary key equals the JSON uuid. -1 means no row
                // matches.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuid"));
            }
            // When a row matches, a proxy is bound to it by hand, so the field writes below update
            // that row in place.
            if (rowIndex != -1) {
                obj = new ScanTicketRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.ScanTicket.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false, when the uuid was missing or null, or when no row matched.
        // In each of these cases a new row is created.
        if (obj == null) {
            // When the JSON has a uuid, the row is created with that value as its primary key.
            // With no uuid key, the single-argument createObject is used.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = realm.createObject(com.quaravex.models.v2.ScanTicket.class, null);
                } else {
                    obj = realm.createObject(com.quaravex.models.v2.ScanTicket.class, json.getString("uuid"));
                }
            } else {
                obj = realm.createObject(com.quaravex.models.v2.ScanTicket.class);
            }
        }
        // Writes uuid again. On a newly created row it holds the same value that createObject
        // received, and a JSON null reaches setUuid, which refuses it.
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                obj.setUuid(null);
            } else {
                obj.setUuid((String) json.getString("uuid"));
            }
        }
        // Pattern for non-nullable fields: an absent key is skipped, an explicit null throws, and
        // any other value is read with getLong or getBoolean.
        if (json.has("event_id")) {
            if (json.isNull("event_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field event_id to null.");
            } else {
                obj.setEvent_id((long) json.getLong("event_id"));
            }
        }
        if (json.has("ticket_id")) {
            if (json.isNull("ticket_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ticket_id to null.");
            } else {
                obj.setTicket_id((long) json.getLong("ticket_id"));
            }
        }
        // Pattern for nullable fields: an explicit null clears the cell through the setter, and
        // any other value is read as a string.
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                obj.setBarcode(null);
            } else {
                obj.setBarcode((String) json.getString("barcode"));
            }
        }
        if (json.has("holder_id")) {
            if (json.isNull("holder_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field holder_id to null.");
            } else {
                obj.setHolder_id((long) json.getLong("holder_id"));
            }
        }
        if (json.has("revoked")) {
            if (json.isNull("revoked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field revoked to null.");
            } else {
                obj.setRevoked((boolean) json.getBoolean("revoked"));
            }
        }
        if (json.has("scanned")) {
            if (json.isNull("scanned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field scanned to null.");
            } else {
                obj.setScanned((boolean) json.getBoolean("scanned"));
            }
        }
        // scanned_at accepts two JSON forms, a string or a number; the form is chosen by the
        // runtime type of the raw value.
        if (json.has("scanned_at")) {
            if (json.isNull("scanned_at")) {
                obj.setScanned_at(null);
            } else {
                // The raw value is fetched untyped so that the instanceof test can pick between
                // parsing it and reading it as a number.
                Object timestamp = json.get("scanned_at");
                if (timestamp instanceof String) {
                    // String timestamps are converted by JsonUtils.stringToDate.
                    obj.setScanned_at(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any other value is read with getLong and taken as milliseconds; for example,
                    // 1500 becomes a Date 1.5 seconds after the epoch. Unlike the stream reader,
                    // this path stores negative numbers too.
                    obj.setScanned_at(new Date(json.getLong("scanned_at")));
                }
            }
        }
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                obj.setMode(null);
            } else {
                obj.setMode((String) json.getString("mode"));
            }
        }
        if (json.has("scanned_on_terminal")) {
            if (json.isNull("scanned_on_terminal")) {
                obj.setScanned_on_terminal(null);
            } else {
                obj.setScanned_on_terminal((String) json.getString("scanned_on_terminal"));
            }
        }
        if (json.has("ticket_holder")) {
            if (json.isNull("ticket_holder")) {
                obj.setTicket_holder(null);
            } else {
                obj.setTicket_holder((String) json.getString("ticket_holder"));
            }
        }
        if (json.has("ticket_type_id")) {
            if (json.isNull("ticket_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ticket_type_id to null.");
            } else {
                obj.setTicket_type_id((long) json.getLong("ticket_type_id"));
            }
        }
        if (json.has("ticket_type_name")) {
            if (json.isNull("ticket_type_name")) {
                obj.setTicket_type_name(null);
            } else {
                obj.setTicket_type_name((String) json.getString("ticket_type_name"));
            }
        }
        // The JSON key "isExit" maps to setExit; "isDirty" and "isOpen" below map to setDirty and
        // setOpen in the same way.
        if (json.has("isExit")) {
            if (json.isNull("isExit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isExit to null.");
            } else {
                obj.setExit((boolean) json.getBoolean("isExit"));
            }
        }
        if (json.has("isDirty")) {
            if (json.isNull("isDirty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isDirty to null.");
            } else {
                obj.setDirty((boolean) json.getBoolean("isDirty"));
            }
        }
        if (json.has("syncBatchNo")) {
            if (json.isNull("syncBatchNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field syncBatchNo to null.");
            } else {
                obj.setSyncBatchNo((long) json.getLong("syncBatchNo"));
            }
        }
        if (json.has("isOpen")) {
            if (json.isNull("isOpen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isOpen to null.");
            } else {
                obj.setOpen((boolean) json.getBoolean("isOpen"));
            }
        }
        if (json.has("ticket_holder_email")) {
            if (json.isNull("ticket_holder_email")) {
                obj.setTicket_holder_email(null);
            } else {
                obj.setTicket_holder_email((String) json.getString("ticket_holder_email"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field order_id to null.");
            } else {
                obj.setOrder_id((long) json.getLong("order_id"));
            }
        }
        if (json.has("seat_label")) {
            if (json.isNull("seat_label")) {
                obj.setSeat_label(null);
            } else {
                obj.setSeat_label((String) json.getString("seat_label"));
            }
        }
        if (json.has("seat_category")) {
            if (json.isNull("seat_category")) {
                obj.setSeat_category(null);
            } else {
                obj.setSeat_category((String) json.getString("seat_category"));
            }
        }
        if (json.has("ticketHolderId")) {
            if (json.isNull("ticketHolderId")) {
                obj.setTicketHolderId(null);
            } else {
                obj.setTicketHolderId((String) json.getString("ticketHolderId"));
            }
        }
        if (json.has("entranceBlacklist")) {
            if (json.isNull("entranceBlacklist")) {
                obj.setEntranceBlacklist(null);
            } else {
                obj.setEntranceBlacklist((String) json.getString("entranceBlacklist"));
            }
        }
        if (json.has("exitBlacklist")) {
            if (json.isNull("exitBlacklist")) {
                obj.setExitBlacklist(null);
            } else {
                obj.setExitBlacklist((String) json.getString("exitBlacklist"));
            }
        }
        // Returns the managed object, either a fresh proxy bound to an existing row or the object
        // returned by createObject.
        return obj;
    }

    /**
     * Creates a new row, then fills it field by field from a JsonReader that is positioned at the
     * start of a JSON object. Unlike the JSONObject variant, this method always creates a row and
     * never looks one up by uuid, and fields appear in whatever order the stream supplies them.
     */
    @SuppressWarnings("cast")
    public static com.quaravex.models.v2.ScanTicket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        // The row is created before any field is read, without a primary key argument. uuid is
        // written later, only if the stream contains it.
        com.quaravex.models.v2.ScanTicket obj = realm.createObject(com.quaravex.models.v2.ScanTicket.class);
        // The reader must be positioned at an object start. beginObject throws if it is not, and
        // endObject below consumes the matching close.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // Each branch peeks before reading, because the typed next methods would throw on
                // a JSON null token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before setUuid is called, and setUuid refuses
                    // null.
                    reader.skipValue();
                    obj.setUuid(null);
                } else {
                    obj.setUuid((String) reader.nextString());
                }
            } else if (name.equals("event_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For a non-nullable field the null token is consumed first and then an
                    // exception is thrown. The object is left unfinished, and the reader sits just
                    // past that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field event_id to null.");
                } else {
                    obj.setEvent_id((long) reader.nextLong());
                }
            } else if (name.equals("ticket_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ticket_id to null.");
                } else {
                    obj.setTicket_id((long) reader.nextLong());
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBarcode(null);
                } else {
                    obj.setBarcode((String) reader.nextString());
                }
            } else if (name.equals("holder_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field holder_id to null.");
                } else {
                    obj.setHolder_id((long) reader.nextLong());
                }
            } else if (name.equals("revoked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field revoked to null.");
                } else {
                    obj.setRevoked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("scanned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field scanned to null.");
                } else {
                    obj.setScanned((boolean) reader.nextBoolean());
                }
            } else if (name.equals("scanned_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScanned_at(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of zero or more are stored. For example, -1 leaves scanned_at
                    // untouched by this call, while 0 stores the epoch itself.
                    if (timestamp > -1) {
                        obj.setScanned_at(new Date(timestamp));
                    }
                } else {
                    // String timestamps are parsed by JsonUtils.stringToDate, the same helper used
                    // by the JSONObject path.
                    obj.setScanned_at(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMode(null);
                } else {
                    obj.setMode((String) reader.nextString());
                }
            } else if (name.equals("scanned_on_terminal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScanned_on_terminal(null);
                } else {
                    obj.setScanned_on_terminal((String) reader.nextString());
                }
            } else if (name.equals("ticket_holder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicket_holder(null);
                } else {
                    obj.setTicket_holder((String) reader.nextString());
                }
            } else if (name.equals("ticket_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ticket_type_id to null.");
                } else {
                    obj.setTicket_type_id((long) reader.nextLong());
                }
            } else if (name.equals("ticket_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicket_type_name(null);
                } else {
                    obj.setTicket_type_name((String) reader.nextString());
                }
            } else if (name.equals("isExit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isExit to null.");
                } else {
                    obj.setExit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isDirty to null.");
                } else {
                    obj.setDirty((boolean) reader.nextBoolean());
                }
            } else if (name.equals("syncBatchNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field syncBatchNo to null.");
                } else {
                    obj.setSyncBatchNo((long) reader.nextLong());
                }
            } else if (name.equals("isOpen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isOpen to null.");
                } else {
                    obj.setOpen((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ticket_holder_email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicket_holder_email(null);
                } else {
                    obj.setTicket_holder_email((String) reader.nextString());
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field order_id to null.");
                } else {
                    obj.setOrder_id((long) reader.nextLong());
                }
            } else if (name.equals("seat_label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSeat_label(null);
                } else {
                    obj.setSeat_label((String) reader.nextString());
                }
            } else if (name.equals("seat_category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSeat_category(null);
                } else {
                    obj.setSeat_category((String) reader.nextString());
                }
            } else if (name.equals("ticketHolderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTicketHolderId(null);
                } else {
                    obj.setTicketHolderId((String) reader.nextString());
                }
            } else if (name.equals("entranceBlacklist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEntranceBlacklist(null);
                } else {
                    obj.setEntranceBlacklist((String) reader.nextString());
                }
            } else if (name.equals("exitBlacklist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExitBlacklist(null);
                } else {
                    obj.setExitBlacklist((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys in the input do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object, ready
        // for the next token.
        reader.endObject();
        return obj;
    }

    /**
     * Imports an object into this Realm and returns the managed version. If the object already
     * belongs to a Realm with the same path, it is returned unchanged. With update set, a row with
     * the same uuid is overwritten field by field; otherwise a new row is created through copy.
     * The cache records which source object maps to which managed proxy.
     */
    @SuppressWarnings("cast")
    public static com.quaravex.models.v2.ScanTicket copyOrUpdate(Realm realm, com.quaravex.models.v2.ScanTicket object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Belonging to this Realm is judged by file path alone, so an object from another instance
        // opened on the same file is also returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.quaravex.models.v2.ScanTicket realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.quaravex.models.v2.ScanTicket.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In update mode the uuid is needed for the lookup, so a null key throws before the
            // table is searched.
            if (object.getUuid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Searches the primary key column. -1 means there is no row to update.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUuid());
            if (rowIndex != -1) {
                realmObject = new ScanTicketRealmProxy(realm.schema.getColumnInfo(com.quaravex.models.v2.ScanTicket.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to the proxy of the matched row before its fields
                // are copied.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, the method falls back to inserting, so copyOrUpdate with
                // update set still ends with a row for this uuid.
                canUpdate = false;
            }
        }

        // canUpdate is true here only if a row was found. For example, update=true with an unknown
        // uuid goes to copy, and update=false always goes to copy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's uuid and copies all 24 values across through the
     * getters and setters. The copied values pass through the proxy setters, so a null uuid is
     * refused and a null nullable string clears its cell.
     */
    public static com.quaravex.models.v2.ScanTicket copy(Realm realm, com.quaravex.models.v2.ScanTicket newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The uuid is given to createObject, so the row is created with its primary key already
        // set.
        com.quaravex.models.v2.ScanTicket realmObject = realm.createObject(com.quaravex.models.v2.ScanTicket.class, newObject.getUuid());
        // Records the mapping from source object to proxy right after the row is created, before
        // any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same uuid that createObject was given, so the key does not change.
        realmObject.setUuid(newObject.getUuid());
        realmObject.setEvent_id(newObject.getEvent_id());
        realmObject.setTicket_id(newObject.getTicket_id());
        realmObject.setBarcode(newObject.getBarcode());
        realmObject.setHolder_id(newObject.getHolder_id());
        realmObject.setRevoked(newObject.isRevoked());
        realmObject.setScanned(newObject.isScanned());
        realmObject.setScanned_at(newObject.getScanned_at());
        realmObject.setMode(newObject.getMode());
        realmObject.setScanned_on_terminal(newObject.getScanned_on_terminal());
        realmObject.setTicket_holder(newObject.getTicket_holder());
        realmObject.setTicket_type_id(newObject.getTicket_type_id());
        realmObject.setTicket_type_name(newObject.getTicket_type_name());
        realmObject.setExit(newObject.isExit());
        realmObject.setDirty(newObject.isDirty());
        realmObject.setSyncBatchNo(newObject.getSyncBatchNo());
        realmObject.setOpen(newObject.isOpen());
        realmObject.setTicket_holder_email(newObject.getTicket_holder_email());
        realmObject.setOrder_id(newObject.getOrder_id());
        realmObject.setSeat_label(newObject.getSeat_label());
        realmObject.setSeat_category(newObject.getSeat_category());
        realmObject.setTicketHolderId(newObject.getTicketHolderId());
        realmObject.setEntranceBlacklist(newObject.getEntranceBlacklist());
        realmObject.setExitBlacklist(newObject.getExitBlacklist());
        return realmObject;
    }

    /**
     * Builds a plain ScanTicket, not bound to any row, holding the current values of a managed
     * one. The depth limits stop the copy, and the cache makes an object that is reached more than
     * once map to the same standalone copy. A null input, or a depth beyond maxDepth, gives null.
     */
    public static com.quaravex.models.v2.ScanTicket createDetachedCopy(com.quaravex.models.v2.ScanTicket realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Depth guard. For example, currentDepth 0 with maxDepth 0 is copied, while currentDepth 1
        // with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so a second visit to the same source finds the
        // standalone copy made on the first visit.
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.quaravex.models.v2.ScanTicket standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // When the cached copy was made at this depth or shallower, it is returned as is
                // and its fields are not read again.
                return (com.quaravex.models.v2.ScanTicket)cachedObject.object;
            } else {
                // When the object is now reached at a shallower depth, for example depth 1 after a
                // first visit at depth 3, the same copy is reused, its minDepth is lowered to 1
                // and its fields are copied again below.
                standaloneObject = (com.quaravex.models.v2.ScanTicket)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new standalone object is cached along with the depth at which it was first
            // reached.
            standaloneObject = new com.quaravex.models.v2.ScanTicket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each getter here runs on the managed object, so the values reflect the row as it is when
        // this method runs.
        standaloneObject.setUuid(realmObject.getUuid());
        standaloneObject.setEvent_id(realmObject.getEvent_id());
        standaloneObject.setTicket_id(realmObject.getTicket_id());
        standaloneObject.setBarcode(realmObject.getBarcode());
        standaloneObject.setHolder_id(realmObject.getHolder_id());
        standaloneObject.setRevoked(realmObject.isRevoked());
        standaloneObject.setScanned(realmObject.isScanned());
        standaloneObject.setScanned_at(realmObject.getScanned_at());
        standaloneObject.setMode(realmObject.getMode());
        standaloneObject.setScanned_on_terminal(realmObject.getScanned_on_terminal());
        standaloneObject.setTicket_holder(realmObject.getTicket_holder());
        standaloneObject.setTicket_type_id(realmObject.getTicket_type_id());
        standaloneObject.setTicket_type_name(realmObject.getTicket_type_name());
        standaloneObject.setExit(realmObject.isExit());
        standaloneObject.setDirty(realmObject.isDirty());
        standaloneObject.setSyncBatchNo(realmObject.getSyncBatchNo());
        standaloneObject.setOpen(realmObject.isOpen());
        standaloneObject.setTicket_holder_email(realmObject.getTicket_holder_email());
        standaloneObject.setOrder_id(realmObject.getOrder_id());
        standaloneObject.setSeat_label(realmObject.getSeat_label());
        standaloneObject.setSeat_category(realmObject.getSeat_category());
        standaloneObject.setTicketHolderId(realmObject.getTicketHolderId());
        standaloneObject.setEntranceBlacklist(realmObject.getEntranceBlacklist());
        standaloneObject.setExitBlacklist(realmObject.getExitBlacklist());
        return standaloneObject;
    }

    /**
     * Overwrites the 23 fields of an existing managed row other than uuid with the values from
     * newObject, and returns that same managed object. The cache parameter is not used here.
     */
    static com.quaravex.models.v2.ScanTicket update(Realm realm, com.quaravex.models.v2.ScanTicket realmObject, com.quaravex.models.v2.ScanTicket newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uuid is not copied, because the row was found by that uuid in copyOrUpdate, so the two
        // values already match.
        realmObject.setEvent_id(newObject.getEvent_id());
        realmObject.setTicket_id(newObject.getTicket_id());
        realmObject.setBarcode(newObject.getBarcode());
        realmObject.setHolder_id(newObject.getHolder_id());
        realmObject.setRevoked(newObject.isRevoked());
        realmObject.setScanned(newObject.isScanned());
        realmObject.setScanned_at(newObject.getScanned_at());
        realmObject.setMode(newObject.getMode());
        realmObject.setScanned_on_terminal(newObject.getScanned_on_terminal());
        realmObject.setTicket_holder(newObject.getTicket_holder());
        realmObject.setTicket_type_id(newObject.getTicket_type_id());
        realmObject.setTicket_type_name(newObject.getTicket_type_name());
        realmObject.setExit(newObject.isExit());
        realmObject.setDirty(newObject.isDirty());
        realmObject.setSyncBatchNo(newObject.getSyncBatchNo());
        realmObject.setOpen(newObject.isOpen());
        realmObject.setTicket_holder_email(newObject.getTicket_holder_email());
        realmObject.setOrder_id(newObject.getOrder_id());
        realmObject.setSeat_label(newObject.getSeat_label());
        realmObject.setSeat_category(newObject.getSeat_category());
        realmObject.setTicketHolderId(newObject.getTicketHolderId());
        realmObject.setEntranceBlacklist(newObject.getEntranceBlacklist());
        realmObject.setExitBlacklist(newObject.getExitBlacklist());
        return realmObject;
    }

    /**
     * Renders every field as {name:value}, with the entries separated by commas and wrapped in
     * "ScanTicket = [" and "]". A proxy that is no longer valid prints "Invalid object" without
     * reading its row.
     */
    @Override
    public String toString() {
        // The validity check comes first, because reading the getters of an invalid object would
        // fail at realm.checkIfValid.
        if (!isValid()) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("ScanTicket = [");
        stringBuilder.append("{uuid:");
        stringBuilder.append(getUuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event_id:");
        stringBuilder.append(getEvent_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_id:");
        stringBuilder.append(getTicket_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        // Nullable fields print the literal text null when empty; primitive fields always have a
        // value and are appended directly.
        stringBuilder.append(getBarcode() != null ? getBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{holder_id:");
        stringBuilder.append(getHolder_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revoked:");
        stringBuilder.append(isRevoked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scanned:");
        stringBuilder.append(isScanned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scanned_at:");
        stringBuilder.append(getScanned_at() != null ? getScanned_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(getMode() != null ? getMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scanned_on_terminal:");
        stringBuilder.append(getScanned_on_terminal() != null ? getScanned_on_terminal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_holder:");
        stringBuilder.append(getTicket_holder() != null ? getTicket_holder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_type_id:");
        stringBuilder.append(getTicket_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_type_name:");
        stringBuilder.append(getTicket_type_name() != null ? getTicket_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isExit:");
        stringBuilder.append(isExit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirty:");
        stringBuilder.append(isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncBatchNo:");
        stringBuilder.append(getSyncBatchNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOpen:");
        stringBuilder.append(isOpen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket_holder_email:");
        stringBuilder.append(getTicket_holder_email() != null ? getTicket_holder_email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(getOrder_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seat_label:");
        stringBuilder.append(getSeat_label() != null ? getSeat_label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seat_category:");
        stringBuilder.append(getSeat_category() != null ? getSeat_category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketHolderId:");
        stringBuilder.append(getTicketHolderId() != null ? getTicketHolderId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{entranceBlacklist:");
        stringBuilder.append(getEntranceBlacklist() != null ? getEntranceBlacklist() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exitBlacklist:");
        stringBuilder.append(getExitBlacklist() != null ? getExitBlacklist() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the managed row's identity: the Realm file path, the table name and the row index.
     * Field values play no part, so the result matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17/31 scheme: for path hash p, table hash t and row 5, the result is
        // ((17*31 + p)*31 + t)*31 + 5, computed with int overflow.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // index 5 gives 5, and 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are bound to the same row: the same Realm path, the same
     * table name and the same row index. Field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain ScanTicket is never equal to a proxy
        // even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        ScanTicketRealmProxy aScanTicket = (ScanTicketRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aScanTicket.realm.getPath();
        // Null-safe path comparison: two null paths count as equal, and a null path compared with
        // a non-null one does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aScanTicket.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // This is checked last, once path and table match: different row indexes mean different
        // objects.
        if (row.getIndex() != aScanTicket.row.getIndex()) return false;

        return true;
    }

    /**
     * The name initTable and validateTable use for this table, namely the class name with the
     * class_ prefix.
     */
    public static String getTableName() {
        return "class_ScanTicket";
    }

}
