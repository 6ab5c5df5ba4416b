/*
 * Stand-in for Realm 0.88 (not served): base of the stored entities. realm and row are what the
 * committed generated proxy reads; the in-memory store keeps the objects themselves.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    public boolean isValid() {
        return row != null;
    }
}
