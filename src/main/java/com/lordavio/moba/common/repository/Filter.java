/*
 * Immutable paging constraints built through a nested builder: the builder collects amount and
 * page, and build copies them into a Filter whose getters expose them.
 */
package com.lordavio.moba.common.repository;

/**
 * This class represents the filter configuration constraints to get collections on the desired
 * amount and page.
 */
public class Filter {

    private final Integer amount;
    private final Integer page;

    private Filter(Builder builder) {
        amount = builder.amount;
        page = builder.page;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getPage() {
        return page;
    }

    public static class Builder {

        /**
         * Both stay null unless byAmount or byPage is called, so a Filter can carry either value,
         * both, or neither.
         */
        private Integer amount;
        private Integer page;

        public Builder byAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public Builder byPage(int page) {
            this.page = page;
            return this;
        }

        public Filter build() {
            return new Filter(this);
        }
    }

}
