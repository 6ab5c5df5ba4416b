/*
 * Realm entity for one category, holding its id and name; the setters fill a detached instance
 * that DatabaseTest then stores through Database.
 */
package com.lordavio.moba.data.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity for a category, keyed by id.
 */
public class DbCategory extends RealmObject {
    /**
     * The primary key lets Realm keep at most one stored category for each id.
     */
    @PrimaryKey
    private long   id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId( final long id ) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName( final String name ) {
        this.name = name;
    }
}
