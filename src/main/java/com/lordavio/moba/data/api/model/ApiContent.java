/*
 * Gson model of one content item read from a JSON API. Each plain field takes the JSON key of the
 * same name. The keys title, content and excerpt hold nested ApiRendered objects, "acf" fills
 * ApiCustomFields and "_embedded" fills ApiEmbed. The getters and setters only store and return
 * values, with no conversion or checks.
 */
package com.lordavio.moba.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiContent {

    private long            id;
    private String          date;
    private String          date_gmt;
    private String          type;
    private ApiRendered     title;
    private ApiRendered     content;
    private ApiRendered     excerpt;
    /**
     * The JSON key "_embedded" is bound by annotation. Its accessors are get_embed and set_embed,
     * so searches for the field name will not find them.
     */
    @Expose
    @SerializedName("_embedded")
    private ApiEmbed       _embedded;
    private ApiCustomFields acf;
    /**
     * Holds the featured media id as an int, while the item's own id is a long.
     */
    private int             featured_media;
    /**
     * Bound to the JSON key "categories" by its field name. Code reaches it through
     * getIdCategories and setIdCategories, so renaming this field changes the key it reads.
     */
    private List<Integer>   categories;
    /**
     * Gson fills this only from a JSON key spelled exactly "idTags". A payload without that key
     * leaves it null.
     */
    private List<Integer>   idTags;
    private String          summarize;

    public long getId() {
        return id;
    }

    public void setId( final long id ) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate( final String date ) {
        this.date = date;
    }

    public String getDate_gmt() {
        return date_gmt;
    }

    public void setDate_gmt( final String date_gmt ) {
        this.date_gmt = date_gmt;
    }

    public String getType() {
        return type;
    }

    public void setType( final String type ) {
        this.type = type;
    }

    public ApiRendered getTitle() {
        return title;
    }

    public void setTitle( final ApiRendered title ) {
        this.title = title;
    }

    public ApiRendered getContent() {
        return content;
    }

    public void setContent( final ApiRendered content ) {
        this.content = content;
    }

    public ApiRendered getExcerpt() {
        return excerpt;
    }

    public void setExcerpt( final ApiRendered excerpt ) {
        this.excerpt = excerpt;
    }

    public ApiCustomFields getAcf() {
        return acf;
    }

    public void setAcf( final ApiCustomFields acf ) {
        this.acf = acf;
    }

    public int getFeatured_media() {
        return featured_media;
    }

    public void setFeatured_media( final int featured_media ) {
        this.featured_media = featured_media;
    }

    public List<Integer> getIdCategories() {
        return categories;
    }

    public void setIdCategories( final List<Integer> idCategories ) {
        this.categories = idCategories;
    }

    public List<Integer> getIdTags() {
        return idTags;
    }

    public void setIdTags( final List<Integer> idTags ) {
        this.idTags = idTags;
    }

    public String getSummarize() {
        return this.summarize;
    }

    public void setSummarize( final String summarize ) {
        this.summarize = summarize;
    }

    public ApiEmbed get_embed() {
        return _embedded;
    }

    public void set_embed( ApiEmbed embed ) {
        this._embedded = embed;
    }
}
