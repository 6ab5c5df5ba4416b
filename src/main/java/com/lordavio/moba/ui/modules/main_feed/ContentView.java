/*
 * The values one feed card shows, as ViewToModelMapper fills them from a Content.
 */
package com.lordavio.moba.ui.modules.main_feed;

/**
 * Mutable holder built without arguments and filled one setter at a time, so any value never set
 * stays 0 or null.
 */
public class ContentView {

  private long id;
  private String title;
  private String description;
  /**
   * A media id rather than an image address, unlike sourceImageUrl, which already holds a URL for
   * the source's logo.
   */
  private long idImage;
  private String sourceName;
  private String sourceImageUrl;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public long getIdImage() {
    return idImage;
  }

  public void setIdImage(long idImage) {
    this.idImage = idImage;
  }

  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public String getSourceImageUrl() {
    return sourceImageUrl;
  }

  public void setSourceImageUrl(String sourceImageUrl) {
    this.sourceImageUrl = sourceImageUrl;
  }
}
