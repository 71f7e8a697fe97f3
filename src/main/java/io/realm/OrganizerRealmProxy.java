/*
 * Maps the Organizer model onto a Realm table named class_Organizer. The table has eight columns:
 * a non-null integer primary key, organizerId, and seven nullable string columns. initTable
 * creates the table and its key on first use. validateTable checks an existing table against the
 * same shape, throwing RealmMigrationNeededException on the first mismatch and otherwise returning
 * an OrganizerColumnInfo of resolved column indices. Each proxy holds that column info and reads
 * and writes through the inherited realm and row fields, so both must be assigned before any
 * accessor runs. Static factories build or refresh rows from a JSONObject, a JsonReader stream or
 * a plain Organizer, and createDetachedCopy copies a row back into a plain Organizer.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Organizer;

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
 * Row-backed Organizer. Every getter and setter is overridden to read or write the row at the
 * column index held in columnInfo, not the superclass fields, and each first calls
 * realm.checkIfValid().
 */
public class OrganizerRealmProxy extends Organizer implements RealmObjectProxy {

    /**
     * Resolves each of the eight field names to its column index in one table, so accessors
     * address columns by number instead of by name. validateTable builds it, and proxies receive
     * it through their constructor.
     */
    static final class OrganizerColumnInfo extends ColumnInfo {

        public final long organizerIdIndex;
        public final long kindIndex;
        public final long nameIndex;
        public final long coverPictureUrlIndex;
        public final long profilePictureUrlIndex;
        public final long sharingUrlIndex;
        public final long hostIndex;
        public final long websiteIndex;

        /**
         * getValidColumnIndex is called once per field, always with the class name Organizer. Each
         * result goes both into a final field and into indicesMap under the field's name, so
         * lookup by name and lookup by field give the same index. The initial capacity of 8
         * matches the eight fields.
         */
        OrganizerColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.organizerIdIndex = getValidColumnIndex(path, table, "Organizer", "organizerId");
            indicesMap.put("organizerId", this.organizerIdIndex);
            this.kindIndex = getValidColumnIndex(path, table, "Organizer", "kind");
            indicesMap.put("kind", this.kindIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Organizer", "name");
            indicesMap.put("name", this.nameIndex);
            this.coverPictureUrlIndex = getValidColumnIndex(path, table, "Organizer", "coverPictureUrl");
            indicesMap.put("coverPictureUrl", this.coverPictureUrlIndex);
            this.profilePictureUrlIndex = getValidColumnIndex(path, table, "Organizer", "profilePictureUrl");
            indicesMap.put("profilePictureUrl", this.profilePictureUrlIndex);
            this.sharingUrlIndex = getValidColumnIndex(path, table, "Organizer", "sharingUrl");
            indicesMap.put("sharingUrl", this.sharingUrlIndex);
            this.hostIndex = getValidColumnIndex(path, table, "Organizer", "host");
            indicesMap.put("host", this.hostIndex);
            this.websiteIndex = getValidColumnIndex(path, table, "Organizer", "website");
            indicesMap.put("website", this.websiteIndex);

            // setIndicesMap runs only after all eight entries have been added, so the map it
            // receives is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from ColumnInfo in the constructor, so column info built for another class fails there
     * with ClassCastException and not later in an accessor.
     */
    private final OrganizerColumnInfo columnInfo;
    /**
     * Field names in declaration order, the same order initTable adds the columns. The list is
     * wrapped unmodifiable because getFieldNames hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("organizerId");
        fieldNames.add("kind");
        fieldNames.add("name");
        fieldNames.add("coverPictureUrl");
        fieldNames.add("profilePictureUrl");
        fieldNames.add("sharingUrl");
        fieldNames.add("host");
        fieldNames.add("website");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Sets only the column indices. realm and row stay unset until the caller assigns them, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
     */
    OrganizerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OrganizerColumnInfo) columnInfo;
    }

    @Override
    public long getOrganizerId() {
        // The key column is created non-nullable, so the value is read as a primitive long and has
        // no null case.
        realm.checkIfValid();
        return row.getLong(columnInfo.organizerIdIndex);
    }

    @Override
    public void setOrganizerId(long value) {
        // Writes the key column directly. This setter does not check whether another row already
        // uses the same key.
        realm.checkIfValid();
        row.setLong(columnInfo.organizerIdIndex, value);
    }

