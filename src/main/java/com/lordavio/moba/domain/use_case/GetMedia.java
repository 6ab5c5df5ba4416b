/*
 * Use case that fetches one FeaturedMedia by id: execute hands the callback and id to the
 * repository's get, and the result arrives through the callback.
 */
package com.lordavio.moba.domain.use_case;

import com.lordavio.moba.common.repository.ItemCallback;
import com.lordavio.moba.common.repository.Repository;
import com.lordavio.moba.domain.model.FeaturedMedia;

public class GetMedia {

    private final Repository<FeaturedMedia> repository;

    public GetMedia(Repository<FeaturedMedia> repository) {
        this.repository = repository;
    }

    public void execute (ItemCallback callback, long id) {
        repository.get(callback, id);
    }

}
