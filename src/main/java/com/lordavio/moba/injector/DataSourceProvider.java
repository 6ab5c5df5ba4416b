/*
 * Builds the API-backed data sources for content, categories and featured media, each wired to its
 * matching mapper from MapperProvider. Every call creates a fresh data source and a fresh mapper,
 * and nothing is cached. RepositoryProvider calls these methods to build its repositories.
 */
package com.lordavio.moba.injector;

import com.lordavio.moba.common.repository.DataSource;
import com.lordavio.moba.data.api.CategoryApiDataSource;
import com.lordavio.moba.data.api.ContentApiDataSource;
import com.lordavio.moba.data.api.FeaturedMediaApiDataSource;
import com.lordavio.moba.domain.model.Category;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.model.FeaturedMedia;

public class DataSourceProvider {

    public static DataSource<Content> provideContentDataSource() {
        return new ContentApiDataSource(MapperProvider.provideContentApiModelMapper());
    }

    public static DataSource<Category> provideCategoryDataSource() {
        return new CategoryApiDataSource(MapperProvider.provideCategoryApiModelMapper());
    }

    public static DataSource<FeaturedMedia> provideMediaDataSource() {
        return new FeaturedMediaApiDataSource(MapperProvider.provideMediaApiModelMapper());
    }

}