    @Override
    public String getKind() {
        // Can return null, because initTable creates this column nullable and setKind stores null
        // with setNull.
        realm.checkIfValid();
        return row.getString(columnInfo.kindIndex);
    }

    /**
     * A null value goes to setNull and returns early instead of reaching setString. Every string
     * setter below follows this two-branch pattern, which relies on validateTable having required
     * these columns to be nullable.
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

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String getCoverPictureUrl() {
        realm.checkIfValid();
        return row.getString(columnInfo.coverPictureUrlIndex);
    }

    @Override
    public void setCoverPictureUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.coverPictureUrlIndex);
            return;
        }
        row.setString(columnInfo.coverPictureUrlIndex, value);
    }

    @Override
    public String getProfilePictureUrl() {
        realm.checkIfValid();
        return row.getString(columnInfo.profilePictureUrlIndex);
    }

    @Override
    public void setProfilePictureUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.profilePictureUrlIndex);
            return;
        }
        row.setString(columnInfo.profilePictureUrlIndex, value);
    }

    @Override
    public String getSharingUrl() {
        realm.checkIfValid();
        return row.getString(columnInfo.sharingUrlIndex);
    }

    @Override
    public void setSharingUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sharingUrlIndex);
            return;
        }
        row.setString(columnInfo.sharingUrlIndex, value);
    }

    @Override
    public String getHost() {
        realm.checkIfValid();
        return row.getString(columnInfo.hostIndex);
    }

    @Override
    public void setHost(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.hostIndex);
            return;
        }
        row.setString(columnInfo.hostIndex, value);
    }

    @Override
    public String getWebsite() {
        realm.checkIfValid();
        return row.getString(columnInfo.websiteIndex);
    }

    @Override
    public void setWebsite(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.websiteIndex);
            return;
        }
        row.setString(columnInfo.websiteIndex, value);
    }

    /**
     * On the first call, creates the table with its columns, search index and primary key, and
     * returns it. On later calls, returns the existing table unchanged without inspecting its
     * columns; checking them is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Organizer")) {
            Table table = transaction.getTable("class_Organizer");
            // The third argument is nullability: false for the key and true for every string
            // column, matching the null handling in the setters and the checks in validateTable.
            table.addColumn(RealmFieldType.INTEGER, "organizerId", false);
            table.addColumn(RealmFieldType.STRING, "kind", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "coverPictureUrl", true);
            table.addColumn(RealmFieldType.STRING, "profilePictureUrl", true);
            table.addColumn(RealmFieldType.STRING, "sharingUrl", true);
            table.addColumn(RealmFieldType.STRING, "host", true);
            table.addColumn(RealmFieldType.STRING, "website", true);
            // The search index on organizerId is added before it becomes the primary key, and
            // validateTable later requires both on that column.
            table.addSearchIndex(table.getColumnIndex("organizerId"));
            table.setPrimaryKey("organizerId");
            return table;
        }
        return transaction.getTable("class_Organizer");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly 8 columns, then each field's
     * presence, type and nullability. The primary key and search index are checked for organizerId
     * only. The first failure throws RealmMigrationNeededException carrying the realm path.
     */
    public static OrganizerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Organizer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Organizer class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Organizer");
        // The count must be exact. A table with a ninth column fails here even if all eight
        // expected columns are correct, with the message "expected 8 but was 9".
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over column indices 0 to 7. Reading those indices is valid
        // only because the count check above passed.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, so getValidColumnIndex runs on every name first. The
        // nullability checks below then rely on the indices it resolved.
        final OrganizerColumnInfo columnInfo = new OrganizerColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("organizerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organizerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organizerId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'organizerId' in existing Realm file.");
        }
        // The key must be non-nullable. A nullable INTEGER column still fails here even though its
        // type matches.
        if (table.isColumnNullable(columnInfo.organizerIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'organizerId' does support null values in the existing Realm file. Use corresponding boxed type for field 'organizerId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column with the index of organizerId, so a table keyed
        // on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("organizerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'organizerId' in existing Realm file. Add @PrimaryKey.");
        }
        // Both a primary key and a search index are required on organizerId, mirroring what
        // initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("organizerId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'organizerId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("kind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kind") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kind' in existing Realm file.");
        }
        // String columns must be nullable, the reverse of the key rule, because the string setters
        // store null with setNull.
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
        if (!columnTypes.containsKey("host")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'host' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("host") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'host' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hostIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'host' is required. Either set @Required to field 'host' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("website") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.websiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'website' is required. Either set @Required to field 'website' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Returned only after every check has passed, so its indices belong to a table of the
        // expected shape.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the one shared unmodifiable list, not a copy.
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null organizerId in the JSON, first looks up a row with that key
     * and wraps it in a new proxy. If there is no match, or update is false, creates a new object,
     * passing the key when the JSON has one. Fields present in the JSON are then written. Absent
     * fields are left as they are. An explicit JSON null clears a string field but throws
     * IllegalArgumentException for organizerId.
     */
    public static Organizer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        Organizer obj = null;
        if (update) {
            Table table = realm.getTable(Organizer.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("organizerId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("organizerId"));
                // -1 means no row with this primary key
                if (rowIndex != -1L) {
                    // The proxy is assembled by hand: column info from the schema, then realm,
                    // then row. Both realm and row must be set before the setters below run on it.
                    obj = new OrganizerRealmProxy(realm.schema.getColumnInfo(Organizer.class));
                    obj.realm = realm;
                    // rowIndex came from findFirstLong on this same table, so it refers to a row
                    // that exists there.
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // For {"organizerId": 5} with no matching row, the object is created with key 5. JSON
            // with no organizerId at all uses the overload that takes no key.
            if (json.has("organizerId")) {
                if (json.isNull("organizerId")) {
                    obj = realm.createObject(Organizer.class, null);
                } else {
                    obj = realm.createObject(Organizer.class, Long.valueOf(json.getLong("organizerId")));
                }
            } else {
                obj = realm.createObject(Organizer.class);
            }
        }
        // organizerId is written again after the object was created or found with that same key,
        // so this write stores the value it already holds.
        if (json.has("organizerId")) {
            if (json.isNull("organizerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field organizerId to null.");
            } else {
                obj.setOrganizerId(json.getLong("organizerId"));
            }
        }
        // has() separates an absent key, which leaves the field untouched on update, from an
        // explicit JSON null, which clears it.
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
        if (json.has("host")) {
            if (json.isNull("host")) {
                obj.setHost(null);
            } else {
                obj.setHost(json.getString("host"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                obj.setWebsite(null);
            } else {
                obj.setWebsite(json.getString("website"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading anything and never looks up an existing row by
     * key. Fields are set in the order their names appear in the stream, so a repeated name
     * overwrites the earlier value.
     */
    public static Organizer createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Organizer obj = realm.createObject(Organizer.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("organizerId")) {
                // peek selects the branch without consuming the value. The NULL token is consumed
                // by skipValue before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field organizerId to null.");
                } else {
                    obj.setOrganizerId(reader.nextLong());
                }
            } else if (name.equals("kind")) {
                // A NULL token must be consumed with skipValue; otherwise the next nextName call
                // would find the reader positioned on a value instead of a name.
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
            } else if (name.equals("host")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHost(null);
                } else {
                    obj.setHost(reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWebsite(null);
                } else {
                    obj.setWebsite(reader.nextString());
                }
            } else {
                // Names not in FIELD_NAMES skip their whole value, including any nested object or
                // array, so the loop stays in step with the stream.
                reader.skipValue();
            }
        }
        // Reached only after hasNext reports no more names, so endObject then consumes the closing
        // brace.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged if it already belongs to a realm with the same path. Otherwise,
     * when update is true, looks up a row by organizerId and refreshes it through update. When
     * update is false, or no row has that key, it falls back to copy.
     */
    public static Organizer copyOrUpdate(Realm realm, Organizer object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Compares paths rather than instances, so two Realm instances with the same path count as
        // the same realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Organizer realmObject = null;
        // canUpdate starts as update and drops to false when the key lookup finds nothing, which
        // selects copy. copy still receives the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Organizer.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getOrganizerId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new OrganizerRealmProxy(realm.schema.getColumnInfo(Organizer.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to its row proxy in the cache, just as copy does for
                // new rows, so both paths leave the same kind of entry.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's organizerId, records the pair in the cache, then
     * copies all eight values field by field. The update flag is not read here.
     */
    public static Organizer copy(Realm realm, Organizer newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Organizer realmObject = realm.createObject(Organizer.class, Long.valueOf(newObject.getOrganizerId()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key was already given to createObject above, so this writes the same value again.
        realmObject.setOrganizerId(newObject.getOrganizerId());
        realmObject.setKind(newObject.getKind());
        realmObject.setName(newObject.getName());
        realmObject.setCoverPictureUrl(newObject.getCoverPictureUrl());
        realmObject.setProfilePictureUrl(newObject.getProfilePictureUrl());
        realmObject.setSharingUrl(newObject.getSharingUrl());
        realmObject.setHost(newObject.getHost());
        realmObject.setWebsite(newObject.getWebsite());
        return realmObject;
    }

    /**
     * Builds a plain Organizer holding the row's current values. Returns null when realmObject is
     * null or currentDepth exceeds maxDepth. The cache maps each source to its copy and to the
     * smallest depth at which it was reached.
     */
    public static Organizer createDetachedCopy(Organizer realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) return null;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Organizer standaloneObject;
        if (cachedObject != null) {
           // If the source is cached with minDepth 2 and reached again at depth 3, the cached copy
           // is returned as is. If it is reached at depth 1, minDepth drops to 1 and the same copy
           // is refilled instead of a new one being made.
           if (currentDepth >= cachedObject.minDepth) {
               return (Organizer) cachedObject.object;
           } else {
              standaloneObject = (Organizer) cachedObject.object;
              cachedObject.minDepth = currentDepth;
           }
        } else {
            standaloneObject = new Organizer();
            // The entry is cached before the fields are copied, so it already exists while the
            // copy is filled in.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setOrganizerId(realmObject.getOrganizerId());
        standaloneObject.setKind(realmObject.getKind());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setCoverPictureUrl(realmObject.getCoverPictureUrl());
        standaloneObject.setProfilePictureUrl(realmObject.getProfilePictureUrl());
        standaloneObject.setSharingUrl(realmObject.getSharingUrl());
        standaloneObject.setHost(realmObject.getHost());
        standaloneObject.setWebsite(realmObject.getWebsite());
        return standaloneObject;
    }

    /**
     * Copies the seven string fields onto an existing row. organizerId is left alone because the
     * row was found by that key. The realm and cache parameters are not read.
     */
    static Organizer update(Realm realm, Organizer realmObject, Organizer newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setKind(newObject.getKind());
        realmObject.setName(newObject.getName());
        realmObject.setCoverPictureUrl(newObject.getCoverPictureUrl());
        realmObject.setProfilePictureUrl(newObject.getProfilePictureUrl());
        realmObject.setSharingUrl(newObject.getSharingUrl());
        realmObject.setHost(newObject.getHost());
        realmObject.setWebsite(newObject.getWebsite());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose isValid is false yields "Invalid object" without touching the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Renders each field as {name:value} in declaration order, joined by commas. Null strings
        // print as the text null, for example Organizer = [{organizerId:5},{kind:null},...].
        StringBuilder stringBuilder = new StringBuilder("Organizer = [");
        stringBuilder.append("{organizerId:");
        stringBuilder.append(getOrganizerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call reads the row again.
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
        stringBuilder.append("{host:");
        stringBuilder.append(getHost() != null ? getHost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(getWebsite() != null ? getWebsite() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, not its values: realm path, table name and row index,
        // combined with the usual 17 and 31 multipliers. It uses the same three parts that equals
        // compares, so equal proxies get equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. Index 5 has a
        // zero high half, so it contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in realms with
     * the same path. Field values are never compared, so two rows with identical contents are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the classes are compared with getClass, a plain Organizer is never equal to a
        // proxy, even if all its values match.
        if (o == null || getClass() != o.getClass()) return false;

        OrganizerRealmProxy aOrganizer = (OrganizerRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOrganizer.realm.getPath();
        // The comparison tolerates null: two null paths count as equal, and a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOrganizer.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, only after path and table name have matched.
        if (row.getIndex() != aOrganizer.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The same table name that initTable and validateTable use.
        return "class_Organizer";
    }

}
