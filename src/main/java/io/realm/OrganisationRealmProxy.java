/*
 * Backs Organisation objects with rows of the "class_Organisation" table: each getter and setter
 * reads or writes one column of the inherited row, using column indexes resolved once into
 * OrganisationColumnInfo. initTable builds that table with eight columns and an indexed primary
 * key on organisationId, while validateTable checks an existing file against the same layout and
 * returns the column indexes a proxy needs at construction. Data enters through a JSONObject, a
 * streaming JsonReader, or an unmanaged Organisation passed to copyOrUpdate, which looks up the
 * primary key to choose between update and copy; createDetachedCopy goes the other way. A proxy's
 * realm and row must both be set before any accessor is called.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v2.Organisation;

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
 * Overrides every Organisation accessor so values go to and come from the row instead of the
 * object itself; the proxies built directly in this class get realm and row assigned before they
 * are returned or written to.
 */
public class OrganisationRealmProxy extends Organisation
    implements RealmObjectProxy{

    /**
     * Caches each field's column index so accessors never look a column up by name; every index is
     * resolved through getValidColumnIndex, given the path, table, class name "Organisation" and
     * the field name.
     */
    static final class OrganisationColumnInfo extends ColumnInfo{

        /**
         * These eight indexes are read by every accessor and by the nullability checks in
         * validateTable.
         */
        public final long organisationIdIndex;
        public final long aboutUrlIndex;
        public final long twitterHandleIndex;
        public final long domainIndex;
        public final long termsUrlIndex;
        public final long currencyIndex;
        public final long countryIndex;
        public final long currentIndex;

        OrganisationColumnInfo(String path, Table table) {
            // Capacity 8 matches the eight fields; the finished name-to-index map goes to
            // setIndicesMap, so name-based lookups in ColumnInfo agree with the typed fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.organisationIdIndex = getValidColumnIndex(path, table, "Organisation", "organisationId");
            indicesMap.put("organisationId", this.organisationIdIndex);

            this.aboutUrlIndex = getValidColumnIndex(path, table, "Organisation", "aboutUrl");
            indicesMap.put("aboutUrl", this.aboutUrlIndex);

            this.twitterHandleIndex = getValidColumnIndex(path, table, "Organisation", "twitterHandle");
            indicesMap.put("twitterHandle", this.twitterHandleIndex);

            this.domainIndex = getValidColumnIndex(path, table, "Organisation", "domain");
            indicesMap.put("domain", this.domainIndex);

            this.termsUrlIndex = getValidColumnIndex(path, table, "Organisation", "termsUrl");
            indicesMap.put("termsUrl", this.termsUrlIndex);

            this.currencyIndex = getValidColumnIndex(path, table, "Organisation", "currency");
            indicesMap.put("currency", this.currencyIndex);

            this.countryIndex = getValidColumnIndex(path, table, "Organisation", "country");
            indicesMap.put("country", this.countryIndex);

            this.currentIndex = getValidColumnIndex(path, table, "Organisation", "current");
            indicesMap.put("current", this.currentIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the generic ColumnInfo, so info built for another class
     * fails at construction rather than at first access.
     */
    private final OrganisationColumnInfo columnInfo;
    /**
     * Holds the names in the same order initTable adds the columns; the unmodifiable wrapper stops
     * callers of getFieldNames from changing the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("organisationId");
        fieldNames.add("aboutUrl");
        fieldNames.add("twitterHandle");
        fieldNames.add("domain");
        fieldNames.add("termsUrl");
        fieldNames.add("currency");
        fieldNames.add("country");
        fieldNames.add("current");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects the OrganisationColumnInfo produced for this table, as both call sites below pass
     * realm.schema.getColumnInfo(Organisation.class).
     */
    OrganisationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OrganisationColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getOrganisationId() {
        // Every accessor calls checkIfValid before it touches the row.
        realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1.
        return (int) row.getLong(columnInfo.organisationIdIndex);
    }

    @Override
    public void setOrganisationId(int value) {
        realm.checkIfValid();
        // Widening to long is lossless; because this is the primary key column, changing it
        // changes which id findFirstLong matches this row under.
        row.setLong(columnInfo.organisationIdIndex, (long) value);
    }

    @Override
    public String getAboutUrl() {
        realm.checkIfValid();
        // Can return null, since initTable creates this column nullable and validateTable insists
        // on that.
        return (java.lang.String) row.getString(columnInfo.aboutUrlIndex);
    }

    @Override
    public void setAboutUrl(String value) {
        realm.checkIfValid();
        // A null value goes through setNull instead of setString, and the early return skips the
        // string write; the other string setters follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.aboutUrlIndex);
            return;
        }
        row.setString(columnInfo.aboutUrlIndex, (String) value);
    }

    @Override
    public String getTwitterHandle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.twitterHandleIndex);
    }

    @Override
    public void setTwitterHandle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.twitterHandleIndex);
            return;
        }
        row.setString(columnInfo.twitterHandleIndex, (String) value);
    }

    @Override
    public String getDomain() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.domainIndex);
    }

    @Override
    public void setDomain(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.domainIndex);
            return;
        }
        row.setString(columnInfo.domainIndex, (String) value);
    }

    @Override
    public String getTermsUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.termsUrlIndex);
    }

    @Override
    public void setTermsUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.termsUrlIndex);
            return;
        }
        row.setString(columnInfo.termsUrlIndex, (String) value);
    }

    @Override
    public String getCurrency() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currencyIndex);
    }

    @Override
    public void setCurrency(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currencyIndex);
            return;
        }
        row.setString(columnInfo.currencyIndex, (String) value);
    }

    @Override
    public String getCountry() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.countryIndex);
    }

    @Override
    public void setCountry(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.countryIndex);
            return;
        }
        row.setString(columnInfo.countryIndex, (String) value);
    }

    @Override
    public boolean isCurrent() {
        realm.checkIfValid();
        // Never null here, because validateTable rejects a nullable current column.
        return (boolean) row.getBoolean(columnInfo.currentIndex);
    }

    @Override
    public void setCurrent(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.currentIndex, (boolean) value);
    }

    /**
     * Builds the table only when it is absent and returns the existing one untouched otherwise,
     * leaving validateTable to check its columns. The search index and primary key are both set
     * here because validateTable refuses a file lacking either.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Organisation")) {
            Table table = transaction.getTable("class_Organisation");
            // The third argument is nullability: false for organisationId and current, true for
            // the six strings, matching what validateTable demands.
            table.addColumn(RealmFieldType.INTEGER, "organisationId", false);
            table.addColumn(RealmFieldType.STRING, "aboutUrl", true);
            table.addColumn(RealmFieldType.STRING, "twitterHandle", true);
            table.addColumn(RealmFieldType.STRING, "domain", true);
            table.addColumn(RealmFieldType.STRING, "termsUrl", true);
            table.addColumn(RealmFieldType.STRING, "currency", true);
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.BOOLEAN, "current", false);

            table.addSearchIndex(table.getColumnIndex("organisationId"));
            table.setPrimaryKey("organisationId");
            return table;
        }
        return transaction.getTable("class_Organisation");
    }

    /**
     * Checks the table exists and has exactly eight columns, then for each field its presence,
     * type and nullability, plus the primary key and search index on organisationId. The first
     * mismatch throws RealmMigrationNeededException with the file path; the column info is
     * returned only when every check passes.
     */
    public static OrganisationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Organisation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Organisation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Organisation");
        // The count must be exact, so an extra column fails too: nine columns gives "expected 8
        // but was 9".
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Looping over columns 0 to 7 is valid only because the count was just confirmed to be 8.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need the resolved
        // indexes.
        final OrganisationColumnInfo columnInfo = new OrganisationColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("organisationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organisationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organisationId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'organisationId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.organisationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'organisationId' does support null values in the existing Realm file. Use corresponding boxed type for field 'organisationId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column positions: the table's primary key position must equal the position of
        // organisationId.
        if (table.getPrimaryKey() != table.getColumnIndex("organisationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'organisationId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("organisationId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'organisationId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("aboutUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aboutUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aboutUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aboutUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aboutUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aboutUrl' is required. Either set @Required to field 'aboutUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("twitterHandle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'twitterHandle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("twitterHandle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'twitterHandle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.twitterHandleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'twitterHandle' is required. Either set @Required to field 'twitterHandle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("domain")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'domain' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("domain") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'domain' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.domainIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'domain' is required. Either set @Required to field 'domain' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("termsUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'termsUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("termsUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'termsUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.termsUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'termsUrl' is required. Either set @Required to field 'termsUrl' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("current")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'current' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("current") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'current' in existing Realm file.");
        }
        // Like organisationId, current must be non-nullable, the reverse of the string fields.
        if (table.isColumnNullable(columnInfo.currentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'current' does support null values in the existing Realm file. Use corresponding boxed type for field 'current' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, reuses the row whose primary key equals the JSON organisationId;
     * otherwise, or when no row matches, creates a new object. Keys absent from the JSON leave
     * their columns as they are, an explicit null clears a string, and a null organisationId or
     * current throws. Example: {"organisationId":5,"domain":null} with update true and a row 5
     * present sets domain to null on that row and keeps its other values.
     */
    @SuppressWarnings("cast")
    public static Organisation createOrUpdateUsingJsonObject(Realm realm,  JSONObject json, boolean update)
        throws JSONException {
        Organisation obj = null;
        if (update) {
            Table table = realm.getTable(Organisation.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is also true for a missing key, so a missing or null id leaves
            // rowIndex at -1 and no existing row is reused.
            if (!json.isNull("organisationId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("organisationId"));
            }
            if (rowIndex != -1L) {
                // realm and row are assigned before any setter runs, since the setters start with
                // realm.checkIfValid.
                obj = new OrganisationRealmProxy(realm.schema.getColumnInfo(Organisation.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row held the id.
        if (obj == null) {
            // has separates an absent key from one explicitly set to null.
            if (json.has("organisationId")) {
                if (json.isNull("organisationId")) {
                    obj = realm.createObject(Organisation.class, null);
                } else {
                    obj = realm.createObject(Organisation.class, json.getInt("organisationId"));
                }
            } else {
                obj = realm.createObject(Organisation.class);
            }
        }
        // Writes the id again after creation; an explicit null fails here, after the object has
        // already been created.
        if (json.has("organisationId")) {
            if (json.isNull("organisationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field organisationId to null.");
            } else {
                obj.setOrganisationId((int) json.getInt("organisationId"));
            }
        }
        // Each string key follows the same rule: absent means untouched, null means setNull,
        // anything else is read with getString.
        if (json.has("aboutUrl")) {
            if (json.isNull("aboutUrl")) {
                obj.setAboutUrl(null);
            } else {
                obj.setAboutUrl((String) json.getString("aboutUrl"));
            }
        }
        if (json.has("twitterHandle")) {
            if (json.isNull("twitterHandle")) {
                obj.setTwitterHandle(null);
            } else {
                obj.setTwitterHandle((String) json.getString("twitterHandle"));
            }
        }
        if (json.has("domain")) {
            if (json.isNull("domain")) {
                obj.setDomain(null);
            } else {
                obj.setDomain((String) json.getString("domain"));
            }
        }
        if (json.has("termsUrl")) {
            if (json.isNull("termsUrl")) {
                obj.setTermsUrl(null);
            } else {
                obj.setTermsUrl((String) json.getString("termsUrl"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                obj.setCurrency(null);
            } else {
                obj.setCurrency((String) json.getString("currency"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                obj.setCountry(null);
            } else {
                obj.setCountry((String) json.getString("country"));
            }
        }
        // A null current throws even though every earlier field has already been written to the
        // object.
        if (json.has("current")) {
            if (json.isNull("current")) {
                throw new IllegalArgumentException("Trying to set non-nullable field current to null.");
            } else {
                obj.setCurrent((boolean) json.getBoolean("current"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object before reading anything and never looks up an existing row, so
     * the stream cannot update a stored Organisation. Fields are applied in whatever order they
     * appear in the stream; if a null for organisationId or current throws, the object created at
     * the start is not removed here.
     */
    public static Organisation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Organisation obj = realm.createObject(Organisation.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("organisationId")) {
                // skipValue consumes the null token before the throw, so the reader has moved past
                // the bad value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field organisationId to null.");
                } else {
                    obj.setOrganisationId((int) reader.nextInt());
                }
            } else if (name.equals("aboutUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAboutUrl(null);
                } else {
                    obj.setAboutUrl((String) reader.nextString());
                }
            } else if (name.equals("twitterHandle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTwitterHandle(null);
                } else {
                    obj.setTwitterHandle((String) reader.nextString());
                }
            } else if (name.equals("domain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDomain(null);
                } else {
                    obj.setDomain((String) reader.nextString());
                }
            } else if (name.equals("termsUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTermsUrl(null);
                } else {
                    obj.setTermsUrl((String) reader.nextString());
                }
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency(null);
                } else {
                    obj.setCurrency((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCountry(null);
                } else {
                    obj.setCountry((String) reader.nextString());
                }
            } else if (name.equals("current")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field current to null.");
                } else {
                    obj.setCurrent((boolean) reader.nextBoolean());
                }
            } else {
                // Values of unrecognised keys are skipped whole, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader ends just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned unchanged; an unmanaged
     * one has a null realm and skips that shortcut. Otherwise, with update true, the primary key
     * decides the route: a row holding the same id is updated in place, and a missing row, or
     * update false, leads to copy creating a new row.
     */
    public static Organisation copyOrUpdate(Realm realm, Organisation object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Organisation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Organisation.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Example: an unmanaged object with id 7 goes to update when a row with id 7 exists,
            // and to copy when none does.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getOrganisationId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new OrganisationRealmProxy(realm.schema.getColumnInfo(Organisation.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Maps the unmanaged input to its managed counterpart before any field is written.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with its primary key, records the mapping in cache, then copies all eight
     * fields from the unmanaged object.
     */
    public static Organisation copy(Realm realm, Organisation newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Organisation realmObject = realm.createObject(Organisation.class, newObject.getOrganisationId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id that createObject just received.
        realmObject.setOrganisationId(newObject.getOrganisationId());
        realmObject.setAboutUrl(newObject.getAboutUrl());
        realmObject.setTwitterHandle(newObject.getTwitterHandle());
        realmObject.setDomain(newObject.getDomain());
        realmObject.setTermsUrl(newObject.getTermsUrl());
        realmObject.setCurrency(newObject.getCurrency());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setCurrent(newObject.isCurrent());
        return realmObject;
    }

    /**
     * Returns an unmanaged Organisation holding the same values, or null when realmObject is null
     * or currentDepth exceeds maxDepth; with maxDepth 0, a top-level call at depth 0 still copies.
     * cache is keyed by the managed object, and each CacheData entry records the shallowest depth
     * at which that object was copied.
     */
    public static Organisation createDetachedCopy(Organisation realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Organisation standaloneObject;
        if (cachedObject != null) {
            // Return the cached copy, unless this visit is shallower and its fields must be refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (Organisation)cachedObject.object;
            }
            // The same unmanaged instance is refilled, so references already handed out see the
            // fresh values, and lowering minDepth makes later deeper visits return it as is.
            // Example: first copied at depth 3 and reached again at depth 1, it is refilled
            // because 1 < 3 and its minDepth becomes 1.
            standaloneObject = (Organisation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain Organisation not tied to any row; it is cached at currentDepth before its
            // fields are filled.
            standaloneObject = new Organisation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setOrganisationId(realmObject.getOrganisationId());
        standaloneObject.setAboutUrl(realmObject.getAboutUrl());
        standaloneObject.setTwitterHandle(realmObject.getTwitterHandle());
        standaloneObject.setDomain(realmObject.getDomain());
        standaloneObject.setTermsUrl(realmObject.getTermsUrl());
        standaloneObject.setCurrency(realmObject.getCurrency());
        standaloneObject.setCountry(realmObject.getCountry());
        standaloneObject.setCurrent(realmObject.isCurrent());
        return standaloneObject;
    }

    /**
     * Copies every field except organisationId, because the target row was found by that id and
     * already holds it.
     */
    static Organisation update(Realm realm, Organisation realmObject, Organisation newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAboutUrl(newObject.getAboutUrl());
        realmObject.setTwitterHandle(newObject.getTwitterHandle());
        realmObject.setDomain(newObject.getDomain());
        realmObject.setTermsUrl(newObject.getTermsUrl());
        realmObject.setCurrency(newObject.getCurrency());
        realmObject.setCountry(newObject.getCountry());
        realmObject.setCurrent(newObject.isCurrent());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed string rather than reading the row, which would fail in
        // checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example output: Organisation = [{organisationId:5},{aboutUrl:null},...,{current:true}],
        // with a null string printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("Organisation = [");
        stringBuilder.append("{organisationId:");
        stringBuilder.append(getOrganisationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aboutUrl:");
        stringBuilder.append(getAboutUrl() != null ? getAboutUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{twitterHandle:");
        stringBuilder.append(getTwitterHandle() != null ? getTwitterHandle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain:");
        stringBuilder.append(getDomain() != null ? getDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{termsUrl:");
        stringBuilder.append(getTermsUrl() != null ? getTermsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(getCurrency() != null ? getCurrency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(getCountry() != null ? getCountry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current:");
        stringBuilder.append(isCurrent());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike; rowIndex ^ (rowIndex >>> 32) folds the high bits,
        // so an index of 3 contributes 3.
        int result = 17;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a plain Organisation is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OrganisationRealmProxy aOrganisation = (OrganisationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOrganisation.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOrganisation.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two separately built proxies over the same row of the same file and table are equal.
        if (row.getIndex() != aOrganisation.row.getIndex()) return false;

        return true;
    }

    /**
     * Matches the name initTable and validateTable use for this table.
     */
    public static String getTableName() {
        return "class_Organisation";
    }
}
