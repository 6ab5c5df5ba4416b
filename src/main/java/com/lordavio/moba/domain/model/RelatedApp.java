/*
 * Immutable app entry with a name, package name and icon URL, made only through its Builder. Each
 * Builder setter stores one value and returns the same builder, so calls chain. build then copies
 * the three values into a new RelatedApp, and later changes to the builder do not reach it.
 */
package com.lordavio.moba.domain.model;

/**
 * An app related to an article, built from one entry of its acf.related list.
 */
public class RelatedApp {

    private final String name;
    private final String packageName;
    private final String urlIcon;

    /**
     * The constructor is private, so Builder is the only way in; any value never set on the
     * builder stays null here.
     */
    private RelatedApp(Builder builder) {
        this.name = builder.name;
        this.packageName = builder.packageName;
        this.urlIcon = builder.urlIcon;
    }

    public static class Builder {

        private String name;
        private String packageName;
        private String urlIcon;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder urlIcon(String urlIcon) {
            this.urlIcon = urlIcon;
            return this;
        }

        public RelatedApp build() {
            return new RelatedApp(this);
        }
    }
}
