/*
 * Sends screen views and events to Google Analytics through a Tracker configured from the
 * global_tracker XML resource. Events use the category as both their event category and action,
 * and may carry a numeric value. Every call is also logged to logcat under the shared tag.
 */
package com.lordavio.moba.ui.tracking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lordavio.moba.R;

/**
 * Engine implementation for GoogleAnalytics.
 */

public class GoogleTrackingEngine implements TrackingEngine {

    private final String ENGINE = "GoogleAnalytics";

    private final Tracker tracker;

    public GoogleTrackingEngine(Context context) {
        tracker = getDefaultTracker(context);
    }

    /**
     * Returns the current tracker, or builds one from R.xml.global_tracker when none is set. It
     * runs from the constructor before the final field is assigned, while that field still reads
     * null, so construction always builds a fresh tracker.
     */
    public synchronized Tracker getDefaultTracker(Context context) {
        if (tracker == null) {
            GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
            return ga.newTracker(R.xml.global_tracker);
        }
        return tracker;

    }

    @Override
    public void trackScreen(String category) {
        // The screen name is set on the tracker itself, so it stays attached to later hits until
        // it is changed.
        tracker.setScreenName(category);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.d(TAG, "Tracking en GoogleAnalytics: Screen[" + category + "]");
    }

    @Override
    public void trackEvent(String category) {
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(category)
                        .build());
        Log.d(TAG, "Tracking en GoogleAnalytics: Event[" + category + "]");
    }

    @Override
    public void trackEvent(String category, long value) {
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(category)
                        .setValue(value)
                        .build());
        Log.d(TAG, "Tracking en GoogleAnalytics: Event[" + category + "] - Value[" + value + "]");
    }

    @Override
    public void trackProfileAttribute(String attribute, String value) {

    }

}
