/*
 * Maps the Employee model onto a Realm table named "class_Employee" with four columns, and reads
 * and writes those columns through a proxy bound to one table row. EmployeeColumnInfo resolves
 * each column's index once; validateTable returns it, and the constructor takes it so the
 * accessors can use cached indices. The static helpers create the table, check an existing schema,
 * import objects from a JSONObject or a JsonReader stream, copy outside objects into a Realm
 * (updating by primary key when asked), and build detached copies. Each proxy needs its realm and
 * row assigned after construction and before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quaravex.models.v1.Employee;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each overridden accessor first calls realm.checkIfValid() and then works on the row at a cached
 * column index. A proxy is usable only after the inherited realm and row fields are set, which the
 * JSON and copy helpers do right after construction.
 */
public class EmployeeRealmProxy extends Employee
    implements RealmObjectProxy {

    /**
     * Caches the column index of each of the four persisted fields, resolved by name against a
     * given table. The same name-to-index pairs are passed to setIndicesMap, so name lookups and
     * the typed fields agree.
     */
    static final class EmployeeColumnInfo extends ColumnInfo {

        public final long localEmployeeIdIndex;
        public final long organizerKeyIndex;
        public final long terminalNameIndex;
        public final long authTokenForAPIv2Index;

        EmployeeColumnInfo(String path, Table table) {
            // A capacity of 4 matches the four fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.localEmployeeIdIndex = getValidColumnIndex(path, table, "Employee", "localEmployeeId");
            indicesMap.put("localEmployeeId", this.localEmployeeIdIndex);
            this.organizerKeyIndex = getValidColumnIndex(path, table, "Employee", "organizerKey");
            indicesMap.put("organizerKey", this.organizerKeyIndex);
            this.terminalNameIndex = getValidColumnIndex(path, table, "Employee", "terminalName");
            indicesMap.put("terminalName", this.terminalNameIndex);
            this.authTokenForAPIv2Index = getValidColumnIndex(path, table, "Employee", "authTokenForAPIv2");
            indicesMap.put("authTokenForAPIv2", this.authTokenForAPIv2Index);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor casts its argument to this type, so a ColumnInfo of any other class fails
     * there with ClassCastException.
     */
    private final EmployeeColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("localEmployeeId");
        fieldNames.add("organizerKey");
        fieldNames.add("terminalName");
        fieldNames.add("authTokenForAPIv2");
        // Wrapped unmodifiable so getFieldNames can hand out the shared list without callers
        // changing it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column info; realm and row stay unset until the caller assigns them.
     */
    EmployeeRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (EmployeeColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getLocalEmployeeId() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps its low 32 bits. A value written through
        // setLocalEmployeeId, such as 42, is stored as 42L and read back as 42.
        return (int) row.getLong(columnInfo.localEmployeeIdIndex);
    }

    @Override
    public void setLocalEmployeeId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.localEmployeeIdIndex, value);
    }

    @Override
    public String getOrganizerKey() {
        realm.checkIfValid();
        return row.getString(columnInfo.organizerKeyIndex);
    }

    @Override
    public void setOrganizerKey(String value) {
        realm.checkIfValid();
        // Null goes through setNull because initTable creates this column as nullable, and
        // validateTable rejects a non-nullable one.
        if (value == null) {
            row.setNull(columnInfo.organizerKeyIndex);
            return;
        }
        row.setString(columnInfo.organizerKeyIndex, value);
    }

    @Override
    public String getTerminalName() {
        realm.checkIfValid();
        return row.getString(columnInfo.terminalNameIndex);
    }

    @Override
    public void setTerminalName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.terminalNameIndex);
            return;
        }
        row.setString(columnInfo.terminalNameIndex, value);
    }

    @Override
    public String getAuthTokenForAPIv2() {
        realm.checkIfValid();
        return row.getString(columnInfo.authTokenForAPIv2Index);
    }

    @Override
    public void setAuthTokenForAPIv2(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.authTokenForAPIv2Index);
            return;
        }
        row.setString(columnInfo.authTokenForAPIv2Index, value);
    }

    /**
     * Adds the four columns only when the table is absent. An existing table is returned as it is,
     * without checking its columns; validateTable does that check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Employee")) {
            Table table = transaction.getTable("class_Employee");
            table.addColumn(RealmFieldType.INTEGER, "localEmployeeId", false);
            table.addColumn(RealmFieldType.STRING, "organizerKey", true);
            table.addColumn(RealmFieldType.STRING, "terminalName", true);
            table.addColumn(RealmFieldType.STRING, "authTokenForAPIv2", true);
            // The search index is added before the column becomes the primary key, and
            // validateTable later requires both on localEmployeeId.
            table.addSearchIndex(table.getColumnIndex("localEmployeeId"));
            table.setPrimaryKey("localEmployeeId");
            return table;
        }
        return transaction.getTable("class_Employee");
    }

    /**
     * Checks in a fixed order: the table exists, it has exactly four columns, then for each field
     * its presence, type, nullability and, for localEmployeeId, its primary key and index. The
     * first mismatch throws RealmMigrationNeededException naming the file path. Otherwise it
     * returns the column info that the constructor expects.
     */
    public static EmployeeColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Employee")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Employee class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Employee");
        // A table with a column added or removed fails here before any name is checked. For
        // example, five columns reports "expected 4 but was 5".
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Since the count is exactly four, indices 0 to 3 cover every column, and the map holds
        // each column name with its stored type.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final EmployeeColumnInfo columnInfo = new EmployeeColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("localEmployeeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'localEmployeeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localEmployeeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'localEmployeeId' in existing Realm file.");
        }
        // The field is a primitive int, so the column must be non-nullable.
        if (table.isColumnNullable(columnInfo.localEmployeeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'localEmployeeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'localEmployeeId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares column indices, so a primary key set on any other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("localEmployeeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'localEmployeeId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("localEmployeeId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'localEmployeeId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("organizerKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'organizerKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("organizerKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'organizerKey' in existing Realm file.");
        }
        // The three string fields must be nullable, matching the true flag in initTable.
        if (!table.isColumnNullable(columnInfo.organizerKeyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'organizerKey' is required. Either set @Required to field 'organizerKey' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("authTokenForAPIv2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'authTokenForAPIv2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("authTokenForAPIv2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'authTokenForAPIv2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.authTokenForAPIv2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'authTokenForAPIv2' is required. Either set @Required to field 'authTokenForAPIv2' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_Employee";
    }

    /**
     * With update, looks up a row whose primary key equals the JSON id and binds a new proxy to it
     * if one is found. Otherwise it creates an object, passing the id when the key is present.
     * Then each present key is applied: absent keys leave values untouched, a null string clears
     * its column, and a null id throws. For example, {"localEmployeeId":7,"terminalName":null}
     * with a matching row keeps organizerKey and clears terminalName.
     */
    public static Employee createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Employee obj = null;
        if (update) {
            Table table = realm.getTable(Employee.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // A missing or null id leaves rowIndex at NO_MATCH, so no existing row is reused.
            if (!json.isNull("localEmployeeId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("localEmployeeId"));
            }
            if (rowIndex != TableOrView.NO_MATCH) {
                obj = new EmployeeRealmProxy(realm.schema.getColumnInfo(Employee.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row matched, and a new object is created.
        if (obj == null) {
            if (json.has("localEmployeeId")) {
                if (json.isNull("localEmployeeId")) {
                    obj = realm.createObject(Employee.class, null);
                } else {
                    obj = realm.createObject(Employee.class, json.getInt("localEmployeeId"));
                }
            } else {
                obj = realm.createObject(Employee.class);
            }
        }
        // On a matched row this writes back the same id the row was found by, so the key is
        // unchanged.
        if (json.has("localEmployeeId")) {
            if (json.isNull("localEmployeeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field localEmployeeId to null.");
            } else {
                obj.setLocalEmployeeId(json.getInt("localEmployeeId"));
            }
        }
        if (json.has("organizerKey")) {
            if (json.isNull("organizerKey")) {
                obj.setOrganizerKey(null);
            } else {
                obj.setOrganizerKey(json.getString("organizerKey"));
            }
        }
        if (json.has("terminalName")) {
            if (json.isNull("terminalName")) {
                obj.setTerminalName(null);
            } else {
                obj.setTerminalName(json.getString("terminalName"));
            }
        }
        if (json.has("authTokenForAPIv2")) {
            if (json.isNull("authTokenForAPIv2")) {
                obj.setAuthTokenForAPIv2(null);
            } else {
                obj.setAuthTokenForAPIv2(json.getString("authTokenForAPIv2"));
            }
        }
        return obj;
    }

    /**
     * Creates the object before reading any field, with no primary key argument, and then applies
     * fields in stream order. A later duplicate key overwrites an earlier one.
     */
    public static Employee createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Employee obj = realm.createObject(Employee.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("localEmployeeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field localEmployeeId to null.");
                } else {
                    obj.setLocalEmployeeId(reader.nextInt());
                }
            } else if (name.equals("organizerKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOrganizerKey(null);
                } else {
                    obj.setOrganizerKey(reader.nextString());
                }
            } else if (name.equals("terminalName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTerminalName(null);
                } else {
                    obj.setTerminalName(reader.nextString());
                }
            } else if (name.equals("authTokenForAPIv2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAuthTokenForAPIv2(null);
                } else {
                    obj.setAuthTokenForAPIv2(reader.nextString());
                }
            } else {
                // Unknown names are skipped, and skipValue consumes a nested object or array
                // whole.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm with the same file path.
     * Otherwise, with update, it looks for a row with the same primary key: a match is cached and
     * its string fields are overwritten, and no match falls back to copy.
     */
    public static Employee copyOrUpdate(Realm realm, Employee object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Employee realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Employee.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The int id is widened to long for the integer primary key search.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getLocalEmployeeId());
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                realmObject = new EmployeeRealmProxy(realm.schema.getColumnInfo(Employee.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the original-to-managed mapping so the caller's cache tracks the object
                // it was given.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static Employee copy(Realm realm, Employee newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with the id as its primary key, and the cache entry is added
        // before the fields are copied.
        Employee realmObject = realm.createObject(Employee.class, newObject.getLocalEmployeeId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setLocalEmployeeId(newObject.getLocalEmployeeId());
        realmObject.setOrganizerKey(newObject.getOrganizerKey());
        realmObject.setTerminalName(newObject.getTerminalName());
        realmObject.setAuthTokenForAPIv2(newObject.getAuthTokenForAPIv2());
        return realmObject;
    }

    /**
     * Builds a standalone Employee from a managed one, returning null for null input or beyond
     * maxDepth. The cache, keyed by the managed object, keeps the shallowest depth at which a copy
     * was made. A request at that depth or deeper reuses the copy as it is. For example, a copy
     * cached at depth 2 is returned directly for a request at 3. A request at depth 1 refills the
     * same instance and lowers minDepth to 1.
     */
    public static Employee createDetachedCopy(Employee realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        Employee standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Employee)cachedObject.object;
            } else {
                standaloneObject = (Employee)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Caches the new copy before filling it, so a repeated visit finds it.
            standaloneObject = new Employee();
            cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setLocalEmployeeId(realmObject.getLocalEmployeeId());
        standaloneObject.setOrganizerKey(realmObject.getOrganizerKey());
        standaloneObject.setTerminalName(realmObject.getTerminalName());
        standaloneObject.setAuthTokenForAPIv2(realmObject.getAuthTokenForAPIv2());
        return standaloneObject;
    }

    /**
     * Copies only the three string fields. The row was found by an equal id, so the primary key
     * does not need rewriting.
     */
    static Employee update(Realm realm, Employee realmObject, Employee newObject, Map<RealmObject,RealmObjectProxy> cache) {
        realmObject.setOrganizerKey(newObject.getOrganizerKey());
        realmObject.setTerminalName(newObject.getTerminalName());
        realmObject.setAuthTokenForAPIv2(newObject.getAuthTokenForAPIv2());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid gets a fixed text instead of reading columns.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Employee = [");
        stringBuilder.append("{localEmployeeId:");
        stringBuilder.append(getLocalEmployeeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organizerKey:");
        stringBuilder.append(getOrganizerKey() != null ? getOrganizerKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalName:");
        stringBuilder.append(getTerminalName() != null ? getTerminalName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authTokenForAPIv2:");
        stringBuilder.append(getAuthTokenForAPIv2() != null ? getAuthTokenForAPIv2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm file path, table name and row index, so two proxies of the same row in the
     * same file hash alike whatever their field values. The index's high and low 32 bits are
     * XORed; for example, rowIndex 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this class with the same Realm path, table name and row
     * index, which keeps it consistent with hashCode. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a standalone Employee never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        EmployeeRealmProxy aEmployee = (EmployeeRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aEmployee.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aEmployee.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aEmployee.row.getIndex()) return false;

        return true;
    }

}
