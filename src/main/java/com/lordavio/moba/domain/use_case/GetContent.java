/*
 * Use case that fetches one Content by id: execute passes the typed callback and id to
 * ContentRepository.get, and the item arrives through that callback.
 */
package com.lordavio.moba.domain.use_case;

import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.repository.ContentRepository;

public class GetContent {

    private final ContentRepository repository;

    public GetContent(ContentRepository repository) {
        this.repository = repository;
    }

    public void execute (ItemCallback<Content> callback, long id) {
        repository.get(callback, id);
    }

}
