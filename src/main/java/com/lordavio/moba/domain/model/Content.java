/*
 * Holds one piece of feed content in final fields, assembled by its nested Builder. The builder
 * requires only the id; every other field keeps its Java default (null for references, 0 for the
 * long ids) until its setter is called. Content keeps both raw ids (idCategory, idMedia) and slots
 * for the resolved Category and FeaturedMedia objects.
 */
package com.lordavio.moba.domain.model;

import java.util.List;

public class Content {

    private final long id;
    private final String title;
    private final String shortDescription;
    private final String source;
    private final String sourceUrl;
    private final String content;
    /**
     * Id of the category, taken from the first one in the API record; category is the slot for the
     * resolved object and can be null while this id is set.
     */
    private final long idCategory;
    private final Category category;
    /**
     * Pairs with media the same way idCategory pairs with category.
     */
    private final long idMedia;
    private final FeaturedMedia media;
    private final String type;
    /**
     * Holds the same list reference the builder was given, so changes made to that list after
     * build show through getApps.
     */
    private final List<RelatedApp> apps;

    /**
     * Private, so instances are created only through Builder.build.
     */
    private Content(Builder builder) {

        this.id = builder.id;
        this.title = builder.title;
        this.shortDescription = builder.shortDescription;
        this.source = builder.source;
        this.sourceUrl = builder.sourceUrl;
        this.content = builder.content;
        this.idCategory = builder.idCategory;
        this.category = builder.category;
        this.idMedia = builder.idMedia;
        this.media = builder.media;
        this.type = builder.type;
        this.apps = builder.apps;

    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getContent() {
        return content;
    }

    public long getIdCategory() {
        return idCategory;
    }

    public Category getCategory() {
        return category;
    }

    public long getIdMedia() {
        return idMedia;
    }

    public FeaturedMedia getMedia() {
        return media;
    }

    public String getType() {
        return type;
    }

    public List<RelatedApp> getApps() {
        return apps;
    }

    public static class Builder {

        /**
         * The id is the only value fixed at construction; it is final and has no setter.
         */
        private final long id;

        private String title;
        private String shortDescription;
        private String source;
        private String sourceUrl;
        private String content;
        private long idCategory;
        private Category category;
        private long idMedia;
        private FeaturedMedia media;
        private String type;
        private List<RelatedApp> apps;

        public Builder(long id) {
            this.id = id;
        }

        /**
         * Each setter returns this so calls can be chained, as ViewToModelMapper does; calling a
         * setter twice keeps the last value.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setIdCategory(long idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setCategory(Category category) {
            this.category = category;
            return this;
        }

        public Builder setIdMedia(long idMedia) {
            this.idMedia = idMedia;
            return this;
        }

        public Builder setMedia(FeaturedMedia media) {
            this.media = media;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setApps(List<RelatedApp> apps) {
            this.apps = apps;
            return this;
        }

        /**
         * Creates a new Content from the builder's current state. The builder stays usable, and
         * later setter calls do not change Content objects already built.
         */
        public Content build() {
            return new Content(this);
        }

    }

}
