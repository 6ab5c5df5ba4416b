/*
 * Receives one item, or an error message, from an asynchronous lookup.
 */
package com.lordavio.moba.common.repository;

public interface ItemCallback<T> {

    void onItemReceived(T item);

    void onItemError(String error);
}
