/*
 * Defines the two sides of the feed screen. View holds the display calls that FeedActivity
 * implements. UserActionsListener holds the user events that FeedPresenter handles, answering each
 * by calling back into View.
 */
package com.lordavio.moba.ui.modules.main_feed;

import android.support.v7.widget.LinearLayoutManager;

import com.lordavio.moba.domain.model.Content;

import java.util.List;

public interface FeedContract {

  interface View {
    void showLoading();

    void hideLoading();

    void hideEmptyPlaceholder();

    void refreshContent(List<Content> content);

    void addContent(List<Content> content);

    void showSummary(long idContent, String title, String text);

    void showErrorMessage(String error);

    void goToContent(long idContent);

    void displayAsBigCards();

    void displayAsSmallCards();
  }

  interface UserActionsListener {
    void onCreate();

    void tapShowSummary(long idContent, String title, String summary);

    void tapContent(long idContent);

    /**
     * Takes a LinearLayoutManager, so the activity can pass its GridLayoutManager, which is a
     * subclass.
     */
    void scrollRecyclerView(LinearLayoutManager gridLayoutManager, int dx, int dy);

    void tapOnChangeCardType(boolean isSmall);
  }
}
