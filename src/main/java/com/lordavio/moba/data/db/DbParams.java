/*
 * Realm model that stores one long timestamp per parameter name.
 */
package com.lordavio.moba.data.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DbParams extends RealmObject {
    /**
     * paramName is the primary key, so each name has at most one stored row.
     */
    @PrimaryKey
    private String paramName;
    private long   lastUpdate;

    public String getParamName() {
        return paramName;
    }

    /**
     * Sets the key and the value together. This is the only way to set paramName.
     */
    public void setLastUpdate( String paramName, long lastUpdate ) {
        this.paramName = paramName;
        this.lastUpdate = lastUpdate;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }
}
