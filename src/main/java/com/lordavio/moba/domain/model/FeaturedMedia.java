/*
 * Immutable domain media item: the constructor pairs an id with a file URL, and callers read the
 * URL.
 */
package com.lordavio.moba.domain.model;

public class FeaturedMedia {

    private final long id;
    private final String url;

    public FeaturedMedia(long id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
