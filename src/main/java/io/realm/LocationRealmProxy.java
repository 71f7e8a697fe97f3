/*
 * Realm-backed subclass of Location that keeps every field in a row of the class_Location table
 * instead of in Java fields. Each accessor checks that its Realm is still usable, then reads or
 * writes a column through indexes held in LocationColumnInfo, which validateTable returns once the
 * table's six columns pass its checks. Static helpers create rows from a JSONObject or a streaming
 * JsonReader, copy plain Locations into a Realm, and make plain detached copies back out. equals
 * and hashCode compare Realm path, table name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Location;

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

public class LocationRealmProxy extends Location implements RealmObjectProxy {

    /**
     * Resolves each field's column index by name once, so accessors use the index found for each
     * name rather than a fixed position.
     */
    static final class LocationColumnInfo extends ColumnInfo {

        public final long cityIndex;
        public final long postalCodeIndex;
        public final long addressIndex;
        public final long venueIndex;
        public final long latitudeIndex;
        public final long longitudeIndex;

        LocationColumnInfo(String path, Table table) {
            // Capacity 6 matches the six fields; the map from field name to index is handed to the
            // base class by setIndicesMap at the end.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.cityIndex = getValidColumnIndex(path, table, "Location", "city");
            indicesMap.put("city", this.cityIndex);
            this.postalCodeIndex = getValidColumnIndex(path, table, "Location", "postalCode");
            indicesMap.put("postalCode", this.postalCodeIndex);
            this.addressIndex = getValidColumnIndex(path, table, "Location", "address");
            indicesMap.put("address", this.addressIndex);
            this.venueIndex = getValidColumnIndex(path, table, "Location", "venue");
            indicesMap.put("venue", this.venueIndex);
            this.latitudeIndex = getValidColumnIndex(path, table, "Location", "latitude");
            indicesMap.put("latitude", this.latitudeIndex);
            this.longitudeIndex = getValidColumnIndex(path, table, "Location", "longitude");
            indicesMap.put("longitude", this.longitudeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor and read by every accessor of this object.
     */
    private final LocationColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        // Order follows Location's field declarations and the column order initTable creates;
        // getFieldNames exposes it read-only.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("city");
        fieldNames.add("postalCode");
        fieldNames.add("address");
        fieldNames.add("venue");
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if it is handed a ColumnInfo of another class.
     */
    LocationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocationColumnInfo) columnInfo;
    }

    @Override
    public String getCity() {
        // realm and row are inherited from RealmObject; checkIfValid runs before each row access
        // and throws if the Realm can no longer be used.
        realm.checkIfValid();
        return row.getString(columnInfo.cityIndex);
    }

    @Override
    public void setCity(String value) {
        realm.checkIfValid();
        // A null string is stored as a null cell, which the nullable column created in initTable
        // allows; each String setter repeats this pattern.
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    @Override
    public String getPostalCode() {
        realm.checkIfValid();
        return row.getString(columnInfo.postalCodeIndex);
    }

    @Override
    public void setPostalCode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.postalCodeIndex);
            return;
        }
        row.setString(columnInfo.postalCodeIndex, value);
    }

    @Override
    public String getAddress() {
        realm.checkIfValid();
        return row.getString(columnInfo.addressIndex);
    }

    @Override
    public void setAddress(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.addressIndex);
            return;
        }
        row.setString(columnInfo.addressIndex, value);
    }

    @Override
    public String getVenue() {
        realm.checkIfValid();
        return row.getString(columnInfo.venueIndex);
    }

    @Override
    public void setVenue(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.venueIndex);
            return;
        }
        row.setString(columnInfo.venueIndex, value);
    }

    @Override
    public float getLatitude() {
        realm.checkIfValid();
        return row.getFloat(columnInfo.latitudeIndex);
    }

    @Override
    public void setLatitude(float value) {
        realm.checkIfValid();
        // A float has no null case, so the latitude and longitude setters write the value straight
        // through.
        row.setFloat(columnInfo.latitudeIndex, value);
    }

    @Override
    public float getLongitude() {
        realm.checkIfValid();
        return row.getFloat(columnInfo.longitudeIndex);
    }

    @Override
    public void setLongitude(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.longitudeIndex, value);
    }

    /**
     * Creates the table and its six columns only when the file lacks it; an existing table is
     * returned as is, without checking its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Location")) {
            Table table = transaction.getTable("class_Location");
            // The third argument marks the column nullable: true for the four strings, false for
            // the two floats, matching what validateTable later demands.
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "postalCode", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "venue", true);
            table.addColumn(RealmFieldType.FLOAT, "latitude", false);
            table.addColumn(RealmFieldType.FLOAT, "longitude", false);
            return table;
        }
        return transaction.getTable("class_Location");
    }

    public static LocationColumnInfo validateTable(ImplicitTransaction transaction) {
        // Any mismatch between the file and this class raises RealmMigrationNeededException
        // carrying the file path.
        if (!transaction.hasTable("class_Location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Location class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Location");
        // Exactly six columns are required, so a file with an extra column fails here even if the
        // six expected ones are fine.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects the name and type of columns 0 to 5, so the checks below can look fields up by
        // name.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need its resolved
        // indexes.
        final LocationColumnInfo columnInfo = new LocationColumnInfo(transaction.getPath(), table);

        // Each string field passes three checks in turn: present, of type STRING, and nullable.
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("postalCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postalCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postalCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'postalCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.postalCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'postalCode' is required. Either set @Required to field 'postalCode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("venue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'venue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("venue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'venue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.venueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'venue' is required. Either set @Required to field 'venue' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("latitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'latitude' in existing Realm file.");
        }
        // The float checks invert the last test: a nullable latitude or longitude column is
        // rejected, since a primitive float cannot hold null.
        if (table.isColumnNullable(columnInfo.latitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'latitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("longitude")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("longitude") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'longitude' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.longitudeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'longitude' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Location has no primary key, so a new object is created whether or not update is set.
     */
    public static Location createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A new row is created before any key is read, whatever update says; if a later key
        // throws, that row stays in the Realm with the fields set so far.
        Location obj = realm.createObject(Location.class);
        // A key absent from the JSON leaves the new row's value untouched; an explicit JSON null
        // clears a string field.
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity(json.getString("city"));
            }
        }
        if (json.has("postalCode")) {
            if (json.isNull("postalCode")) {
                obj.setPostalCode(null);
            } else {
                obj.setPostalCode(json.getString("postalCode"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                obj.setAddress(null);
            } else {
                obj.setAddress(json.getString("address"));
            }
        }
        if (json.has("venue")) {
            if (json.isNull("venue")) {
                obj.setVenue(null);
            } else {
                obj.setVenue(json.getString("venue"));
            }
        }
        // An explicit null for a float field throws IllegalArgumentException rather than storing
        // zero.
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field latitude to null.");
            } else {
                // getDouble then a cast to float: 48.8583701 becomes about 48.85837, losing the
                // trailing digits.
                obj.setLatitude((float) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field longitude to null.");
            } else {
                obj.setLongitude((float) json.getDouble("longitude"));
            }
        }
        return obj;
    }

    public static Location createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Location obj = realm.createObject(Location.class);
        // Expects the reader at the start of one object and leaves it just after that object's
        // end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("city")) {
                // skipValue consumes the null token; without it, the next nextName call would meet
                // a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCity(null);
                } else {
                    obj.setCity(reader.nextString());
                }
            } else if (name.equals("postalCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPostalCode(null);
                } else {
                    obj.setPostalCode(reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAddress(null);
                } else {
                    obj.setAddress(reader.nextString());
                }
            } else if (name.equals("venue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setVenue(null);
                } else {
                    obj.setVenue(reader.nextString());
                }
            } else if (name.equals("latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw, so the reader sits past it.
                    throw new IllegalArgumentException("Trying to set non-nullable field latitude to null.");
                } else {
                    obj.setLatitude((float) reader.nextDouble());
                }
            } else if (name.equals("longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field longitude to null.");
                } else {
                    obj.setLongitude((float) reader.nextDouble());
                }
            } else {
                // Keys this class does not know are skipped, including nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Without a primary key there is no row to update: an object not yet in this Realm is always
     * copied into a new row.
     */
    public static Location copyOrUpdate(Realm realm, Location object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same file path is returned unchanged; a
        // plain object, or one from another Realm file, is copied, and update has no effect either
        // way.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static Location copy(Realm realm, Location newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        Location realmObject = realm.createObject(Location.class);
        // The source object is recorded against its new row before the fields are set; copy itself
        // never reads the cache, so calling it twice for one source makes two rows.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setCity(newObject.getCity());
        realmObject.setPostalCode(newObject.getPostalCode());
        realmObject.setAddress(newObject.getAddress());
        realmObject.setVenue(newObject.getVenue());
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        return realmObject;
    }

    /**
     * Copies a managed Location into a new plain Location that keeps its values after the Realm
     * closes, using cache to give one plain instance per managed object.
     */
    public static Location createDetachedCopy(Location realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Beyond maxDepth, or for null input, nothing is copied: with maxDepth 0, a call at depth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) return null;
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Location standaloneObject;
        if (cachedObject != null) {
            // Reached again at the same or a deeper level, the earlier copy is returned as is; for
            // example, an object cached at depth 1 and met at depth 2 is reused untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (Location) cachedObject.object;
            } else {
                // Reached at a shallower level than before, the same plain instance is reused but
                // refilled below, and its minDepth is lowered, e.g. from 2 to 1.
                standaloneObject = (Location) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new Location();
            // Registered before the fields are filled, with the depth at which it was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setPostalCode(realmObject.getPostalCode());
        standaloneObject.setAddress(realmObject.getAddress());
        standaloneObject.setVenue(realmObject.getVenue());
        standaloneObject.setLatitude(realmObject.getLatitude());
        standaloneObject.setLongitude(realmObject.getLongitude());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm prints a fixed marker instead of reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Example: city Lyon, latitude 45.76, longitude 4.84 and the other strings null give
        // Location =
        // [{city:Lyon},{postalCode:null},{address:null},{venue:null},{latitude:45.76},{longitude:4.84}].
        StringBuilder stringBuilder = new StringBuilder("Location = [");
        stringBuilder.append("{city:");
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postalCode:");
        stringBuilder.append(getPostalCode() != null ? getPostalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{venue:");
        stringBuilder.append(getVenue() != null ? getVenue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latitude:");
        stringBuilder.append(getLatitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longitude:");
        stringBuilder.append(getLongitude());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, not its field values, so it agrees with equals: the same
        // Realm path, table name and row index give the same hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its halves; index 5 stays 5, while index
        // 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain Location, or any other class, never equals a proxy, even with identical field
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        LocationRealmProxy aLocation = (LocationRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aLocation.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, but a null path and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aLocation.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table but a different row means a different object, whatever the
        // fields hold.
        if (row.getIndex() != aLocation.row.getIndex()) return false;

        return true;
    }

    /**
     * Same name that initTable and validateTable use for the Location table.
     */
    public static String getTableName() {
        return "class_Location";
    }

}
