/* Stand-in for Realm 0.88 (not served): only the committed generated proxy uses it. */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method returns a fixed value or does nothing here, whereas Realm's Table reads and changes
 * a stored native table.
 */
public class Table {

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        return 0;
    }

    public void addSearchIndex(long columnIndex) {
    }

    public boolean hasSearchIndex(long columnIndex) {
        return false;
    }

    public void setPrimaryKey(String columnName) {
    }

    public long getPrimaryKey() {
        return 0;
    }

    public long getColumnCount() {
        return 0;
    }

    public long getColumnIndex(String columnName) {
        return 0;
    }

    public String getColumnName(long columnIndex) {
        return null;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return null;
    }

    public boolean isColumnNullable(long columnIndex) {
        return false;
    }

    public long findFirstString(long columnIndex, String value) {
        return -1;
    }

    public Row getUncheckedRow(long index) {
        return null;
    }

    public String getName() {
        return null;
    }
}
