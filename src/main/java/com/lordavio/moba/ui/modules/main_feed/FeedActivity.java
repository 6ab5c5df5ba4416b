/*
 * Hosts the main content feed: a swipe-to-refresh list of articles that loads more pages as the
 * user scrolls down and can show each item as a big or a small card. It acts as the View for
 * FeedPresenter. Refreshes, taps, scrolls and the card-size menu toggle go to the presenter, which
 * calls back here to fill the list, show a summary sheet, open an article or switch card size. An
 * InteractionCounter is bumped on taps and scrolls, and its value is attached to several analytics
 * events. The card size comes from an A/B test option and, when the user may choose, from a stored
 * preference.
 */
package com.lordavio.moba.ui.modules.main_feed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.lordavio.moba.R;
import com.lordavio.moba.domain.mapper.ViewToModelMapper;
import com.lordavio.moba.domain.model.Content;
import com.lordavio.moba.domain.use_case.GetContentFiltered;
import com.lordavio.moba.injector.RepositoryProvider;
import com.lordavio.moba.ui.modules.BaseActivity;
import com.lordavio.moba.ui.modules.InteractionCounter;
import com.lordavio.moba.ui.modules.detail_content.DetailContentActivity;

import java.util.HashMap;
import java.util.List;

public class FeedActivity extends BaseActivity implements FeedContract.View {

  public static void open(Context context) {
    Intent feedActivity = new Intent(context, FeedActivity.class);
    context.startActivity(feedActivity);
  }

  private static final String SUMMARY = "summary";

  private static final String TRACK_SCREEN_NAME = "screen_feed_view";
  private static final String TRACK_FEED_ARTICLE_OPEN = "feed_article_open";
  private static final String TRACK_SHOW_SUMMARY = "feed_summary_show";
  private static final String TRACK_SELECT_BIG_FEED = "feed_big_selected";
  private static final String TRACK_SELECT_TINY_FEED = "feed_small_selected";
  private static final String TRACK_CLOSE_SCREEN = "feed_close";

  private static final String ABTEST_FEED = "mainFeedStyle";
  private static final String BIG_CARDS = "bigFeedNoOption";
  private static final String USER_OPTION_CARDS = "feedWithOption";
  private static final String MINICARDS = "minicards";
  /**
   * With a single column every card spans the full width of the list.
   */
  private static final int NUM_COLUMNS = 1;

  private RecyclerView recyclerView;
  private SwipeRefreshLayout swipeRefreshLayout;
  private ViewToModelMapper viewToModelMapper;
  private GridLayoutManager gridLayoutManager;
  private BottomSummarySheet bottomSheet;

  private CoordinatorLayout coordinatorLayout;
  private Toolbar toolbar;
  private LinearLayout emptyPlaceholder;

  private FeedPresenter presenter;
  /**
   * Counts taps and scroll callbacks over the life of this screen; the total is sent with the
   * article-open and screen-close events.
   */
  private InteractionCounter interactionsCounter;

  private SharedPreferences sharedPreferences;

  /**
   * Current card size, where true means small cards. It is set at start from getCheckboxState,
   * updated by the menu toggle and applied to each new adapter.
   */
  private boolean smallItems;

  @Override
  protected void onResume() {
    super.onResume();
    trackScreen(TRACK_SCREEN_NAME);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Reports the screen closing together with the number of interactions recorded while it was
    // open.
    trackEvent(TRACK_CLOSE_SCREEN, interactionsCounter.getInteractionsCounter());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feed);
    coordinatorLayout = findViewById(R.id.coordinator_layout);
    toolbar = findViewById(R.id.toolbar);
    assert toolbar != null;
    toolbar.setTitle("");
    setSupportActionBar(toolbar);

    interactionsCounter = new InteractionCounter();

    // Must be assigned before getCheckboxState runs on the next line, because that method may read
    // from these preferences.
    sharedPreferences = getSharedPreferences(FeedActivity.class.getName(), MODE_PRIVATE);

    smallItems = getCheckboxState();

    emptyPlaceholder = findViewById(R.id.layout_empty_placeholder);
    recyclerView = findViewById(R.id.recyclerView);

    swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh reuses the initial load, which resets paging to the first page and
        // rebuilds the list through refreshContent.
        presenter.onCreate();
      }
    });
    viewToModelMapper = new ViewToModelMapper();

    presenter = new FeedPresenter(this,
        new GetContentFiltered(RepositoryProvider.provideGetContentRepository()));
    presenter.onCreate();
  }

  @Override
  public void refreshContent(List<Content> content) {
    // Runs on every full load, so each refresh builds a new layout manager before the new adapter
    // is attached.
    setupRecyclerView();
    List<ContentView> items = viewToModelMapper.reverseMap(content);
    FeedAdapter adapter = new FeedAdapter(items, new FeedAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(ContentView itemView, HashMap<String, View> sharedViews) {
        // Item taps and summary-button taps both count as interactions before the presenter
        // decides what to show.
        interactionsCounter.addInteraction();
        presenter.tapContent(itemView.getId());
      }


      @Override
      public void onButtonClick(ContentView itemView) {
        interactionsCounter.addInteraction();
        presenter.tapShowSummary(itemView.getId(), itemView.getTitle(), itemView.getDescription());
      }
    });

    recyclerView.setAdapter(adapter);
    // A new adapter starts with big cards, so the current size choice is applied right after it is
    // attached.
    adapter.switchViewMode(smallItems);
  }

  private void setupRecyclerView() {
    recyclerView.setHasFixedSize(true);
    gridLayoutManager = new GridLayoutManager(this, NUM_COLUMNS);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Every position spans all NUM_COLUMNS columns, so each card takes a whole row.
        return NUM_COLUMNS;
      }
    });

    // Each refresh comes back here, so the previous refresh's scroll listener is dropped first.
    recyclerView.clearOnScrollListeners();
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The presenter reads the layout manager's positions to decide whether the end of the list
        // was reached and the next page should load.
        presenter.scrollRecyclerView(gridLayoutManager, dx, dy);
        // Every scroll callback, however small, counts as one interaction.
        interactionsCounter.addInteraction();
      }
    });

    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  @Override
  public void addContent(List<Content> content) {
    List<ContentView> items = viewToModelMapper.reverseMap(content);
    // Relies on refreshContent having attached a FeedAdapter first; the new items are appended to
    // the existing list rather than replacing it.
    FeedAdapter adapter = (FeedAdapter) recyclerView.getAdapter();
    adapter.addData(items);
  }

  @Override
  public void hideEmptyPlaceholder() {
    emptyPlaceholder.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showSummary(long idContent, String title, String summary) {

    // The current value from checkInteractionsCounter is stored in the sheet so it can be sent
    // when the user opens the article from there.
    bottomSheet = BottomSummarySheet.newInstance(idContent, title, summary,
        interactionsCounter.checkInteractionsCounter());
    bottomSheet.show(getSupportFragmentManager(), SUMMARY);
    trackShowSummary();
  }

  @Override
  public void showErrorMessage(String error) {
    Snackbar.make(coordinatorLayout, error, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void goToContent(long idContent) {
    DetailContentActivity.open(this, idContent);
    trackGoToContent();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_feed, menu);
    // The checkbox shows the resolved card size, and the toggle is visible only when the A/B
    // option is USER_OPTION_CARDS.
    menu.findItem(R.id.action_mini).setChecked(
        getCheckboxState()).setVisible(hasChangeFeedTypeOption());
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean response;
    switch (item.getItemId()) {
      case R.id.action_mini:
        // The framework does not toggle checkable options-menu items by itself, so the new state
        // is set here and then read back as the chosen size.
        item.setChecked(!item.isChecked());
        smallItems = item.isChecked();
        presenter.tapOnChangeCardType(smallItems);
        response = true;
        break;
      default:
        response = super.onOptionsItemSelected(item);
        break;
    }
    return response;
  }

  @Override
  public void displayAsBigCards() {
    // The choice is saved first so a later start resolves the same size, then the visible cards
    // are rebuilt and the choice is logged.
    saveCheckboxState(false);
    redrawRecyclerView(false);
    trackChangeToBigCards();
  }

  @Override
  public void displayAsSmallCards() {
    saveCheckboxState(true);
    redrawRecyclerView(true);
    trackChangeToSmallCards();
  }

  private boolean getCheckboxState() {
    String currentAbTestOption = getAbTestOption(ABTEST_FEED);
    final boolean response;

    // With USER_OPTION_CARDS the stored choice is used, or false if it was never saved. BIG_CARDS
    // forces big cards, and any other option string gives small cards.
    if (currentAbTestOption.equals(USER_OPTION_CARDS)) {
      response = sharedPreferences.getBoolean(MINICARDS, false);
    } else if (currentAbTestOption.equals(BIG_CARDS)) {
      response = false;
    } else {
      response = true;
    }

    return response;
  }

  private void saveCheckboxState(boolean value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(MINICARDS, value);
    editor.apply();
  }

  private void redrawRecyclerView(boolean value) {
    FeedAdapter adapter = (FeedAdapter) recyclerView.getAdapter();
    // Detaching and reattaching the adapter and layout manager makes the RecyclerView drop the
    // holders it already inflated. onCreateViewHolder then runs again with the new layout instead
    // of reusing views of the old size.
    recyclerView.setAdapter(null);
    recyclerView.setLayoutManager(null);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(gridLayoutManager);
    // Before the first load, or after it failed, there is no adapter yet; refreshContent applies
    // the choice to the one it attaches.
    if (adapter != null) {
      adapter.switchViewMode(value);
    }
  }

  private boolean hasChangeFeedTypeOption() {
    String currentAbTestOption = getAbTestOption(ABTEST_FEED);
    // Each call records the current A/B option as a profile attribute, and onCreateOptionsMenu
    // calls it whenever the menu is built.
    trackProfileAttribute(ABTEST_FEED, currentAbTestOption);
    return currentAbTestOption.equals(USER_OPTION_CARDS);
  }

  private void trackGoToContent() {
    // Article opens from the list carry the interaction count, while the summary and card-size
    // events carry none.
    trackEvent(TRACK_FEED_ARTICLE_OPEN, interactionsCounter.getInteractionsCounter());
  }

  private void trackShowSummary() {
    trackEvent(TRACK_SHOW_SUMMARY);
  }

  private void trackChangeToBigCards() {
    trackEvent(TRACK_SELECT_BIG_FEED);
  }

  private void trackChangeToSmallCards() {
    trackEvent(TRACK_SELECT_TINY_FEED);
  }
}
