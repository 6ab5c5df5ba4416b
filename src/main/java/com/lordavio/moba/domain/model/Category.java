/*
 * Immutable domain category: the constructor sets its id and name once, and they are only read
 * afterwards.
 */
package com.lordavio.moba.domain.model;

public class Category {

    private final long id;
    private final String name;

    public Category(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
