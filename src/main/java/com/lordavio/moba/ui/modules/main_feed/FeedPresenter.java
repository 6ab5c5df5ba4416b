/*
 * Loads feed content page by page through GetContentFiltered and drives FeedContract.View.
 * onCreate loads page 1 and replaces the whole list. A downward scroll that reaches the end calls
 * lastItemReached, which requests the next page and appends it. isLoading, currentPage and
 * hasMorePages carry the paging state between these calls, and taps are passed to the view
 * unchanged.
 */
package com.lordavio.moba.ui.modules.main_feed;

import android.support.v7.widget.LinearLayoutManager;

import com.lordavio.moba.common.repository.Filter;
import com.lordavio.moba.common.repository.ListCallback;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.use_case.GetContentFiltered;

import java.util.List;

public class FeedPresenter implements FeedContract.UserActionsListener {

  private final FeedContract.View view;
  private final GetContentFiltered getContentFiltered;
  /**
   * True while a next-page request is pending, so further scrolling does not start another one; it
   * goes back to false after a non-empty page is added or the request fails.
   */
  private boolean isLoading = false;
  private int currentPage = 1;
  /**
   * Turns false the first time a next page comes back null or empty, after which lastItemReached
   * makes no more requests.
   */
  private boolean hasMorePages = true;

  public FeedPresenter(FeedContract.View view, GetContentFiltered getContentFiltered) {
    this.view = view;
    this.getContentFiltered = getContentFiltered;
  }

  @Override
  public void onCreate() {
    view.showLoading();
    currentPage = 1;
    getContentFiltered.execute(new ListCallback<Content>() {
      @Override
      public void onListReceived(List<Content> items) {
        // An empty first page leaves the empty placeholder visible, but refreshContent still runs
        // so the list is rebuilt.
        if (!items.isEmpty()) {
          view.hideEmptyPlaceholder();
        }
        view.refreshContent(items);
        view.hideLoading();
      }

      @Override
      public void onListError(String message) {
        view.showErrorMessage(message);
        view.hideLoading();
      }
    }, new Filter.Builder().byPage(currentPage).build());
  }

  @Override
  public void tapShowSummary(long idContent, String title, String summary) {
    view.showSummary(idContent, title, summary);
  }

  @Override
  public void tapContent(long idContent) {
    view.goToContent(idContent);
  }

  @Override
  public void scrollRecyclerView(LinearLayoutManager gridLayoutManager, int dx, int dy) {
    // Only downward scrolls can trigger paging. For example, 5 visible children starting at
    // position 15 with 20 items gives 5 + 15 >= 20, so the next page is requested.
    if (dy > 0) {
      final int visibleItemCount = gridLayoutManager.getChildCount();
      final int totalItemCount = gridLayoutManager.getItemCount();
      final int pastVisiblesItems = gridLayoutManager.findFirstVisibleItemPosition();

      if (!isLoading && (visibleItemCount + pastVisiblesItems >= totalItemCount)) {
        lastItemReached();
      }
    }
  }

  @Override
  public void tapOnChangeCardType(boolean isSmall) {
    if (isSmall) {
      view.displayAsSmallCards();
    } else {
      view.displayAsBigCards();
    }
  }

  private void lastItemReached() {
    if (hasMorePages) {
      view.showLoading();
      isLoading = true;
      getContentFiltered.execute(new ListCallback<Content>() {
        @Override
        public void onListReceived(List<Content> items) {
          if (items == null || items.isEmpty()) {
            hasMorePages = false;
          } else {
            view.addContent(items);
            isLoading = false;
          }
          view.hideLoading();
        }

        @Override
        public void onListError(String message) {
          view.showErrorMessage(message);
          view.hideLoading();
          // The failed page is requested again on the next scroll to the end.
          currentPage--;
          isLoading = false;
        }
      }, new Filter.Builder().byPage(++currentPage).build());
    }
  }
}
