// Stands in for Realm's RealmFieldType: the type of a table column.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, DATE, OBJECT, LIST
}
