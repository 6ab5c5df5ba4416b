/*
 * Top of the wiring chain: each method creates a repository over a fresh data source from
 * DataSourceProvider, which in turn gets a fresh mapper from MapperProvider. Content gets
 * ContentRepository so that filtered listing is available, while categories and media use the
 * plain Repository.
 */
package com.lordavio.moba.injector;

import com.lordavio.moba.common.repository.Repository;
import com.lordavio.moba.domain.model.Category;
import com.lordavio.moba.domain.model.FeaturedMedia;
import com.lordavio.moba.domain.repository.ContentRepository;

public class RepositoryProvider {

    public static ContentRepository provideGetContentRepository(){
        return new ContentRepository(DataSourceProvider.provideContentDataSource());
    }

    public static Repository<Category> provideGetCategoryRepository(){
        return new Repository<>(DataSourceProvider.provideCategoryDataSource());
    }

    public static Repository<FeaturedMedia> provideMediaRepository(){
        return new Repository<>(DataSourceProvider.provideMediaDataSource());
    }

}
