package com.lordavio.moba.data.api.model;

/**
 * Gson model of a category as the WordPress API returns it, also the element of "wp:term".
 */
public class ApiCategory {

    private long   id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
