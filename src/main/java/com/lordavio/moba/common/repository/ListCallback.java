/*
 * Receives a list, or an error message, from an asynchronous collection query.
 */
package com.lordavio.moba.common.repository;

import java.util.List;

public interface ListCallback<T> {

    void onListReceived(List<T> items);

    void onListError(String error);
}
