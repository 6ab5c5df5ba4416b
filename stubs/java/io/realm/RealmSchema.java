/* Stand-in for Realm 0.88 (not served): only the generated proxy calls it, never at run time. */
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {

    public ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        return null;
    }
}
