/*
 * Realm model of a stored content item. It holds text fields plus links to one category, one media
 * object and a list of apps. Database queries filter on the field names "category.id" and "type",
 * so renaming category, its id or type breaks those queries without a compile error.
 */
package com.lordavio.moba.data.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class DbContent extends RealmObject {
    /**
     * Primary key, so inserting an item whose id already exists updates the stored one.
     */
    @PrimaryKey
    private long id;
    private String title;
    private String shortDescription;
    private String source;
    private String sourceUrl;
    private String content;
    /**
     * Link to a DbCategory object. Queries reach its id through the path "category.id".
     */
    private DbCategory category; // Embebed Object
    private DbMedia media;
    /**
     * Database matches this field as a substring, so a query for "post" also matches a type
     * containing "post" as part of a longer value.
     */
    private String type;
    private RealmList<DbApp> apps; // Embebed Object

    public long getId() {
        return id;
    }

    public void setId( final long id ) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle( final String title ) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription( final String shortDescription ) {
        this.shortDescription = shortDescription;
    }

    public String getSource() {
        return source;
    }

    public void setSource( final String source ) {
        this.source = source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl( final String sourceUrl ) {
        this.sourceUrl = sourceUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent( final String content ) {
        this.content = content;
    }

    public DbCategory getCategory() {
        return category;
    }

    public void setCategory( final DbCategory category ) {
        this.category = category;
    }

    public DbMedia getMedia() {
        return media;
    }

    public void setMedia( final DbMedia media ) {
        this.media = media;
    }

    public String getType() {
        return type;
    }

    public void setType( final String type ) {
        this.type = type;
    }

    public RealmList<DbApp> getApps() {
        return apps;
    }

    /**
     * Builds a new RealmList and copies each element, replacing any previous apps. An empty list
     * gives an empty RealmList. A null list throws NullPointerException in the loop.
     */
    public void setApps( final List<DbApp> list ) {
        this.apps = new RealmList<>();
        for ( DbApp item : list ) {
            this.apps.add( item );
        }
    }
}
