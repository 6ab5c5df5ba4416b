package com.lordavio.moba.data.api.model;

/**
 * Gson model of a media item; guid.rendered holds the file's URL.
 */
public class ApiMedia {

    private long        id;
    private ApiRendered guid;

    public long getId() {
        return id;
    }

    public ApiRendered getGuid() {
        return guid;
    }
}
