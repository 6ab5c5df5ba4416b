/* Stand-in for Realm 0.88 (not served): only the committed generated proxy uses it. */
package io.realm.internal;

public class ImplicitTransaction {

    public boolean hasTable(String name) {
        return false;
    }

    public Table getTable(String name) {
        return null;
    }

    public String getPath() {
        return null;
    }
}
