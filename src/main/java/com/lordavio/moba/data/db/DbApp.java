/*
 * Realm model of an app entry with a name, package name and icon URL. It is keyed by id.
 */
package com.lordavio.moba.data.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DbApp extends RealmObject {
    /**
     * As the primary key, id makes copyToRealmOrUpdate replace a stored app with the same id
     * instead of adding a duplicate.
     */
    @PrimaryKey
    private long   id;
    private String name;
    private String packageName;
    private String urlIcon;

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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName( final String packageName ) {
        this.packageName = packageName;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setUrlIcon( final String urlIcon ) {
        this.urlIcon = urlIcon;
    }
}
