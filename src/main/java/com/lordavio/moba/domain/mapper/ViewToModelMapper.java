/*
 * Converts between the main feed's ContentView and the domain Content in both directions, copying
 * only the fields that view displays.
 */
package com.lordavio.moba.domain.mapper;

import com.lordavio.moba.data.mapper.MapperTwoWay;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.ui.modules.main_feed.ContentView;

public class ViewToModelMapper extends MapperTwoWay<ContentView, Content> {

    public ViewToModelMapper() {
    }

    @Override
    public Content map(ContentView input) {

        // The description is not carried back. The rebuilt Content therefore has null
        // shortDescription, content, type, apps and category, and an idCategory of 0.
        Content.Builder output = new Content.Builder(input.getId())
                .setTitle(input.getTitle())
                .setIdMedia(input.getIdImage())
                .setSource(input.getSourceName())
                .setSourceUrl(input.getSourceImageUrl());

        return output.build();

    }

    @Override
    public ContentView reverseMap(Content input) {

        ContentView output = new ContentView();

        output.setId(input.getId());

        //For MainFeed Content View
        output.setTitle(input.getTitle());
        // Filled from shortDescription, which is null when ContentApiMapper found no summary in
        // the API record.
        output.setDescription(input.getShortDescription());
        output.setIdImage(input.getIdMedia());
        output.setSourceName(input.getSource());
        output.setSourceImageUrl(input.getSourceUrl());

        return output;

    }

}
