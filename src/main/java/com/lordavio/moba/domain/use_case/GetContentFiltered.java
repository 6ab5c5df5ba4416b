/*
 * Use case that lists Content matching a filter: execute forwards the callback and filter to
 * ContentRepository.getFiltered, which queries the data source's getAll and answers through the
 * callback.
 */
package com.lordavio.moba.domain.use_case;

import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.repository.ContentRepository;

public class GetContentFiltered {

    private final ContentRepository repository;

    public GetContentFiltered(ContentRepository repository) {
        this.repository = repository;
    }

    public void execute (ListCallback<Content> callback, Filter filter) {
        repository.getFiltered(callback, filter);
    }

}
