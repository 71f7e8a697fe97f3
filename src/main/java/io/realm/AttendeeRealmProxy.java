/*
 * Maps the Attendee model onto a Realm table named class_Attendee of twelve columns.
 * AttendeeColumnInfo resolves each field's column index once, and every getter and setter on the
 * proxy reads or writes the current row through those indexes. initTable creates the table with
 * attendeeId as an indexed primary key, and validateTable checks an existing file against that
 * layout before column indexes are handed out. The static helpers fill rows from org.json objects,
 * from streamed JSON, or from standalone Attendee instances, and createDetachedCopy goes the other
 * way. Identity rests on the realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Attendee;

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
 * Managed view of an Attendee. Field values are not kept in this object's own fields; each
 * accessor goes to the table row the proxy is bound to, so a proxy is only usable once its realm
 * and row fields have been set, as the static helpers below do right after construction.
 */
public class AttendeeRealmProxy extends Attendee
    implements RealmObjectProxy {

    /**
     * Per-table lookup of the column index behind each Attendee field, resolved by column name so
     * the code does not depend on the physical column order in the file.
     */
    static final class AttendeeColumnInfo extends ColumnInfo {

        /**
         * Column positions are fixed at construction and shared by every proxy built from the same
         * column info, so they must be resolved against the same table the rows come from.
         */
        public final long attendeeIdIndex;
        public final long kindIndex;
        public final long nameIndex;
        public final long coverPictureUrlIndex;
        public final long profilePictureUrlIndex;
        public final long sharingUrlIndex;
        public final long autoFollowIndex;
        public final long attendanceStatusIndex;
        public final long descriptionIndex;
        public final long followersCountIndex;
        public final long followingsCountIndex;
        public final long isFollowedByCurrentUserIndex;

        /**
         * Resolves all twelve columns by name and records each one twice: in a typed field for the
         * accessors and in a name-to-index map for the base class. The path is passed on so
         * lookups report which file they came from.
         */
        AttendeeColumnInfo(String path, Table table) {
            // With the default load factor of 0.75, an initial capacity of 12 becomes a table of
            // 16 slots with a resize threshold of 12, so the twelve puts below never trigger a
            // rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.attendeeIdIndex = getValidColumnIndex(path, table, "Attendee", "attendeeId");
            indicesMap.put("attendeeId", this.attendeeIdIndex);

            this.kindIndex = getValidColumnIndex(path, table, "Attendee", "kind");
            indicesMap.put("kind", this.kindIndex);

            this.nameIndex = getValidColumnIndex(path, table, "Attendee", "name");
            indicesMap.put("name", this.nameIndex);

            this.coverPictureUrlIndex = getValidColumnIndex(path, table, "Attendee", "coverPictureUrl");
            indicesMap.put("coverPictureUrl", this.coverPictureUrlIndex);

            this.profilePictureUrlIndex = getValidColumnIndex(path, table, "Attendee", "profilePictureUrl");
            indicesMap.put("profilePictureUrl", this.profilePictureUrlIndex);

            this.sharingUrlIndex = getValidColumnIndex(path, table, "Attendee", "sharingUrl");
            indicesMap.put("sharingUrl", this.sharingUrlIndex);

            this.autoFollowIndex = getValidColumnIndex(path, table, "Attendee", "autoFollow");
            indicesMap.put("autoFollow", this.autoFollowIndex);

            this.attendanceStatusIndex = getValidColumnIndex(path, table, "Attendee", "attendanceStatus");
            indicesMap.put("attendanceStatus", this.attendanceStatusIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "Attendee", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.followersCountIndex = getValidColumnIndex(path, table, "Attendee", "followersCount");
            indicesMap.put("followersCount", this.followersCountIndex);

            this.followingsCountIndex = getValidColumnIndex(path, table, "Attendee", "followingsCount");
            indicesMap.put("followingsCount", this.followingsCountIndex);

            this.isFollowedByCurrentUserIndex = getValidColumnIndex(path, table, "Attendee", "isFollowedByCurrentUser");
            indicesMap.put("isFollowedByCurrentUser", this.isFollowedByCurrentUserIndex);

            // The map only reaches the base class after every entry is in place; a field added
            // above without a matching put here would have a typed index but be missing from the
            // map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Names of the persisted fields, in the same order the columns are added in initTable and
     * counted in validateTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("attendeeId");
        fieldNames.add("kind");
        fieldNames.add("name");
        fieldNames.add("coverPictureUrl");
        fieldNames.add("profilePictureUrl");
        fieldNames.add("sharingUrl");
        fieldNames.add("autoFollow");
        fieldNames.add("attendanceStatus");
        fieldNames.add("description");
        fieldNames.add("followersCount");
        fieldNames.add("followingsCount");
        fieldNames.add("isFollowedByCurrentUser");
        // Wrapped as unmodifiable because getFieldNames returns this same instance to every
        // caller; an add or remove through it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Narrowed to the Attendee-specific subclass once, so each accessor can read its index field
     * without casting again.
     */
    private final AttendeeColumnInfo columnInfo;

    /**
     * The argument must really be an AttendeeColumnInfo, as returned by validateTable; any other
     * ColumnInfo subclass fails here with ClassCastException.
     */
    AttendeeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AttendeeColumnInfo) columnInfo;
    }

    /**
     * Reads the primary-key column of the bound row; the annotation covers the redundant casts
     * that every getter in this class carries.
     */
    @SuppressWarnings("cast")
    public long getAttendeeId() {
        // Each accessor checks the realm before touching the row, so a read through a proxy whose
        // realm is no longer usable fails at this call rather than reaching the row.
        realm.checkIfValid();
        return row.getLong(columnInfo.attendeeIdIndex);
    }

    /**
     * Writes the primary-key column in place; the row keeps its position, so proxies compared with
     * equals stay equal after the key changes.
     */
    public void setAttendeeId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.attendeeIdIndex, value);
    }

    /**
     * Kind is stored in a nullable string column, so this may return null; initTable creates it
     * with nullability on and validateTable requires it.
     */
    @SuppressWarnings("cast")
    public String getKind() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.kindIndex);
    }

    /**
     * Null is written as an explicit column null instead of being passed to setString; every
     * nullable string setter in this class uses the same branch.
     */
    public void setKind(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.kindIndex);
            return;
        }
        row.setString(columnInfo.kindIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCoverPictureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.coverPictureUrlIndex);
    }

    public void setCoverPictureUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.coverPictureUrlIndex);
            return;
        }
        row.setString(columnInfo.coverPictureUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProfilePictureUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.profilePictureUrlIndex);
    }

    public void setProfilePictureUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.profilePictureUrlIndex);
            return;
        }
        row.setString(columnInfo.profilePictureUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSharingUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sharingUrlIndex);
    }

    public void setSharingUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sharingUrlIndex);
            return;
        }
        row.setString(columnInfo.sharingUrlIndex, value);
    }

    /**
     * Boolean columns are created non-nullable, so this always yields true or false, never a
     * missing value.
     */
    @SuppressWarnings("cast")
    public boolean isAutoFollow() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.autoFollowIndex);
    }

    public void setAutoFollow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.autoFollowIndex, value);
    }

    @SuppressWarnings("cast")
    public String getAttendanceStatus() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.attendanceStatusIndex);
    }

    public void setAttendanceStatus(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.attendanceStatusIndex);
            return;
        }
        row.setString(columnInfo.attendanceStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.descriptionIndex);
    }

    public void setDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionIndex);
            return;
        }
        row.setString(columnInfo.descriptionIndex, value);
    }

    /**
     * The column holds 64-bit integers but the setter only ever writes int values, so the
     * narrowing cast here returns what was stored; a value of 4294967297 written by other code
     * would come back as 1.
     */
    @SuppressWarnings("cast")
    public int getFollowersCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.followersCountIndex);
    }

    /**
     * The int is widened to long for the integer column without any change in value, for example
     * -5 is stored as -5L.
     */
    public void setFollowersCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.followersCountIndex, value);
    }

    @SuppressWarnings("cast")
    public int getFollowingsCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.followingsCountIndex);
    }

    public void setFollowingsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.followingsCountIndex, value);
    }

    /**
     * Reads the isFollowedByCurrentUser column, which, like autoFollow, is non-nullable.
     */
    @SuppressWarnings("cast")
    public boolean isFollowedByCurrentUser() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.isFollowedByCurrentUserIndex);
    }

    /**
     * Writes the isFollowedByCurrentUser column; the JSON helpers and copy routines all go through
     * this setter for that field.
     */
    public void setFollowedByCurrentUser(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.isFollowedByCurrentUserIndex, value);
    }

    /**
     * Returns the class_Attendee table, defining its schema only when the transaction does not
     * have it yet. An existing table is returned untouched here; checking its layout is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The schema is written only on this first pass, so a second call never adds duplicate
        // columns.
        if (!transaction.hasTable("class_Attendee")) {
            Table table = transaction.getTable("class_Attendee");
            // The third argument marks nullability: true for each String field and false for the
            // long, int and boolean fields. validateTable enforces exactly this split.
            table.addColumn(RealmFieldType.INTEGER, "attendeeId", false);
            table.addColumn(RealmFieldType.STRING, "kind", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "coverPictureUrl", true);
            table.addColumn(RealmFieldType.STRING, "profilePictureUrl", true);
            table.addColumn(RealmFieldType.STRING, "sharingUrl", true);
            table.addColumn(RealmFieldType.BOOLEAN, "autoFollow", false);
            table.addColumn(RealmFieldType.STRING, "attendanceStatus", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.INTEGER, "followersCount", false);
            table.addColumn(RealmFieldType.INTEGER, "followingsCount", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFollowedByCurrentUser", false);
            // The search index is added and the primary key set on attendeeId; validateTable
            // rejects a file missing either one, and the update paths find rows through
            // findFirstLong on this key column.
            table.addSearchIndex(table.getColumnIndex("attendeeId"));
            table.setPrimaryKey("attendeeId");
            return table;
        }
        // Reached when the table already exists, whatever its columns look like.
        return transaction.getTable("class_Attendee");
    }

    /**
     * Checks an existing class_Attendee table against the expected layout and returns the resolved
     * column indexes. Any mismatch throws RealmMigrationNeededException carrying the file path,
     * and the first failing check wins, so only one problem is reported per call.
     */
    public static AttendeeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Attendee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Attendee class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Attendee");
        // The exact count is checked first; a table with 13 columns fails here even if all twelve
        // expected fields are present and correct.
        if (table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Column names and types are collected by position into a map, so the per-field checks
        // below are by name and independent of column order.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks because the nullability checks below
        // need its resolved indexes.
        final AttendeeColumnInfo columnInfo = new AttendeeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("attendeeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attendeeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attendeeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'attendeeId' in existing Realm file.");
        }
        // Primitive-backed fields must be non-nullable, the reverse of the String fields, which
        // must be nullable.
        if (table.isColumnNullable(columnInfo.attendeeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'attendeeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'attendeeId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column with the position of attendeeId; a key on any
        // other column, or none at all, fails this check.
        if (table.getPrimaryKey() != table.getColumnIndex("attendeeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'attendeeId' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on attendeeId is required as well as the primary key, matching what
        // initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("attendeeId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'attendeeId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("kind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kind") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kind' in existing Realm file.");
        }
        // String columns must allow null, because the setters write nulls through setNull.
        if (!table.isColumnNullable(columnInfo.kindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kind' is required. Either set @Required to field 'kind' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("coverPictureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coverPictureUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coverPictureUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'coverPictureUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.coverPictureUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coverPictureUrl' is required. Either set @Required to field 'coverPictureUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("profilePictureUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profilePictureUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profilePictureUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profilePictureUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profilePictureUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profilePictureUrl' is required. Either set @Required to field 'profilePictureUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("autoFollow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoFollow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoFollow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'autoFollow' in existing Realm file.");
        }
        // Boolean columns, like the integer columns, must not allow null, matching the false
        // nullability passed to addColumn in initTable.
        if (table.isColumnNullable(columnInfo.autoFollowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoFollow' does support null values in the existing Realm file. Use corresponding boxed type for field 'autoFollow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("attendanceStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'attendanceStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("attendanceStatus") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'attendanceStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.attendanceStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'attendanceStatus' is required. Either set @Required to field 'attendanceStatus' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("followersCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'followersCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followersCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'followersCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followersCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'followersCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'followersCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("followingsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'followingsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("followingsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'followingsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.followingsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'followingsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'followingsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFollowedByCurrentUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFollowedByCurrentUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFollowedByCurrentUser") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFollowedByCurrentUser' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFollowedByCurrentUserIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFollowedByCurrentUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFollowedByCurrentUser' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Only reached after all twelve fields passed their name, type and nullability checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into a row. With update set and a matching attendeeId row, that row
     * is reused; otherwise a new object is created. Afterwards only keys present in the JSON are
     * written, so absent keys leave existing values alone. For example,
     * {"attendeeId":7,"name":null} with update true and row 7 present clears name and keeps every
     * other column of row 7.
     */
    public static Attendee createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Attendee obj = null;
        // The lookup runs only when updating; with update false a new object is always created
        // below, even if the key already exists.
        if (update) {
            Table table = realm.getTable(Attendee.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 means no row matched the primary key
            long rowIndex = -1L;
            // In org.json, isNull is also true for a missing key, so both a missing and a null
            // attendeeId leave rowIndex at -1 and fall through to creation.
            if (!json.isNull("attendeeId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("attendeeId"));
            }
            // The proxy is wired up by hand: it is built with the schema's column info and then
            // given its realm and row.
            if (rowIndex != -1L) {
                obj = new AttendeeRealmProxy(realm.schema.getColumnInfo(Attendee.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Creation receives the JSON key when one is present; without an attendeeId key,
        // createObject is called with no primary-key value.
        if (obj == null) {
            if (json.has("attendeeId")) {
                if (json.isNull("attendeeId")) {
                    obj = realm.createObject(Attendee.class, null);
                } else {
                    obj = realm.createObject(Attendee.class, json.getLong("attendeeId"));
                }
            } else {
                obj = realm.createObject(Attendee.class);
            }
        }
        // Also runs on the update path, where it rewrites the same key value into the matched row.
        // An explicit null here ends in IllegalArgumentException, since the column is
        // non-nullable.
        if (json.has("attendeeId")) {
            if (json.isNull("attendeeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field attendeeId to null.");
            } else {
                obj.setAttendeeId(json.getLong("attendeeId"));
            }
        }
        // Nullable string fields map a JSON null to a column null; a non-string value is read as
        // text through getString.
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                obj.setKind(null);
            } else {
                obj.setKind(json.getString("kind"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("coverPictureUrl")) {
            if (json.isNull("coverPictureUrl")) {
                obj.setCoverPictureUrl(null);
            } else {
                obj.setCoverPictureUrl(json.getString("coverPictureUrl"));
            }
        }
        if (json.has("profilePictureUrl")) {
            if (json.isNull("profilePictureUrl")) {
                obj.setProfilePictureUrl(null);
            } else {
                obj.setProfilePictureUrl(json.getString("profilePictureUrl"));
            }
        }
        if (json.has("sharingUrl")) {
            if (json.isNull("sharingUrl")) {
                obj.setSharingUrl(null);
            } else {
                obj.setSharingUrl(json.getString("sharingUrl"));
            }
        }
        // Non-nullable fields reject an explicit JSON null with IllegalArgumentException instead
        // of substituting a default.
        if (json.has("autoFollow")) {
            if (json.isNull("autoFollow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field autoFollow to null.");
            } else {
                obj.setAutoFollow(json.getBoolean("autoFollow"));
            }
        }
        if (json.has("attendanceStatus")) {
            if (json.isNull("attendanceStatus")) {
                obj.setAttendanceStatus(null);
            } else {
                obj.setAttendanceStatus(json.getString("attendanceStatus"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription(json.getString("description"));
            }
        }
        // getInt reads the number as an int; the JSON value is not range-checked against the
        // column beyond what getInt itself does.
        if (json.has("followersCount")) {
            if (json.isNull("followersCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field followersCount to null.");
            } else {
                obj.setFollowersCount(json.getInt("followersCount"));
            }
        }
        if (json.has("followingsCount")) {
            if (json.isNull("followingsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field followingsCount to null.");
            } else {
                obj.setFollowingsCount(json.getInt("followingsCount"));
            }
        }
        if (json.has("isFollowedByCurrentUser")) {
            if (json.isNull("isFollowedByCurrentUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isFollowedByCurrentUser to null.");
            } else {
                obj.setFollowedByCurrentUser(json.getBoolean("isFollowedByCurrentUser"));
            }
        }
        // Fields set before a thrown exception stay written to the object.
        return obj;
    }

    /**
     * Fills a new object from a streamed JSON object, taking fields in whatever order they arrive.
     * The reader must be positioned at the start of an object; this consumes it through its
     * closing brace.
     */
    public static Attendee createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so every streamed value, attendeeId
        // included, goes through a setter on this already-created row.
        Attendee obj = realm.createObject(Attendee.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Field names are matched exactly and case-sensitively; a name appearing twice is
            // applied twice, and the later value wins.
            if (name.equals("attendeeId")) {
                // The null token is consumed before throwing, so the reader is past the value even
                // though the object is rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field attendeeId to null.");
                } else {
                    obj.setAttendeeId(reader.nextLong());
                }
            } else if (name.equals("kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setKind(null);
                } else {
                    obj.setKind(reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("coverPictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoverPictureUrl(null);
                } else {
                    obj.setCoverPictureUrl(reader.nextString());
                }
            } else if (name.equals("profilePictureUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfilePictureUrl(null);
                } else {
                    obj.setProfilePictureUrl(reader.nextString());
                }
            } else if (name.equals("sharingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSharingUrl(null);
                } else {
                    obj.setSharingUrl(reader.nextString());
                }
            } else if (name.equals("autoFollow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field autoFollow to null.");
                } else {
                    obj.setAutoFollow(reader.nextBoolean());
                }
            } else if (name.equals("attendanceStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAttendanceStatus(null);
                } else {
                    obj.setAttendanceStatus(reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription(reader.nextString());
                }
            } else if (name.equals("followersCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field followersCount to null.");
                } else {
                    obj.setFollowersCount(reader.nextInt());
                }
            } else if (name.equals("followingsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field followingsCount to null.");
                } else {
                    obj.setFollowingsCount(reader.nextInt());
                }
            } else if (name.equals("isFollowedByCurrentUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isFollowedByCurrentUser to null.");
                } else {
                    obj.setFollowedByCurrentUser(reader.nextBoolean());
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so extra JSON fields do not break the parse.
                reader.skipValue();
            }
        }
        // Without this, the reader would be left inside the object and the caller's next read
        // would be misaligned.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed Attendee holding the values of the given object. An object already
     * attached to a realm at the same path is returned as is. Otherwise, with update set, the row
     * keyed by its attendeeId is overwritten, and if no such row exists a new one is created by
     * copy. The cache maps each source object to the managed proxy made for it.
     */
    public static Attendee copyOrUpdate(Realm realm, Attendee object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Realms are matched by file path, so an object from a different realm instance on the
        // same file is also returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        AttendeeRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and drops to false when no row has the key, which
        // sends the object to copy instead.
        if (canUpdate) {
            Table table = realm.getTable(Attendee.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key comes from the source object's getter; for a plain Attendee that is its own
            // field value.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getAttendeeId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new AttendeeRealmProxy(realm.schema.getColumnInfo(Attendee.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Recorded before the fields are copied, so the cache already maps the source to
                // this proxy while update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Example: update true and attendeeId 7 present goes to update on row 7; update true and 7
        // absent, or update false, goes to copy, which creates a row keyed 7.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's attendeeId and writes all twelve fields into it. The
     * update flag is accepted but not read here.
     */
    public static Attendee copy(Realm realm, Attendee newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The primary-key value is given at creation, so the row exists with its key before the
        // other fields are written.
        Attendee realmObject = realm.createObject(Attendee.class, newObject.getAttendeeId());
        // The cast relies on createObject returning a proxy instance; a plain Attendee here would
        // throw ClassCastException.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setAttendeeId(newObject.getAttendeeId());
        realmObject.setKind(newObject.getKind());
        realmObject.setName(newObject.getName());
        realmObject.setCoverPictureUrl(newObject.getCoverPictureUrl());
        realmObject.setProfilePictureUrl(newObject.getProfilePictureUrl());
        realmObject.setSharingUrl(newObject.getSharingUrl());
        realmObject.setAutoFollow(newObject.isAutoFollow());
        realmObject.setAttendanceStatus(newObject.getAttendanceStatus());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setFollowersCount(newObject.getFollowersCount());
        realmObject.setFollowingsCount(newObject.getFollowingsCount());
        realmObject.setFollowedByCurrentUser(newObject.isFollowedByCurrentUser());
        return realmObject;
    }

    /**
     * Builds a standalone Attendee holding the current values of a managed one, for use outside
     * the realm. The cache holds one copy per source object across a whole copy operation, and
     * currentDepth against maxDepth bounds how far the copy goes.
     */
    public static Attendee createDetachedCopy(Attendee realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Beyond the allowed depth, or for a null source, the result is null rather than a partial
        // object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example: a source first reached at depth 3 is cached with minDepth 3. Reached again at
        // depth 4 it is returned as is; reached at depth 1, its fields are written again and
        // minDepth becomes 1.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Attendee standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached copy, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Attendee)cachedObject.object;
            }
            standaloneObject = (Attendee)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its fields are filled, so a later lookup of the same
            // source during this copy finds it.
            standaloneObject = new Attendee();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Only plain values are copied, so every field is read from the managed row at this moment
        // and later changes to the row do not reach the copy.
        standaloneObject.setAttendeeId(realmObject.getAttendeeId());
        standaloneObject.setKind(realmObject.getKind());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setCoverPictureUrl(realmObject.getCoverPictureUrl());
        standaloneObject.setProfilePictureUrl(realmObject.getProfilePictureUrl());
        standaloneObject.setSharingUrl(realmObject.getSharingUrl());
        standaloneObject.setAutoFollow(realmObject.isAutoFollow());
        standaloneObject.setAttendanceStatus(realmObject.getAttendanceStatus());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setFollowersCount(realmObject.getFollowersCount());
        standaloneObject.setFollowingsCount(realmObject.getFollowingsCount());
        standaloneObject.setFollowedByCurrentUser(realmObject.isFollowedByCurrentUser());
        return standaloneObject;
    }

    /**
     * Overwrites the eleven non-key fields of an existing managed row with values from the source;
     * attendeeId is not written because the row was found by that same value. The cache parameter
     * is not read here.
     */
    static Attendee update(Realm realm, Attendee realmObject, Attendee newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Every field is copied, including nulls, so a null name in the source clears the stored
        // name.
        realmObject.setKind(newObject.getKind());
        realmObject.setName(newObject.getName());
        realmObject.setCoverPictureUrl(newObject.getCoverPictureUrl());
        realmObject.setProfilePictureUrl(newObject.getProfilePictureUrl());
        realmObject.setSharingUrl(newObject.getSharingUrl());
        realmObject.setAutoFollow(newObject.isAutoFollow());
        realmObject.setAttendanceStatus(newObject.getAttendanceStatus());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setFollowersCount(newObject.getFollowersCount());
        realmObject.setFollowingsCount(newObject.getFollowingsCount());
        realmObject.setFollowedByCurrentUser(newObject.isFollowedByCurrentUser());
        return realmObject;
    }

    /**
     * Lists every field in column order; reading the fields needs a usable row, hence the validity
     * check first.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text without any access to the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output looks like Attendee =
        // [{attendeeId:7},{kind:null},...,{isFollowedByCurrentUser:false}], with string nulls
        // spelled out as null.
        StringBuilder stringBuilder = new StringBuilder("Attendee = [");
        stringBuilder.append("{attendeeId:");
        stringBuilder.append(getAttendeeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(getKind() != null ? getKind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverPictureUrl:");
        stringBuilder.append(getCoverPictureUrl() != null ? getCoverPictureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profilePictureUrl:");
        stringBuilder.append(getProfilePictureUrl() != null ? getProfilePictureUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sharingUrl:");
        stringBuilder.append(getSharingUrl() != null ? getSharingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoFollow:");
        stringBuilder.append(isAutoFollow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attendanceStatus:");
        stringBuilder.append(getAttendanceStatus() != null ? getAttendanceStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followersCount:");
        stringBuilder.append(getFollowersCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followingsCount:");
        stringBuilder.append(getFollowingsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFollowedByCurrentUser:");
        stringBuilder.append(isFollowedByCurrentUser());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values equals compares: realm path, table name and row index. Two
     * proxies for one row therefore collide on purpose, whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // 17 and 31 are combined in the usual polynomial way, so the order of the three parts
        // matters.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by xoring its high half into its low half;
        // for example index 4294967299 becomes 4294967298 after the xor, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * file; field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a plain Attendee never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        AttendeeRealmProxy aAttendee = (AttendeeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAttendee.realm.getPath();
        // Paths are compared with null handling, so two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAttendee.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is checked last, once file and table are known to agree.
        if (row.getIndex() != aAttendee.row.getIndex()) return false;

        return true;
    }

    /**
     * Must stay the same literal used in initTable and validateTable, since all three address the
     * same table.
     */
    public static String getTableName() {
        return "class_Attendee";
    }

}
