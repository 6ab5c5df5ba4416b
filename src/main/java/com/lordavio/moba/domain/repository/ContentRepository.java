/*
 * Repository for Content that adds filtered listing. getFiltered passes the callback and filter
 * straight to the data source's getAll, and results arrive through the callback rather than as a
 * return value.
 */
package com.lordavio.moba.domain.repository;

import com.lordavio.moba.common.repository.DataSource;
import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.common.repository.Repository;
import com.lordavio.moba.domain.model.Content;

public class ContentRepository extends Repository<Content> {

    public ContentRepository(DataSource<Content> dataSource) {
        super(dataSource);
    }

    public void getFiltered (ListCallback<Content> callback, Filter filter) {
        dataSource.getAll(callback, filter);
    }

}
