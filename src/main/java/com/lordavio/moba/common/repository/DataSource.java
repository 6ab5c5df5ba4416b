package com.lordavio.moba.common.repository;

/**
 * Results arrive through callbacks, so an implementation may answer later on another thread. Write
 * methods return nothing and give no feedback on success or failure.
 */
public interface DataSource<T> {

    /**
     * Get full collection.
     *
     * @param callback Will be called once information is retrieved
     */
    void getAll(ListCallback<T> callback);

    /**
     * Get collection matching {@code filter}.
     *
     * @param callback Will be called once {@code filter} is applied
     * @param filter Filter to be applied.
     */
    void getAll(ListCallback<T> callback, Filter filter);

    /**
     * Get item with {@code id}.
     *  @param callback Once item is found method {@link ItemCallback#onItemReceived(Object)} is called
     * @param id Item id
     * */
    void get(ItemCallback<T> callback, long id);

    /**
     * Add item to the collection.
     *
     * @param item Item to insert.
     */
    void add(T item);

    /**
     * Add multiple items to the collection.
     *
     * @param items Multiple items to be inserted.
     */
    void add(Iterable<T> items);

    /**
     * Update item in the collection.
     *
     * @param item Item to be update on collection
     */
    void update(T item);

    /**
     * Remove item from the collection.
     *
     * @param item Item to be remove on collection
     */
    void remove(T item);

    /**
     * Remove items from the collection. Only the ones matching constraints defined on {@code filter}
     *
     * @param filter Constraints to determine which items has to removed
     */
    void remove(Filter filter);
}
