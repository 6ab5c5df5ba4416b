/*
 * Logs screens, events and user properties to Firebase Analytics through one instance fetched in
 * the constructor. Screens and events both become Firebase events named after the category and
 * differ only in the parameter bundle sent with them. Profile attributes go to persistent user
 * properties instead of events.
 */
package com.lordavio.moba.ui.tracking;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Engine implementation for FirebaseAnalytics.
 */

public class FirebaseTrackingEngine implements TrackingEngine {

    private final String ENGINE = "Firebase";

    FirebaseAnalytics firebaseAnalytics;

    public FirebaseTrackingEngine(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackScreen(String category) {
        Bundle params = new Bundle();
        // Marks the event as a screen, so trackScreen("home") logs event "home" with item_category
        // "screen" and item_name "home".
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, category);
        firebaseAnalytics.logEvent(category, params);
        Log.d(TAG, "Tracking en Firebase: Screen[" + category + "]");
    }

    @Override
    public void trackEvent(String category) {
        Bundle params = new Bundle();
        // A plain event reuses its own category as item_category, so trackEvent("share") logs
        // "share" with item_category "share".
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        firebaseAnalytics.logEvent(category, params);
        Log.d(TAG, "Tracking en Firebase: Event[" + category + "]");
    }

    @Override
    public void trackEvent(String category, long value) {

        Bundle params = new Bundle();
        // Only the number is attached, under key VALUE, with no item_category parameter.
        params.putLong(TrackingEngine.VALUE, value);
        firebaseAnalytics.logEvent(category, params);
        Log.d(TAG, "Tracking en Firebase: Event[" + category + "] - Value[" + value + "]");
    }

    @Override
    public void trackProfileAttribute(String attribute, String value) {
        // Stored as a user property that describes the user, not logged as an event.
        firebaseAnalytics.setUserProperty(attribute, value);
        Log.d(TAG, "Tracking en Firebase: Attr[" + attribute + "] - Value[" + value + "]");
    }

}
