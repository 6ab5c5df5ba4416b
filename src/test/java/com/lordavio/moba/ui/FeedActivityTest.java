package com.lordavio.moba.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordavio.moba.AppHost;
import com.lordavio.moba.R;
import com.lordavio.moba.ui.modules.InteractionCounter;
import com.lordavio.moba.ui.modules.detail_content.DetailContentActivity;
import com.lordavio.moba.ui.modules.main_feed.FeedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest extends AppHost {

    private ActivityController<FeedActivity> controller;
    private FeedActivity feed;
    private RecyclerView list;

    private void openFeed() throws Exception {
        // setup runs the activity through create, start and resume, so the first page request
        // starts here. A second call in one test builds a new activity, and the fields then refer
        // to it.
        controller = Robolectric.buildActivity(FeedActivity.class).setup();
        feed = controller.get();
        list = (RecyclerView) feed.findViewById(R.id.recyclerView);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
    }

    @After
    public void clearOption() {
        // Removes the option abTestOptionDecidesCardSize sets, so it does not carry into later
        // tests in the same JVM.
        System.clearProperty("remoteconfig.mainFeedStyle");
    }

    private View card(int position) throws Exception {
        // RecyclerView binds holders only for laid-out positions, so the list is scrolled first
        // and then polled until the position is bound.
        list.scrollToPosition(position);
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int loadedWidth(ImageView view) {
        // Answers 0 while the view holds no bitmap drawable, so a poll on it keeps waiting until
        // Picasso has set the loaded image.
        Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics mode gives the bitmaps real pixels, which the alpha checks on the round logo
     * need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstPageShowsCards() throws Exception {
        openFeed();
        assertEquals(View.GONE, feed.findViewById(R.id.layout_empty_placeholder).getVisibility());
        assertFalse(((SwipeRefreshLayout) feed.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        View first = card(0);
        assertEquals("Phones get a week of battery", text(first, R.id.txtContentTitle));
        assertEquals("The Daily Circuit", text(first, R.id.txtContentSourceName));
        assertEquals("13 h", text(first, R.id.txtContentElapsedTime));
        // The likes count comes from the id: 101 * π ≈ 317.30, 317.30 % 200 ≈ 117.30, and the int
        // cast gives 117.
        assertEquals(String.valueOf((int) (101 * Math.PI % 200)), text(first, R.id.txtContentLikes));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_content_actions).getVisibility());
        // The action row differs per article: shown on the first card and hidden on the second.
        assertEquals(View.GONE, card(1).findViewById(R.id.layout_content_actions).getVisibility());
        ImageView image = (ImageView) first.findViewById(R.id.imgContent);
        ImageView logo = (ImageView) first.findViewById(R.id.imgContentSource);
        // Images load off the main thread, so the test polls until both widths match the loaded
        // images: 64 for the picture and 24 for the logo.
        runUntil(() -> loadedWidth(image) == 64 && loadedWidth(logo) == 24);
        Bitmap round = ((BitmapDrawable) logo.getDrawable()).getBitmap();
        // The corner pixel (0,0) lies outside the circle of radius 12 and is transparent, while
        // the centre (12,12) is opaque.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(255, Color.alpha(round.getPixel(12, 12)));
    }

    private void scrollToEnd() {
        // An offset far larger than the list scrolls to its last card, which makes the feed
        // request the next page.
        list.scrollBy(0, 100000);
    }

    private boolean refreshing() {
        return ((SwipeRefreshLayout) feed.findViewById(R.id.swipeRefreshLayout)).isRefreshing();
    }

    @Test
    public void scrollingToTheEndAppendsPagesUntilAnEmptyOne() throws Exception {
        openFeed();
        scrollToEnd();
        // The second page adds two cards, giving 12.
        runUntil(() -> list.getAdapter().getItemCount() == 12);
        runUntil(() -> !refreshing());

        // The third request shows the refresh indicator at once, then comes back empty, and the
        // count stays at 12.
        scrollToEnd();
        assertTrue(refreshing());
        runUntil(() -> !refreshing());
        assertEquals(12, list.getAdapter().getItemCount());

        // After an empty page, reaching the end again requests nothing, so the indicator stays
        // off.
        scrollToEnd();
        assertFalse(refreshing());
    }

    @Test
    public void failedNextPageIsRequestedAgain() throws Exception {
        openFeed();
        // The page request fails while the API is down, and the count stays at ten.
        whileApiDown(() -> {
            scrollToEnd();
            runUntil(() -> !refreshing());
        });
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling up first lets the next scrollToEnd move the list and reach the end again; a
        // scroll at the very end moves nothing.
        list.scrollBy(0, -100);
        scrollToEnd();
        // The page that failed is requested again and now brings the count to 12.
        runUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) feed.findViewById(R.id.swipeRefreshLayout);
        // Calling the support library's private mListener fires a refresh directly, without a
        // swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private int interactions() throws Exception {
        // Reads the activity's private InteractionCounter so the test can check how scroll
        // callbacks are counted.
        Field counter = FeedActivity.class.getDeclaredField("interactionsCounter");
        counter.setAccessible(true);
        return ((InteractionCounter) counter.get(feed)).getInteractionsCounter();
    }

    @Test
    public void pullToRefreshReloadsFirstPage() throws Exception {
        openFeed();
        scrollToEnd();
        runUntil(() -> list.getAdapter().getItemCount() == 12);
        RecyclerView.Adapter before = list.getAdapter();

        pullToRefresh();
        // A refresh installs a new adapter, so the test compares identity with the old one and
        // then expects only the first page's ten cards.
        runUntil(() -> list.getAdapter() != before && !refreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        int counted = interactions();
        // A 1-pixel scroll must add exactly one interaction; more than one scroll listener left on
        // the list would count more.
        list.scrollBy(0, 1);
        assertEquals(counted + 1, interactions());
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns from the queue, so each call sees a
        // newer start.
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(DetailContentActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertDetailShows(Intent intent, String title, String source,
                                          String body) throws Exception {
        DetailContentActivity detail =
                Robolectric.buildActivity(DetailContentActivity.class, intent).setup().get();
        TextView titleView = (TextView) detail.findViewById(R.id.txtDetailTitle);
        // The article arrives through a callback, so the test waits until the title has text.
        runUntil(() -> titleView.getText().length() > 0);
        assertEquals(title, titleView.getText().toString());
        assertEquals(source, text(detail.getWindow().getDecorView(), R.id.txtDetailSource));
        // trim drops whitespace that the HTML conversion can leave around the body.
        assertEquals(body, text(detail.getWindow().getDecorView(), R.id.txtDetailBody).trim());
    }

    @Test
    public void tappingACardOpensItsArticle() throws Exception {
        openFeed();
        // Card 3 shows article 104.
        card(3).performClick();
        assertDetailShows(nextStarted(), "Laptops go fanless", "Science Wire",
                "Laptops go fanless.\n\nFull story of article 104, as the stand-in holds it.");
    }

    @Test
    public void summarySheetShowsSummaryAndOpensArticle() throws Exception {
        openFeed();
        card(0).findViewById(R.id.btnContentSummary).performClick();
        // The sheet is added under the tag "summary" by an asynchronous fragment commit, hence the
        // polling.
        runUntil(() -> feed.getSupportFragmentManager().findFragmentByTag("summary") != null);
        DialogFragment sheet =
                (DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("summary");
        runUntil(() -> sheet.getView() != null);
        assertEquals("Phones get a week of battery", text(sheet.getView(), R.id.txtContentSummaryTitle));
        assertEquals("A new cell design doubles phone battery life.",
                text(sheet.getView(), R.id.txtContentSummary));

        sheet.getView().findViewById(R.id.btnGoToContent).performClick();
        // Tapping the button dismisses the sheet before the article screen is started.
        runUntil(() -> feed.getSupportFragmentManager().findFragmentByTag("summary") == null);
        assertDetailShows(nextStarted(), "Phones get a week of battery", "The Daily Circuit",
                "Phones get a week of battery.\n\nFull story of article 101, as the stand-in holds it.");
    }

    private MenuItem smallCardsItem() throws Exception {
        Toolbar toolbar = (Toolbar) feed.findViewById(R.id.toolbar);
        // The toolbar menu is inflated after the activity is created, so the test waits for the
        // item.
        runUntil(() -> toolbar.getMenu().findItem(R.id.action_mini) != null);
        return toolbar.getMenu().findItem(R.id.action_mini);
    }

    private boolean smallCards() throws Exception {
        // Small cards are told apart by the card root's horizontal LinearLayout orientation.
        return ((LinearLayout) card(0)).getOrientation() == LinearLayout.HORIZONTAL;
    }

    @Test
    public void menuToggleSwitchesCardSizeAndKeepsIt() throws Exception {
        openFeed();
        MenuItem item = smallCardsItem();
        assertTrue(item.isVisible());
        assertFalse(item.isChecked());
        assertFalse(smallCards());

        // The handler is called directly: the item becomes checked and the cards redraw small.
        feed.onOptionsItemSelected(item);
        assertTrue(item.isChecked());
        assertTrue(smallCards());

        // A new activity reads the stored choice, so it starts with small cards and the item
        // checked. Toggling back leaves big cards stored for later tests.
        openFeed();
        assertTrue(smallCards());
        item = smallCardsItem();
        assertTrue(item.isChecked());
        feed.onOptionsItemSelected(item);
        assertFalse(smallCards());
    }

    @Test
    public void abTestOptionDecidesCardSize() throws Exception {
        // "bigFeedNoOption" hides the toggle and keeps big cards, and "compactFeed" hides it and
        // uses small cards, unlike the default "feedWithOption".
        System.setProperty("remoteconfig.mainFeedStyle", "bigFeedNoOption");
        openFeed();
        assertFalse(smallCardsItem().isVisible());
        assertFalse(smallCards());

        System.setProperty("remoteconfig.mainFeedStyle", "compactFeed");
        openFeed();
        assertFalse(smallCardsItem().isVisible());
        assertTrue(smallCards());
    }

    @Test
    public void unreachableApiShowsErrorMessageAndCardSizeWaitsForTheNextLoad() throws Exception {
        whileApiDown(() -> {
            controller = Robolectric.buildActivity(FeedActivity.class).setup();
            feed = controller.get();
            // The refresh indicator stops even when the load fails.
            runUntil(() -> !refreshing());
        });
        View snackbarText = feed.findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertTrue(((TextView) snackbarText).getText().length() > 0);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.layout_empty_placeholder).getVisibility());

        // The toggle is used while no cards exist. The size then applies when the later pull to
        // refresh brings the ten cards.
        feed.onOptionsItemSelected(smallCardsItem());
        list = (RecyclerView) feed.findViewById(R.id.recyclerView);
        pullToRefresh();
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(smallCards());
    }
}
