/*
 * Implements the generic DataSource contract for Content. It stores the Realm configuration it was
 * built with.
 */
package com.lordavio.moba.data.db;

import com.lordavio.moba.common.repository.DataSource;
import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.domain.model.Content;

import io.realm.RealmConfiguration;

/**
 * Every read method is void and takes a ListCallback or ItemCallback, so results are passed to the
 * callback instead of returned. Writes and removals come in single-item forms, and add and remove
 * also have forms that take an Iterable or a Filter.
 */
public class ContentRealmDataSource implements DataSource<Content> {

    /**
     * Given by the caller at construction and final, so one instance stays bound to one Realm
     * configuration.
     */
    private final RealmConfiguration realmConfiguration;

    public ContentRealmDataSource( RealmConfiguration realmConfiguration ) {
        this.realmConfiguration = realmConfiguration;
    }

    @Override
    public void add( Content item ) {

    }

    @Override
    public void add( Iterable<Content> item ) {

    }

    @Override
    public void update( Content item ) {

    }

    @Override
    public void remove( Content item ) {

    }

    @Override
    public void remove( Filter filter ) {

    }

    @Override
    public void getAll( ListCallback<Content> callback ) {

    }

    @Override
    public void getAll( ListCallback<Content> callback, Filter filter ) {

    }

    @Override
    public void get( ItemCallback<Content> callback, long itemId ) {

    }
}
