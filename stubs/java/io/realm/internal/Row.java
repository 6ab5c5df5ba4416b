/* Stand-in for Realm 0.88 (not served): only the committed generated proxy uses it. */
package io.realm.internal;

public class Row {

    public String getString(long columnIndex) {
        return null;
    }

    public void setString(long columnIndex, String value) {
    }

    public long getLong(long columnIndex) {
        return 0;
    }

    public void setLong(long columnIndex, long value) {
    }

    public Table getTable() {
        return null;
    }

    public long getIndex() {
        return 0;
    }
}
