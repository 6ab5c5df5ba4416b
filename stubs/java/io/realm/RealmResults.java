/* Stand-in for Realm 0.88 (not served): a query's matches; clear() deletes them from the store. */
package io.realm;

import java.util.ArrayList;
import java.util.Map;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Map<Object, RealmObject> table;

    RealmResults(Map<Object, RealmObject> table) {
        this.table = table;
    }

    @Override
    public void clear() {
        table.values().removeAll(this);
        super.clear();
    }
}
