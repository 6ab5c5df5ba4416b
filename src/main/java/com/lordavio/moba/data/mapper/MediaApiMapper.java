/*
 * Converts an API media record into a FeaturedMedia holding its id and the rendered guid string;
 * lists go through the inherited Mapper overload.
 */
package com.lordavio.moba.data.mapper;

import com.lordavio.moba.data.api.model.ApiMedia;
import com.lordavio.moba.domain.model.FeaturedMedia;

public class MediaApiMapper extends Mapper<ApiMedia, FeaturedMedia> {

    public MediaApiMapper() {
    }

    @Override
    public FeaturedMedia map(ApiMedia item) {
        return new FeaturedMedia(item.getId(), item.getGuid().getRendered());
    }

}
