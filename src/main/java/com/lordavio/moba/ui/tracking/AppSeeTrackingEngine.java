/*
 * Forwards screen views and events to the AppSee SDK and echoes each call to logcat under the
 * shared TRACKING tag. A valued event carries its number in a one-entry property map keyed by
 * TrackingEngine.VALUE.
 */
package com.lordavio.moba.ui.tracking;

import android.util.Log;

import com.appsee.Appsee;

import java.util.HashMap;
import java.util.Map;

/**
 * Engine implementation for AppSee.
 */

public class AppSeeTrackingEngine implements TrackingEngine {

    @Override
    public void trackScreen(String category) {
        Appsee.startScreen(category);
        Log.d(TAG, "Tracking en AppSee: Screen[" + category + "]");
    }

    @Override
    public void trackEvent(String category) {
        Appsee.addEvent(category);
        Log.d(TAG, "Tracking en AppSee: Event[" + category + "]");
    }

    @Override
    public void trackEvent(String category, long value) {

        // For trackEvent("share", 5) the map holds {"value": 5L}, with the long autoboxed.
        Map properties = new HashMap();
        properties.put(TrackingEngine.VALUE, value);

        Appsee.addEvent(category, properties);
        Log.d(TAG, "Tracking en AppSee: Event[" + category + "] - Value[" + value + "]");
    }

    @Override
    public void trackProfileAttribute(String attribute, String value) {

    }

}
