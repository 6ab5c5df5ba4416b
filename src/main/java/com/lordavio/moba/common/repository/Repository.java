/*
 * Forwards whole-collection and single-item reads to the DataSource it wraps; results arrive
 * through the given callbacks, not as return values.
 */
package com.lordavio.moba.common.repository;

public class Repository<T> {

    protected final DataSource<T> dataSource;

    public Repository(DataSource<T> dataSource) {
        this.dataSource = dataSource;
    }

    public void getAll(ListCallback<T> callback) {
        dataSource.getAll(callback);
    }

    public void get(ItemCallback<T> callback, long id) {
        dataSource.get(callback, id);
    }

}
