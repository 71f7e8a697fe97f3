// Stands in for Realm's internal Table: named, typed columns and rows of cells, held in memory.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Table implements TableOrView {
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final List<Boolean> nullable = new ArrayList<>();
    private final Map<Long, Table> linkTargets = new HashMap<>();
    private final Set<Long> searchIndices = new HashSet<>();
    private final List<List<Object>> rows = new ArrayList<>();
    private long primaryKey = NO_MATCH;

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Realm's Table rejects column names longer than 63 characters with an
     * IllegalArgumentException. This stub adds a column whatever the length of its name.
     */
    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        names.add(name);
        types.add(type);
        nullable.add(isNullable);
        for (List<Object> row : rows) {
            row.add(null);
        }
        return names.size() - 1;
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        long column = addColumn(type, name, true);
        linkTargets.put(column, target);
        return column;
    }

    public Table getLinkTarget(long column) {
        return linkTargets.get(column);
    }

    public boolean hasSameSchema(Table other) {
        return names.equals(other.names) && types.equals(other.types);
    }

    public void addSearchIndex(long column) {
        searchIndices.add(column);
    }

    public boolean hasSearchIndex(long column) {
        return searchIndices.contains(column);
    }

    public void setPrimaryKey(String column) {
        primaryKey = getColumnIndex(column);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long getColumnCount() {
        return names.size();
    }

    public long getColumnIndex(String name) {
        return names.indexOf(name);
    }

    public String getColumnName(long column) {
        return names.get((int) column);
    }

    public RealmFieldType getColumnType(long column) {
        return types.get((int) column);
    }

    public boolean isColumnNullable(long column) {
        return nullable.get((int) column);
    }

    public long addEmptyRow() {
        rows.add(new ArrayList<>(Collections.nCopies(names.size(), null)));
        return rows.size() - 1;
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }

    public long findFirstLong(long column, long value) {
        return findFirst(column, value);
    }

    public long findFirstString(long column, String value) {
        return findFirst(column, value);
    }

    private long findFirst(long column, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (value.equals(get(i, column))) {
                return i;
            }
        }
        return NO_MATCH;
    }

    Object get(long row, long column) {
        return rows.get((int) row).get((int) column);
    }

    void set(long row, long column, Object value) {
        rows.get((int) row).set((int) column, value);
    }
}
