/*
 * Realm entity for one media item, holding its id and file URL; the setters fill a detached
 * instance that is then stored through Database.
 */
package com.lordavio.moba.data.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity for a media item, keyed by id.
 */
public class DbMedia extends RealmObject {
    /**
     * The primary key lets Realm keep at most one media row for each id, so storing id 5 twice
     * still leaves a single row.
     */
    @PrimaryKey
    private long   id;
    private String url;

    public long getId() {
        return id;
    }

    public void setId( final long id ) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl( final String url ) {
        this.url = url;
    }
}
