/*
 * Creates the API-to-domain mappers used by the data sources, returning each as the base Mapper
 * type so callers depend only on map and its list overload. Each call makes a new instance, and
 * since these mappers hold no fields, separate instances behave the same.
 */
package com.lordavio.moba.injector;

import com.lordavio.moba.data.api.model.ApiCategory;
import com.lordavio.moba.data.api.model.ApiContent;
import com.lordavio.moba.data.api.model.ApiMedia;
import com.lordavio.moba.data.mapper.CategoryApiMapper;
import com.lordavio.moba.data.mapper.ContentApiMapper;
import com.lordavio.moba.data.mapper.Mapper;
import com.lordavio.moba.data.mapper.MediaApiMapper;
import com.lordavio.moba.domain.model.Category;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.model.FeaturedMedia;

public class MapperProvider {

    public static Mapper<ApiContent, Content> provideContentApiModelMapper() {
        return new ContentApiMapper();
    }

    public static Mapper<ApiCategory, Category> provideCategoryApiModelMapper() {
        return new CategoryApiMapper();
    }

    public static Mapper<ApiMedia, FeaturedMedia> provideMediaApiModelMapper() {
        return new MediaApiMapper();
    }

}
