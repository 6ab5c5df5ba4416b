package com.lordavio.moba.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.lordavio.moba.AppHost;
import com.lordavio.moba.R;
import com.lordavio.moba.ui.modules.main_feed.FeedActivity;
import com.lordavio.moba.ui.tracking.TrackingCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends AppHost {

    private static List<String> trackingLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TRACKING")) {
            lines.add(item.msg);
        }
        ShadowLog.clear();
        return lines;
    }

    @Test
    public void feedActionsReachAllFiveEngines() throws Exception {
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.recyclerView);
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<String> lines = trackingLines();
        assertTrue(lines.containsAll(Arrays.asList(
                "Tracking en AppSee: Screen[screen_feed_view]",
                "Tracking en Firebase: Screen[screen_feed_view]",
                "Tracking en GoogleAnalytics: Screen[screen_feed_view]",
                "Tracking en Firebase: Attr[mainFeedStyle] - Value[feedWithOption]",
                "Tracking en Mixpanel: Attr[mainFeedStyle] - Value[feedWithOption]")));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String hit = ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg;
        assertTrue(hit, hit.contains("category=feed_article_open")
                && hit.contains("action=feed_article_open"));
        lines = trackingLines();
        assertEquals(5, lines.size());
        String value = lines.get(0).replaceAll(".*Value\\[(\\d+)\\]", "$1");
        assertTrue(Integer.parseInt(value) > 0);
        String[] engines = {"AppSee", "Firebase", "Appsflyer", "Mixpanel", "GoogleAnalytics"};
        for (int i = 0; i < engines.length; i++) {
            assertEquals("Tracking en " + engines[i] + ": Event[feed_article_open] - Value["
                    + value + "]", lines.get(i));
        }
    }

    @Test
    public void coordinatorWithoutContextReachesAppSeeAlone() {
        ShadowLog.clear();
        new TrackingCoordinator.Builder().build().trackEvent("open");
        assertEquals(Arrays.asList("Error: Context not provided, some engines will not work.",
                "Tracking en AppSee: Event[open]"), trackingLines());
    }
}
