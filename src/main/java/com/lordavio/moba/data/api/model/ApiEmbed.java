/*
 * Gson model of the embedded block of a content item, kept as a list of lists of categories.
 */
package com.lordavio.moba.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiEmbed {

    @Expose
    @SerializedName( "wp:term" )
    private List<List<ApiCategory>> terms = new ArrayList<>();

    /**
     * Returns only the first inner list. When terms is empty this get(0) throws
     * IndexOutOfBoundsException.
     */
    public List<ApiCategory> getCategories() {
        return terms.get( 0 );
    }

    public void setTerms( final List<List<ApiCategory>> terms ) {
        this.terms = terms;
    }
}
