/*
 * Binds an event model to one row of a Realm table: each getter and setter reads or writes one
 * column of the bound row, using column indices held in OrgEventColumnInfo, after checking that
 * the owning Realm is still usable. Static methods do the rest of the work. They create the table
 * with its columns, its links to the Location and Attendee tables and an eventId primary key. They
 * check an existing table against that same layout. They fill rows from a JSONObject, from
 * streamed JSON or from an unmanaged instance, sharing an identity map so that a source object
 * reached twice maps to one row. createDetachedCopy goes the other way, from rows to plain
 * objects, limited by depth. A proxy needs its inherited realm and row fields set before any
 * accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Attendee;
import com.quaravex.models.v1.OrgEvent;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed OrgEvent: it overrides every accessor of the model so that values live in the database
 * row rather than in the object itself. Instances are made by the static helpers below, or by
 * callers that set realm and row right after construction, as createOrUpdateUsingJsonObject and
 * copyOrUpdate do.
 */
public class OrgEventRealmProxy extends OrgEvent
    implements RealmObjectProxy {

    /**
     * The 23 persisted field names, in the same order that initTable adds the columns. It is
     * published as an unmodifiable view, so callers of getFieldNames cannot alter this shared
     * static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names go into a local list first and are wrapped once at the end, so the static
        // final field is assigned a single time, after all names are present.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventId");
        fieldNames.add("name");
        fieldNames.add("start");
        fieldNames.add("end");
        fieldNames.add("imageUrl");
        fieldNames.add("imagePath");
        fieldNames.add("category");
        fieldNames.add("state");
        fieldNames.add("stateInt");
        fieldNames.add("sellingActiveTickets");
        fieldNames.add("minPrice");
        fieldNames.add("bookingUrl");
        fieldNames.add("sharingUrl");
        fieldNames.add("liveFeaturesEnabled");
        fieldNames.add("location");
        fieldNames.add("employee");
        fieldNames.add("organizer");
        fieldNames.add("capacity");
        fieldNames.add("overrideCapacity");
        fieldNames.add("currency");
        fieldNames.add("venueType");
        fieldNames.add("kind");
        fieldNames.add("attendees");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for the table this proxy's row belongs to. Each accessor picks its column
     * through it, so it must come from the same table as the row, or reads would hit the wrong
     * columns.
     */
    private final OrgEventColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the row's attendee link list. It is filled on the first
     * getAttendees call and then reused for the proxy's lifetime. setAttendees does not touch it;
     * that method fetches the link list from the row again.
     */
    private RealmList<Attendee> attendeesRealmList;

    /**
     * The generic ColumnInfo is cast to this class's own type, so info built for another model
     * fails here with a ClassCastException. The realm and row fields are not set by this
     * constructor; the caller has to assign them before using any accessor.
     */
    OrgEventRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OrgEventColumnInfo) columnInfo;
    }

    /**
     * Reads the primary-key column. It is created non-nullable, so there is no null branch, and
     * the long cast does nothing.
     */
    @Override
    @SuppressWarnings("cast")
    public long getEventId() {
        // Each getter and setter starts with this check, so the row is only read or written after
        // the owning Realm accepts the call.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.eventIdIndex);
    }

    @Override
    public void setEventId(long value) {
        realm.checkIfValid();
        // Writes the key column of the bound row in place. The row index does not change, only the
        // stored key value.
        row.setLong(columnInfo.eventIdIndex, (long) value);
    }

    /**
     * String getters return the value from getString directly. Unlike the Date getters below, they
     * make no isNull check first.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(java.lang.String value) {
        realm.checkIfValid();
        // A null value becomes a column null. initTable creates the string columns as nullable,
        // and validateTable rejects a file where they are not, so this branch relies on that
        // layout.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, (String) value);
    }

    /**
     * Checks isNull before getDate, so an unset start comes back as null rather than a Date.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date getStart() {
        realm.checkIfValid();
        if (row.isNull(columnInfo.startIndex)) return null;
        return (java.util.Date) row.getDate(columnInfo.startIndex);
    }

    @Override
    public void setStart(java.util.Date value) {
        realm.checkIfValid();
        // Null is stored as a column null instead of being passed to setDate, mirroring the isNull
        // check in the getter.
        if (value == null) {
            row.setNull(columnInfo.startIndex);
            return;
        }
        row.setDate(columnInfo.startIndex, (Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date getEnd() {
        realm.checkIfValid();
        // Same null handling as getStart: the stored null is turned back into a Java null.
        if (row.isNull(columnInfo.endIndex)) return null;
        return (java.util.Date) row.getDate(columnInfo.endIndex);
    }

    @Override
    public void setEnd(java.util.Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.endIndex);
            return;
        }
        row.setDate(columnInfo.endIndex, (Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getImageUrl() {
        // Like the other string getters, this returns the stored text unchanged, or the column's
        // null.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imageUrlIndex);
    }

    @Override
    public void setImageUrl(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageUrlIndex);
            return;
        }
        row.setString(columnInfo.imageUrlIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getImagePath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imagePathIndex);
    }

    @Override
    public void setImagePath(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imagePathIndex);
            return;
        }
        row.setString(columnInfo.imagePathIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getCategory() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.categoryIndex);
    }

    @Override
    public void setCategory(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.categoryIndex);
            return;
        }
        row.setString(columnInfo.categoryIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getState() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.stateIndex);
    }

    @Override
    public void setState(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.stateIndex);
            return;
        }
        row.setString(columnInfo.stateIndex, (String) value);
    }

    /**
     * stateInt sits in a 64-bit INTEGER column and is narrowed with an int cast. A stored value
     * outside the int range wraps: for example 4294967297, which is 2^32 + 1, reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int getStateInt() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.stateIntIndex);
    }

    @Override
    public void setStateInt(int value) {
        realm.checkIfValid();
        // Widening to long is lossless for every int, so values written here read back exactly
        // through the getter.
        row.setLong(columnInfo.stateIntIndex, (long) value);
    }

    /**
     * Boolean columns are created non-nullable, so this getter and the other boolean getters need
     * no null branch.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isSellingActiveTickets() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.sellingActiveTicketsIndex);
    }

    @Override
    public void setSellingActiveTickets(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.sellingActiveTicketsIndex, (boolean) value);
    }

    /**
     * minPrice is kept as text, so neither this getter nor the JSON loaders parse it or round it
     * as a number.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String getMinPrice() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.minPriceIndex);
    }

    @Override
    public void setMinPrice(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.minPriceIndex);
            return;
        }
        row.setString(columnInfo.minPriceIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getBookingUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bookingUrlIndex);
    }

    @Override
    public void setBookingUrl(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bookingUrlIndex);
            return;
        }
        row.setString(columnInfo.bookingUrlIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getSharingUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sharingUrlIndex);
    }

    @Override
    public void setSharingUrl(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sharingUrlIndex);
            return;
        }
        row.setString(columnInfo.sharingUrlIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isLiveFeaturesEnabled() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.liveFeaturesEnabledIndex);
    }

    @Override
    public void setLiveFeaturesEnabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.liveFeaturesEnabledIndex, (boolean) value);
    }

    /**
     * An empty link reads as null. Otherwise realm.get is asked for a Location bound to the target
     * row index stored in this column.
     */
    @Override
    @SuppressWarnings("cast")
    public com.quaravex.models.v1.Location getLocation() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.locationIndex)) {
            return null;
        }
        return (com.quaravex.models.v1.Location) realm.get(com.quaravex.models.v1.Location.class, row.getLink(columnInfo.locationIndex));
    }

    @Override
    public void setLocation(com.quaravex.models.v1.Location value) {
        realm.checkIfValid();
        // Null clears only this reference. Nothing here removes the Location row from its own
        // table.
        if (value == null) {
            row.nullifyLink(columnInfo.locationIndex);
            return;
        }
        // Only a valid managed object can be linked, because the link stores a row index. An
        // unmanaged Location has to be put into the Realm first, as copy and update do through
        // LocationRealmProxy.copyOrUpdate.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This compares Realm instances by identity, not by file path, so an object from a second
        // Realm instance opened on the same file is also rejected.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores just the target's row index, taken from the value's own row.
        row.setLink(columnInfo.locationIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isEmployee() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.employeeIndex);
    }

    @Override
    public void setEmployee(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.employeeIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isOrganizer() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.organizerIndex);
    }

    @Override
    public void setOrganizer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.organizerIndex, (boolean) value);
    }

    /**
     * capacity is a FLOAT column. The JSON loaders read a double and narrow it, so an input such
     * as 0.1 is stored as the nearest float value.
     */
    @Override
    @SuppressWarnings("cast")
    public float getCapacity() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.capacityIndex);
    }

    @Override
    public void setCapacity(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.capacityIndex, (float) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isOverrideCapacity() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.overrideCapacityIndex);
    }

    @Override
    public void setOverrideCapacity(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.overrideCapacityIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getCurrency() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currencyIndex);
    }

    @Override
    public void setCurrency(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currencyIndex);
            return;
        }
        row.setString(columnInfo.currencyIndex, (String) value);
    }

    /**
     * venueType uses the same long-to-int narrowing as stateInt, with the same wrap for stored
     * values out of int range.
     */
    @Override
    @SuppressWarnings("cast")
    public int getVenueType() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.venueTypeIndex);
    }

    @Override
    public void setVenueType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.venueTypeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String getKind() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.kindIndex);
    }

    @Override
    public void setKind(java.lang.String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.kindIndex);
            return;
        }
        row.setString(columnInfo.kindIndex, (String) value);
    }

    /**
     * Returns the one RealmList this proxy builds over the row's link list. Adding to it or
     * clearing it changes the stored attendee links of this row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.quaravex.models.v1.Attendee> getAttendees() {
        realm.checkIfValid();
        // use the cached value if available
        if (attendeesRealmList != null) {
            return attendeesRealmList;
        } else {
            // The raw LinkView is wrapped with the Attendee class and this Realm, which the
            // RealmList uses to turn the stored row indices into Attendee objects.
            LinkView linkView = row.getLinkList(columnInfo.attendeesIndex);
            attendeesRealmList = new RealmList<com.quaravex.models.v1.Attendee>(com.quaravex.models.v1.Attendee.class, linkView, realm);
            return attendeesRealmList;
        }
    }

    /**
     * Replaces the whole attendee link list with the given elements, in their order. It does not
     * merge them into the existing list.
     */
    @Override
    public void setAttendees(RealmList<com.quaravex.models.v1.Attendee> value) {
        realm.checkIfValid();
        // The stored links are cleared before any element is checked. If a later element fails a
        // check, the list keeps only the elements added before it: for [a, b, x] with x invalid,
        // the exception leaves [a, b].
        LinkView links = row.getLinkList(columnInfo.attendeesIndex);
        links.clear();
        // Null empties the list rather than leaving it as it was.
        if (value == null) {
            return;
        }
        // Each element must be valid and belong to this exact Realm instance. Duplicates are not
        // filtered, so the same Attendee passed twice is linked twice.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row index is stored in the link list; the Attendee data stays in its
            // own table.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates class_OrgEvent with its 23 columns when the table is absent. When it exists, the
     * table is returned without looking at its columns; checking the layout is validateTable's
     * job. Column types and nullability here must match what validateTable demands, or a freshly
     * created file would fail its own validation.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrgEvent")) {
            Table table = transaction.getTable("class_OrgEvent");
            // The key column is INTEGER and non-nullable. String and Date columns below pass true
            // to allow nulls, and primitive-typed columns pass false.
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.DATE, "start", true);
            table.addColumn(RealmFieldType.DATE, "end", true);
            table.addColumn(RealmFieldType.STRING, "imageUrl", true);
            table.addColumn(RealmFieldType.STRING, "imagePath", true);
            table.addColumn(RealmFieldType.STRING, "category", true);
            table.addColumn(RealmFieldType.STRING, "state", true);
            table.addColumn(RealmFieldType.INTEGER, "stateInt", false);
            table.addColumn(RealmFieldType.BOOLEAN, "sellingActiveTickets", false);
            table.addColumn(RealmFieldType.STRING, "minPrice", true);
            table.addColumn(RealmFieldType.STRING, "bookingUrl", true);
            table.addColumn(RealmFieldType.STRING, "sharingUrl", true);
            table.addColumn(RealmFieldType.BOOLEAN, "liveFeaturesEnabled", false);
            // A link column needs its target Table to exist, so the Location table is created
            // first when the transaction lacks it.
            if (!transaction.hasTable("class_Location")) {
                LocationRealmProxy.initTable(transaction);
            }
            // The OBJECT link points at class_Location. Its stored value is a single row index, or
            // null.
            table.addColumnLink(RealmFieldType.OBJECT, "location", transaction.getTable("class_Location"));
            table.addColumn(RealmFieldType.BOOLEAN, "employee", false);
            table.addColumn(RealmFieldType.BOOLEAN, "organizer", false);
            table.addColumn(RealmFieldType.FLOAT, "capacity", false);
            table.addColumn(RealmFieldType.BOOLEAN, "overrideCapacity", false);
            table.addColumn(RealmFieldType.STRING, "currency", true);
            table.addColumn(RealmFieldType.INTEGER, "venueType", false);
            table.addColumn(RealmFieldType.STRING, "kind", true);
            // The Attendee table is created on demand before its LIST link column, for the same
            // reason as the Location table.
            if (!transaction.hasTable("class_Attendee")) {
                AttendeeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "attendees", transaction.getTable("class_Attendee"));
            // The key column gets a search index as well as primary-key status. validateTable
            // requires both, so dropping either line here would make this method's own output fail
            // that check.
            table.addSearchIndex(table.getColumnIndex("eventId"));
            table.setPrimaryKey("eventId");
            return table;
        }
        // The existing table is handed back untouched, even if its layout differs from the one
        // above.
        return transaction.getTable("class_OrgEvent");
    }

    /**
     * Checks an existing file against the layout this class expects and returns the resolved
     * column indices. Any mismatch throws RealmMigrationNeededException with the file path, so the
     * file has to be migrated before the class can use it. The checks run in field order and stop
     * at the first mismatch.
     */
    public static OrgEventColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OrgEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OrgEvent class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OrgEvent");
        // The column count must be exactly 23. An extra column fails here before any name is
        // examined: a table with 24 columns reports expected 23 but was 24.
        if (table.getColumnCount() != 23) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 23 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map over all 23 columns. The count check above ensures that this
        // loop covers the whole table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 23; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // The column info is built before the per-field checks, because the nullability checks
        // below read their column indices from it.
        final OrgEventColumnInfo columnInfo = new OrgEventColumnInfo(transaction.getPath(), table);

        // Each scalar field is checked three ways: that it is present, its type, and its
        // nullability. Primitive fields (long, int, boolean, float) need non-nullable columns,
        // while String and Date fields need nullable ones, matching initTable.
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The key column must be the table's primary key. Comparing by the column index found by
        // name catches both a missing key and a key set on another column.
        if (table.getPrimaryKey() != table.getColumnIndex("eventId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventId' in existing Realm file. Add @PrimaryKey.");
        }
        // A missing search index on eventId also fails, so both properties that initTable sets on
        // the key are required.
        if (!table.hasSearchIndex(table.getColumnIndex("eventId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For nullable-typed fields the test is reversed: a column that cannot hold null is
        // rejected, since the setters write nulls into it.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'start' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start' is required. Either set @Required to field 'start' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("end")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'end' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end' is required. Either set @Required to field 'end' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("imagePath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imagePath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imagePath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imagePathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imagePath' is required. Either set @Required to field 'imagePath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category' is required. Either set @Required to field 'category' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' is required. Either set @Required to field 'state' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("stateInt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stateInt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stateInt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'stateInt' in existing Realm file.");
        }
        // An int field cannot return null from its getter, so a nullable stateInt column is
        // rejected.
        if (table.isColumnNullable(columnInfo.stateIntIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stateInt' does support null values in the existing Realm file. Use corresponding boxed type for field 'stateInt' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sellingActiveTickets")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sellingActiveTickets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sellingActiveTickets") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'sellingActiveTickets' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sellingActiveTicketsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sellingActiveTickets' does support null values in the existing Realm file. Use corresponding boxed type for field 'sellingActiveTickets' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("minPrice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'minPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.minPriceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minPrice' is required. Either set @Required to field 'minPrice' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bookingUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bookingUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookingUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bookingUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bookingUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bookingUrl' is required. Either set @Required to field 'bookingUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sharingUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sharingUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sharingUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sharingUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sharingUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sharingUrl' is required. Either set @Required to field 'sharingUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("liveFeaturesEnabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'liveFeaturesEnabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("liveFeaturesEnabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'liveFeaturesEnabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.liveFeaturesEnabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'liveFeaturesEnabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveFeaturesEnabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // A link field is checked as follows: the column must exist, its kind must be OBJECT, the
        // class_Location table must exist, and the column's actual link target must have the same
        // schema as that table.
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Location' for field 'location'");
        }
        if (!transaction.hasTable("class_Location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Location' for field 'location'");
        }
        Table table_11 = transaction.getTable("class_Location");
        // hasSameSchema compares the table the column really links to with the class_Location
        // table, so a link column aimed at some other table is caught even though its kind is
        // right.
        if (!table.getLinkTarget(columnInfo.locationIndex).hasSameSchema(table_11)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'location': '" + table.getLinkTarget(columnInfo.locationIndex).getName() + "' expected - was '" + table_11.getName() + "'");
        }
        if (!columnTypes.containsKey("employee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'employee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("employee") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'employee' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.employeeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'employee' does support null values in the existing Realm file. Use corresponding boxed type for field 'employee' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("organizer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organizer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organizer") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'organizer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.organizerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'organizer' does support null values in the existing Realm file. Use corresponding boxed type for field 'organizer' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("capacity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("capacity") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'capacity' in existing Realm file.");
        }
        // capacity has to be a non-nullable FLOAT, matching the primitive float accessors.
        if (table.isColumnNullable(columnInfo.capacityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'capacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'capacity' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("overrideCapacity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'overrideCapacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("overrideCapacity") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'overrideCapacity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.overrideCapacityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'overrideCapacity' does support null values in the existing Realm file. Use corresponding boxed type for field 'overrideCapacity' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("venueType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'venueType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("venueType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'venueType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.venueTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'venueType' does support null values in the existing Realm file. Use corresponding boxed type for field 'venueType' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // The list field gets the same checks as location, except that the column kind must be
        // LIST.
        if (!columnTypes.containsKey("attendees")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attendees'");
        }
        if (columnTypes.get("attendees") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Attendee' for field 'attendees'");
        }
        if (!transaction.hasTable("class_Attendee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Attendee' for field 'attendees'");
        }
        Table table_16 = transaction.getTable("class_Attendee");
        // The same target comparison as for location, against the class_Attendee table.
        if (!table.getLinkTarget(columnInfo.attendeesIndex).hasSameSchema(table_16)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'attendees': '" + table.getLinkTarget(columnInfo.attendeesIndex).getName() + "' expected - was '" + table_16.getName() + "'");
        }
        // When every check passes, these indices are the ones the proxies for this table should be
        // built with.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills an OrgEvent row from a JSONObject. With update true, an existing row matching the JSON
     * eventId is reused; otherwise, or when no row matches, a new row is created. Keys absent from
     * the JSON leave their columns untouched, so an update with eventId 5 and only name set
     * changes just the name of row 5. Nested location and attendees recurse with the same update
     * flag.
     */
    public static OrgEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        OrgEvent obj = null;
        if (update) {
            Table table = realm.getTable(OrgEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // rowIndex starts at NO_MATCH. org.json's isNull is also true for an absent key, so
            // JSON without eventId skips the lookup and falls through to creating a row.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("eventId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A matching row is wrapped in a fresh proxy. realm and row are assigned by hand
                // because the constructor takes only the column info.
                obj = new OrgEventRealmProxy(realm.schema.getColumnInfo(OrgEvent.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // When no existing row was reused, the new row is created with the JSON eventId as its key
        // if one is given, or without a key otherwise.
        if (obj == null) {
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    obj = realm.createObject(OrgEvent.class, null);
                } else {
                    obj = realm.createObject(OrgEvent.class, json.getLong("eventId"));
                }
            } else {
                obj = realm.createObject(OrgEvent.class);
            }
        }
        // eventId is written again after creation; for a reused or keyed row this stores the value
        // that is already there. An explicit null is rejected with IllegalArgumentException, after
        // the creation branch above has run.
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
            } else {
                obj.setEventId((long) json.getLong("eventId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((java.lang.String) json.getString("name"));
            }
        }
        if (json.has("start")) {
            if (json.isNull("start")) {
                obj.setStart(null);
            } else {
                // A string timestamp is parsed by JsonUtils.stringToDate. Any other value is read
                // as epoch milliseconds through getLong, so 0 becomes 1970-01-01T00:00:00Z, and a
                // value getLong cannot read throws JSONException.
                Object timestamp = json.get("start");
                if (timestamp instanceof String) {
                    obj.setStart(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setStart(new Date(json.getLong("start")));
                }
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                obj.setEnd(null);
            } else {
                // end follows the same string-or-number rule as start.
                Object timestamp = json.get("end");
                if (timestamp instanceof String) {
                    obj.setEnd(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setEnd(new Date(json.getLong("end")));
                }
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.setImageUrl(null);
            } else {
                obj.setImageUrl((java.lang.String) json.getString("imageUrl"));
            }
        }
        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                obj.setImagePath(null);
            } else {
                obj.setImagePath((java.lang.String) json.getString("imagePath"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                obj.setCategory(null);
            } else {
                obj.setCategory((java.lang.String) json.getString("category"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                obj.setState(null);
            } else {
                obj.setState((java.lang.String) json.getString("state"));
            }
        }
        // Primitive fields reject an explicit JSON null with IllegalArgumentException, since their
        // columns cannot hold null. An absent key keeps the current value.
        if (json.has("stateInt")) {
            if (json.isNull("stateInt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field stateInt to null.");
            } else {
                // org.json's getInt coerces numbers and numeric strings, so an input of 2.9 is
                // stored as 2.
                obj.setStateInt((int) json.getInt("stateInt"));
            }
        }
        if (json.has("sellingActiveTickets")) {
            if (json.isNull("sellingActiveTickets")) {
                throw new IllegalArgumentException("Trying to set non-nullable field sellingActiveTickets to null.");
            } else {
                // getBoolean throws JSONException for a value it cannot read as a boolean, which
                // ends the load at this field.
                obj.setSellingActiveTickets((boolean) json.getBoolean("sellingActiveTickets"));
            }
        }
        if (json.has("minPrice")) {
            if (json.isNull("minPrice")) {
                obj.setMinPrice(null);
            } else {
                obj.setMinPrice((java.lang.String) json.getString("minPrice"));
            }
        }
        if (json.has("bookingUrl")) {
            if (json.isNull("bookingUrl")) {
                obj.setBookingUrl(null);
            } else {
                obj.setBookingUrl((java.lang.String) json.getString("bookingUrl"));
            }
        }
        if (json.has("sharingUrl")) {
            if (json.isNull("sharingUrl")) {
                obj.setSharingUrl(null);
            } else {
                obj.setSharingUrl((java.lang.String) json.getString("sharingUrl"));
            }
        }
        if (json.has("liveFeaturesEnabled")) {
            if (json.isNull("liveFeaturesEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field liveFeaturesEnabled to null.");
            } else {
                obj.setLiveFeaturesEnabled((boolean) json.getBoolean("liveFeaturesEnabled"));
            }
        }
        // location follows the nullable-field pattern, except that the nested object goes through
        // LocationRealmProxy with the same update flag and the managed result is linked.
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.setLocation(null);
            } else {
                com.quaravex.models.v1.Location locationObj = LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("location"), update);
                obj.setLocation(locationObj);
            }
        }
        if (json.has("employee")) {
            if (json.isNull("employee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field employee to null.");
            } else {
                obj.setEmployee((boolean) json.getBoolean("employee"));
            }
        }
        if (json.has("organizer")) {
            if (json.isNull("organizer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field organizer to null.");
            } else {
                obj.setOrganizer((boolean) json.getBoolean("organizer"));
            }
        }
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field capacity to null.");
            } else {
                // The JSON number is read as a double and narrowed to float before storage.
                obj.setCapacity((float) json.getDouble("capacity"));
            }
        }
        if (json.has("overrideCapacity")) {
            if (json.isNull("overrideCapacity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field overrideCapacity to null.");
            } else {
                obj.setOverrideCapacity((boolean) json.getBoolean("overrideCapacity"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.setCurrency(null);
            } else {
                obj.setCurrency((java.lang.String) json.getString("currency"));
            }
        }
        if (json.has("venueType")) {
            if (json.isNull("venueType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field venueType to null.");
            } else {
                obj.setVenueType((int) json.getInt("venueType"));
            }
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                obj.setKind(null);
            } else {
                obj.setKind((java.lang.String) json.getString("kind"));
            }
        }
        // An explicit null empties the attendee list through setAttendees. An absent key keeps the
        // current links.
        if (json.has("attendees")) {
            if (json.isNull("attendees")) {
                obj.setAttendees(null);
            } else {
                // For a non-null array, the existing links are cleared first, then each element is
                // built through AttendeeRealmProxy and appended in array order. An empty array
                // leaves the list empty, and an element that is not a JSON object makes
                // getJSONObject throw.
                obj.getAttendees().clear();
                JSONArray array = json.getJSONArray("attendees");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.quaravex.models.v1.Attendee attendeesItem = AttendeeRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.getAttendees().add(attendeesItem);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created row. Unlike the JSONObject path,
     * there is no update mode and no key lookup: the row is created without a key, and eventId is
     * set whenever its name turns up. The reader must sit at the start of an object and is left
     * just past its end.
     */
    public static OrgEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OrgEvent obj = realm.createObject(OrgEvent.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched in whatever order the stream gives them. A name that appears twice
            // is applied twice, and the later value wins for scalar fields.
            String name = reader.nextName();
            if (name.equals("eventId")) {
                // The null token is consumed before the exception is thrown, so the reader has
                // moved past this value when the call fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventId to null.");
                } else {
                    obj.setEventId((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("start")) {
                // start accepts null, a number or a string. The number and string cases mirror the
                // JSONObject path, except for the lower bound on numbers below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStart(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is read in full but only stored when it is above -1: for
                    // example -1 and -5000 both leave start unchanged, while 0 stores the epoch.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setStart(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    obj.setStart(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // end applies the same rule: a number below 0 is consumed and ignored.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setEnd(new Date(timestamp));
                    }
                } else {
                    obj.setEnd(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImageUrl(null);
                } else {
                    obj.setImageUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImagePath(null);
                } else {
                    obj.setImagePath((java.lang.String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCategory(null);
                } else {
                    obj.setCategory((java.lang.String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setState(null);
                } else {
                    obj.setState((java.lang.String) reader.nextString());
                }
            } else if (name.equals("stateInt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field stateInt to null.");
                } else {
                    // nextInt reads the token as an int; the reader throws when the number does
                    // not fit or is not a number.
                    obj.setStateInt((int) reader.nextInt());
                }
            } else if (name.equals("sellingActiveTickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field sellingActiveTickets to null.");
                } else {
                    obj.setSellingActiveTickets((boolean) reader.nextBoolean());
                }
            } else if (name.equals("minPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMinPrice(null);
                } else {
                    obj.setMinPrice((java.lang.String) reader.nextString());
                }
            } else if (name.equals("bookingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBookingUrl(null);
                } else {
                    obj.setBookingUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("sharingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSharingUrl(null);
                } else {
                    obj.setSharingUrl((java.lang.String) reader.nextString());
                }
            } else if (name.equals("liveFeaturesEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field liveFeaturesEnabled to null.");
                } else {
                    obj.setLiveFeaturesEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocation(null);
                } else {
                    // The nested object is consumed from the same reader by LocationRealmProxy,
                    // which must read exactly that object so that this loop resumes at the next
                    // name.
                    com.quaravex.models.v1.Location locationObj = LocationRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setLocation(locationObj);
                }
            } else if (name.equals("employee")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field employee to null.");
                } else {
                    obj.setEmployee((boolean) reader.nextBoolean());
                }
            } else if (name.equals("organizer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field organizer to null.");
                } else {
                    obj.setOrganizer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field capacity to null.");
                } else {
                    // The number is read as a double and narrowed to float, as in the JSONObject
                    // path.
                    obj.setCapacity((float) reader.nextDouble());
                }
            } else if (name.equals("overrideCapacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field overrideCapacity to null.");
                } else {
                    obj.setOverrideCapacity((boolean) reader.nextBoolean());
                }
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency(null);
                } else {
                    obj.setCurrency((java.lang.String) reader.nextString());
                }
            } else if (name.equals("venueType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field venueType to null.");
                } else {
                    obj.setVenueType((int) reader.nextInt());
                }
            } else if (name.equals("kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKind(null);
                } else {
                    obj.setKind((java.lang.String) reader.nextString());
                }
            } else if (name.equals("attendees")) {
                // A JSON null empties the attendee list through setAttendees.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttendees(null);
                } else {
                    // Nothing is cleared before the array is read. The row was created by this
                    // method, so its list holds only what this loop adds, and a second attendees
                    // array in the same object is appended after the first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is consumed from the reader by AttendeeRealmProxy,
                        // which creates one Attendee row per element, added in stream order.
                        com.quaravex.models.v1.Attendee item = AttendeeRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAttendees().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra fields in
                // the input do not stop the parse.
                reader.skipValue();
            }
        }
        // Closing the object here leaves the reader positioned for whatever follows, such as the
        // next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Puts an object into this Realm. An object already managed by a Realm on the same file path
     * is returned as is. With update true, a row with the same eventId is overwritten through
     * update; otherwise, or when no such row exists, copy creates a new row. The cache maps each
     * source object to its managed counterpart for the whole graph walk.
     */
    public static OrgEvent copyOrUpdate(Realm realm, OrgEvent object, boolean update, Map<RealmObject,    RealmObjectProxy> cache) {
        // The test uses the file path, so an object managed by any Realm instance on this file is
        // returned without copying.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        OrgEvent realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OrgEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // getEventId on an unmanaged object reads its own field; the value is then looked up
            // in the primary-key column.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getEventId());
            if (rowIndex == Table.NO_MATCH) {
                // With no matching row, this call falls back to copy while still passing the
                // caller's update flag down to nested objects.
                canUpdate = false;
            } else {
                realmObject = new OrgEventRealmProxy(realm.schema.getColumnInfo(OrgEvent.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The proxy for the existing row is cached before update runs, so links in the
                // graph that lead back to this source object reuse this row instead of copying it
                // again.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's eventId and copies every field into it. Linked
     * objects are resolved through the cache first and otherwise copied with copyOrUpdate, so an
     * object shared by several links becomes a single row.
     */
    public static OrgEvent copy(Realm realm, OrgEvent newObject, boolean update, Map<RealmObject,    RealmObjectProxy> cache) {
        OrgEvent realmObject = realm.createObject(OrgEvent.class, newObject.getEventId());
        // The new row is registered before any link is followed. A cycle that leads back to
        // newObject then finds this row in the cache instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key was already given to createObject; writing it again stores the same value.
        realmObject.setEventId(newObject.getEventId());
        realmObject.setName(newObject.getName());
        realmObject.setStart(newObject.getStart());
        realmObject.setEnd(newObject.getEnd());
        realmObject.setImageUrl(newObject.getImageUrl());
        realmObject.setImagePath(newObject.getImagePath());
        realmObject.setCategory(newObject.getCategory());
        realmObject.setState(newObject.getState());
        realmObject.setStateInt(newObject.getStateInt());
        realmObject.setSellingActiveTickets(newObject.isSellingActiveTickets());
        realmObject.setMinPrice(newObject.getMinPrice());
        realmObject.setBookingUrl(newObject.getBookingUrl());
        realmObject.setSharingUrl(newObject.getSharingUrl());
        realmObject.setLiveFeaturesEnabled(newObject.isLiveFeaturesEnabled());

        com.quaravex.models.v1.Location locationObj = newObject.getLocation();
        if (locationObj != null) {
            // A Location already handled earlier in this walk is linked from the cache without
            // another copy.
            com.quaravex.models.v1.Location cacheLocation = (com.quaravex.models.v1.Location) cache.get(locationObj);
            if (cacheLocation != null) {
                realmObject.setLocation(cacheLocation);
            } else {
                // Otherwise the Location goes through its own copyOrUpdate with the caller's
                // update flag, which may reuse or refresh an existing row.
                realmObject.setLocation(LocationRealmProxy.copyOrUpdate(realm, locationObj, update, cache));
            }
        } else {
            realmObject.setLocation(null);
        }
        realmObject.setEmployee(newObject.isEmployee());
        realmObject.setOrganizer(newObject.isOrganizer());
        realmObject.setCapacity(newObject.getCapacity());
        realmObject.setOverrideCapacity(newObject.isOverrideCapacity());
        realmObject.setCurrency(newObject.getCurrency());
        realmObject.setVenueType(newObject.getVenueType());
        realmObject.setKind(newObject.getKind());

        RealmList<com.quaravex.models.v1.Attendee> attendeesList = newObject.getAttendees();
        // A null source list copies nothing, leaving the new row's attendee list empty.
        if (attendeesList != null) {
            RealmList<com.quaravex.models.v1.Attendee> attendeesRealmList = realmObject.getAttendees();
            // Elements are added in source order, each resolved through the cache first, so an
            // Attendee appearing twice in the list is copied once and linked twice.
            for (int i = 0; i < attendeesList.size(); i++) {
                com.quaravex.models.v1.Attendee attendeesItem = attendeesList.get(i);
                com.quaravex.models.v1.Attendee cacheAttendees = (com.quaravex.models.v1.Attendee) cache.get(attendeesItem);
                if (cacheAttendees != null) {
                    attendeesRealmList.add(cacheAttendees);
                } else {
                    attendeesRealmList.add(AttendeeRealmProxy.copyOrUpdate(realm, attendeesList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain OrgEvent from a managed one, following links down to maxDepth. The cache
     * records, for each source, the plain copy and the smallest depth at which it was filled.
     * Reaching a source again at the same depth or deeper returns the existing copy; reaching it
     * at a shallower depth fills it again so that deeper links get copied. For example, with
     * maxDepth 2, an event first reached at depth 2 gets no attendees; if it is later reached at
     * depth 0, it is refilled with them.
     */
    public static OrgEvent createDetachedCopy(OrgEvent realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Past maxDepth, or for a null source, the result is null, so a link that would sit at
        // depth maxDepth + 1 is null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = (CacheData) cache.get(realmObject);
        OrgEvent standaloneObject;
        if (cachedObject != null) {
            // Already filled at this depth or shallower, so the existing copy already holds at
            // least as much of the graph.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrgEvent) cachedObject.object;
            }
            standaloneObject = (OrgEvent) cachedObject.object;
            // minDepth is lowered before the refill below, so later visits compare against the
            // new, shallower depth.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new OrgEvent();
            // The new copy is cached before its links are followed, so a cycle back to this event
            // returns this same object instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar values are copied as plain values; nothing in the copy stays connected to the
        // row.
        standaloneObject.setEventId(realmObject.getEventId());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setStart(realmObject.getStart());
        standaloneObject.setEnd(realmObject.getEnd());
        standaloneObject.setImageUrl(realmObject.getImageUrl());
        standaloneObject.setImagePath(realmObject.getImagePath());
        standaloneObject.setCategory(realmObject.getCategory());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setStateInt(realmObject.getStateInt());
        standaloneObject.setSellingActiveTickets(realmObject.isSellingActiveTickets());
        standaloneObject.setMinPrice(realmObject.getMinPrice());
        standaloneObject.setBookingUrl(realmObject.getBookingUrl());
        standaloneObject.setSharingUrl(realmObject.getSharingUrl());
        standaloneObject.setLiveFeaturesEnabled(realmObject.isLiveFeaturesEnabled());

        // Deep copy of location
        standaloneObject.setLocation(LocationRealmProxy.createDetachedCopy(realmObject.getLocation(), currentDepth + 1, maxDepth, cache));
        // The remaining scalars follow; the location link above gets depth currentDepth + 1, so at
        // maxDepth it comes back null.
        standaloneObject.setEmployee(realmObject.isEmployee());
        standaloneObject.setOrganizer(realmObject.isOrganizer());
        standaloneObject.setCapacity(realmObject.getCapacity());
        standaloneObject.setOverrideCapacity(realmObject.isOverrideCapacity());
        standaloneObject.setCurrency(realmObject.getCurrency());
        standaloneObject.setVenueType(realmObject.getVenueType());
        standaloneObject.setKind(realmObject.getKind());

        // Deep copy of attendees
        if (currentDepth == maxDepth) {
            // At maxDepth the attendee list is set to null rather than to an empty list, since
            // every element would be at maxDepth + 1 and come back null anyway.
            standaloneObject.setAttendees(null);
        } else {
            RealmList<com.quaravex.models.v1.Attendee> managedattendeesList = realmObject.getAttendees();
            // A new unmanaged RealmList is attached to the copy before it is filled, so the cached
            // copy already points at it while the elements are built.
            RealmList<com.quaravex.models.v1.Attendee> standalonegreedattendeesList = new RealmList<com.quaravex.models.v1.Attendee>();
            standaloneObject.setAttendees(standalonegreedattendeesList);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop; each element is detached at nextDepth through
            // AttendeeRealmProxy, sharing the same cache.
            int size = managedattendeesList.size();
            for (int i = 0; i < size; i++) {
                com.quaravex.models.v1.Attendee item = AttendeeRealmProxy.createDetachedCopy(managedattendeesList.get(i), nextDepth, maxDepth, cache);
                standalonegreedattendeesList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing row except eventId, which already matches because the
     * row was found by it. Linked objects are resolved through the cache or through copyOrUpdate
     * with update true, whatever flag the original caller passed.
     */
    static OrgEvent update(Realm realm, OrgEvent realmObject, OrgEvent newObject, Map<RealmObject,
        RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName());
        realmObject.setStart(newObject.getStart());
        realmObject.setEnd(newObject.getEnd());
        realmObject.setImageUrl(newObject.getImageUrl());
        realmObject.setImagePath(newObject.getImagePath());
        realmObject.setCategory(newObject.getCategory());
        realmObject.setState(newObject.getState());
        realmObject.setStateInt(newObject.getStateInt());
        realmObject.setSellingActiveTickets(newObject.isSellingActiveTickets());
        realmObject.setMinPrice(newObject.getMinPrice());
        realmObject.setBookingUrl(newObject.getBookingUrl());
        realmObject.setSharingUrl(newObject.getSharingUrl());
        realmObject.setLiveFeaturesEnabled(newObject.isLiveFeaturesEnabled());
        // A null source location clears the link. Otherwise the link is set to the cached row or
        // to the copied or updated Location.
        com.quaravex.models.v1.Location locationObj = newObject.getLocation();
        if (locationObj != null) {
            com.quaravex.models.v1.Location cacheLocation = (com.quaravex.models.v1.Location) cache.get(locationObj);
            if (cacheLocation != null) {
                realmObject.setLocation(cacheLocation);
            } else {
                // Nested objects are passed true here, so an existing Location with the same key
                // is refreshed rather than duplicated.
                realmObject.setLocation(LocationRealmProxy.copyOrUpdate(realm, locationObj, true, cache));
            }
        } else {
            realmObject.setLocation(null);
        }
        realmObject.setEmployee(newObject.isEmployee());
        realmObject.setOrganizer(newObject.isOrganizer());
        realmObject.setCapacity(newObject.getCapacity());
        realmObject.setOverrideCapacity(newObject.isOverrideCapacity());
        realmObject.setCurrency(newObject.getCurrency());
        realmObject.setVenueType(newObject.getVenueType());
        realmObject.setKind(newObject.getKind());
        RealmList<com.quaravex.models.v1.Attendee> attendeesList = newObject.getAttendees();
        RealmList<com.quaravex.models.v1.Attendee> attendeesRealmList = realmObject.getAttendees();
        // The stored list is cleared before the null check, so a null source list empties it: an
        // event with 3 attendees updated from a null list ends with 0.
        attendeesRealmList.clear();
        if (attendeesList != null) {
            for (int i = 0; i < attendeesList.size(); i++) {
                com.quaravex.models.v1.Attendee attendeesItem = attendeesList.get(i);
                // Elements are re-added in source order, each resolved through the cache before
                // falling back to copyOrUpdate.
                com.quaravex.models.v1.Attendee cacheAttendees = (com.quaravex.models.v1.Attendee) cache.get(attendeesItem);
                if (cacheAttendees != null) {
                    attendeesRealmList.add(cacheAttendees);
                } else {
                    attendeesRealmList.add(AttendeeRealmProxy.copyOrUpdate(realm, attendeesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 23 fields in field order, each written as {name:value} and
     * separated by commas.
     */
    @Override
    public String toString() {
        // A row that is no longer valid yields fixed text, so no accessor runs against it.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrgEvent = [");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable values print as the text null; Dates print through Date.toString.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(getStart() != null ? getStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(getEnd() != null ? getEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imagePath:");
        stringBuilder.append(getImagePath() != null ? getImagePath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(getCategory() != null ? getCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState() != null ? getState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateInt:");
        stringBuilder.append(getStateInt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellingActiveTickets:");
        stringBuilder.append(isSellingActiveTickets());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minPrice:");
        stringBuilder.append(getMinPrice() != null ? getMinPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingUrl:");
        stringBuilder.append(getBookingUrl() != null ? getBookingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingUrl:");
        stringBuilder.append(getSharingUrl() != null ? getSharingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveFeaturesEnabled:");
        stringBuilder.append(isLiveFeaturesEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Links print only the type name or the list size, for example RealmList<Attendee>[3], so
        // the dump does not recurse into linked objects.
        stringBuilder.append(getLocation() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employee:");
        stringBuilder.append(isEmployee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizer:");
        stringBuilder.append(isOrganizer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(getCapacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{overrideCapacity:");
        stringBuilder.append(isOverrideCapacity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency() != null ? getCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{venueType:");
        stringBuilder.append(getVenueType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(getKind() != null ? getKind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendees:");
        stringBuilder.append("RealmList<Attendee>[").append(getAttendees().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity (file path, table name and row index), matching equals. Two
     * proxies over the same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The usual 17 and 31 combination. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves, the same
        // formula as Long.hashCode; index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file.
     * Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain OrgEvent never equals a proxy, even one with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        OrgEventRealmProxy aOrgEvent = (OrgEventRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aOrgEvent.realm.getPath();
        // A null-safe path comparison: two null paths count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOrgEvent.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already matching, the row index decides the result.
        if (row.getIndex() != aOrgEvent.row.getIndex()) return false;

        return true;
    }

    /**
     * The table name is the class name with a class_ prefix, the same literal that initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_OrgEvent";
    }

    /**
     * Resolves each field's column index once per table and keeps it in a final field for fast
     * access by the proxies. It also hands a name-to-index map to the ColumnInfo base class.
     */
    static final class OrgEventColumnInfo extends ColumnInfo {

        public final long eventIdIndex;
        public final long nameIndex;
        public final long startIndex;
        public final long endIndex;
        public final long imageUrlIndex;
        public final long imagePathIndex;
        public final long categoryIndex;
        public final long stateIndex;
        public final long stateIntIndex;
        public final long sellingActiveTicketsIndex;
        public final long minPriceIndex;
        public final long bookingUrlIndex;
        public final long sharingUrlIndex;
        public final long liveFeaturesEnabledIndex;
        public final long locationIndex;
        public final long employeeIndex;
        public final long organizerIndex;
        public final long capacityIndex;
        public final long overrideCapacityIndex;
        public final long currencyIndex;
        public final long venueTypeIndex;
        public final long kindIndex;
        public final long attendeesIndex;

        OrgEventColumnInfo(String path, Table table) {
            // An initial capacity of 23 rounds up to 32 buckets, with a resize threshold of 24, so
            // all 23 entries fit without a resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            // Each assignment sets the final field and also yields the index for the map, so the
            // two always agree.
            indicesMap.put("eventId", this.eventIdIndex = getValidColumnIndex(path, table, "OrgEvent", "eventId"));
            indicesMap.put("name", this.nameIndex = getValidColumnIndex(path, table, "OrgEvent", "name"));
            indicesMap.put("start", this.startIndex = getValidColumnIndex(path, table, "OrgEvent", "start"));
            indicesMap.put("end", this.endIndex = getValidColumnIndex(path, table, "OrgEvent", "end"));
            indicesMap.put("imageUrl", this.imageUrlIndex = getValidColumnIndex(path, table, "OrgEvent", "imageUrl"));
            indicesMap.put("imagePath", this.imagePathIndex = getValidColumnIndex(path, table, "OrgEvent", "imagePath"));
            indicesMap.put("category", this.categoryIndex = getValidColumnIndex(path, table, "OrgEvent", "category"));
            indicesMap.put("state", this.stateIndex = getValidColumnIndex(path, table, "OrgEvent", "state"));
            indicesMap.put("stateInt", this.stateIntIndex = getValidColumnIndex(path, table, "OrgEvent", "stateInt"));
            indicesMap.put("sellingActiveTickets", this.sellingActiveTicketsIndex = getValidColumnIndex(path, table, "OrgEvent", "sellingActiveTickets"));
            indicesMap.put("minPrice", this.minPriceIndex = getValidColumnIndex(path, table, "OrgEvent", "minPrice"));
            indicesMap.put("bookingUrl", this.bookingUrlIndex = getValidColumnIndex(path, table, "OrgEvent", "bookingUrl"));
            indicesMap.put("sharingUrl", this.sharingUrlIndex = getValidColumnIndex(path, table, "OrgEvent", "sharingUrl"));
            indicesMap.put("liveFeaturesEnabled", this.liveFeaturesEnabledIndex = getValidColumnIndex(path, table, "OrgEvent", "liveFeaturesEnabled"));
            indicesMap.put("location", this.locationIndex = getValidColumnIndex(path, table, "OrgEvent", "location"));
            indicesMap.put("employee", this.employeeIndex = getValidColumnIndex(path, table, "OrgEvent", "employee"));
            indicesMap.put("organizer", this.organizerIndex = getValidColumnIndex(path, table, "OrgEvent", "organizer"));
            indicesMap.put("capacity", this.capacityIndex = getValidColumnIndex(path, table, "OrgEvent", "capacity"));
            indicesMap.put("overrideCapacity", this.overrideCapacityIndex = getValidColumnIndex(path, table, "OrgEvent", "overrideCapacity"));
            indicesMap.put("currency", this.currencyIndex = getValidColumnIndex(path, table, "OrgEvent", "currency"));
            indicesMap.put("venueType", this.venueTypeIndex = getValidColumnIndex(path, table, "OrgEvent", "venueType"));
            indicesMap.put("kind", this.kindIndex = getValidColumnIndex(path, table, "OrgEvent", "kind"));
            // The attendee link column is resolved like any scalar column; its target table is
            // checked in validateTable, not here.
            indicesMap.put("attendees", this.attendeesIndex = getValidColumnIndex(path, table, "OrgEvent", "attendees"));

            // The completed map is handed to the ColumnInfo base class once every index has been
            // resolved.
            setIndicesMap(indicesMap);
        }
    }
}
