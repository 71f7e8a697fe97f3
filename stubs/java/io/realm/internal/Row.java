// Stands in for Realm's internal Row: reads and writes the cells of one table row.
package io.realm.internal;

import java.util.Date;

public class Row {
    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long column) {
        return table.get(index, column) == null;
    }

    /**
     * Realm's native setter refuses null for a column created as not nullable and throws
     * IllegalArgumentException. This stub stores null in any column and never checks
     * isColumnNullable.
     */
    public void setNull(long column) {
        table.set(index, column, null);
    }

    public long getLong(long column) {
        Object value = table.get(index, column);
        return value == null ? 0 : (Long) value;
    }

    public void setLong(long column, long value) {
        table.set(index, column, value);
    }

    public String getString(long column) {
        return (String) table.get(index, column);
    }

    public void setString(long column, String value) {
        table.set(index, column, value);
    }

    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(table.get(index, column));
    }

    public void setBoolean(long column, boolean value) {
        table.set(index, column, value);
    }

    public float getFloat(long column) {
        Object value = table.get(index, column);
        return value == null ? 0 : (Float) value;
    }

    public void setFloat(long column, float value) {
        table.set(index, column, value);
    }

    public Date getDate(long column) {
        Object millis = table.get(index, column);
        return millis == null ? null : new Date((Long) millis);
    }

    public void setDate(long column, Date value) {
        table.set(index, column, value == null ? null : value.getTime());
    }

    public boolean isNullLink(long column) {
        return isNull(column);
    }

    public void nullifyLink(long column) {
        setNull(column);
    }

    public long getLink(long column) {
        return (Long) table.get(index, column);
    }

    public void setLink(long column, long targetRow) {
        table.set(index, column, targetRow);
    }

    public LinkView getLinkList(long column) {
        LinkView links = (LinkView) table.get(index, column);
        if (links == null) {
            links = new LinkView();
            table.set(index, column, links);
        }
        return links;
    }
}
