/*
 * Converts an API category record into a domain Category by copying its id and name; whole lists
 * go through the inherited Mapper overload.
 */
package com.lordavio.moba.data.mapper;

import com.lordavio.moba.data.api.model.ApiCategory;
import com.lordavio.moba.domain.model.Category;

public class CategoryApiMapper extends Mapper<ApiCategory, Category> {

    public CategoryApiMapper() {
    }

    @Override
    public Category map(ApiCategory item) {
        return new Category(item.getId(), item.getName());
    }

}
