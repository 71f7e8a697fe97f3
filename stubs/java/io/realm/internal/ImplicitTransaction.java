// Stands in for Realm's internal ImplicitTransaction: the tables of one store, by name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class ImplicitTransaction {
    private final String path;
    private final Map<String, Table> tables = new HashMap<>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Creates the table when it is absent. */
    public Table getTable(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }
}
