/*
 * Sends events to AppsFlyer through the library singleton, passing the Context captured at
 * construction on every call. Screen views and profile attributes make no SDK call.
 */
package com.lordavio.moba.ui.tracking;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Engine implementation for AppsFlyer.
 */

public class AppsflyerTrackingEngine implements TrackingEngine {

    private final String ENGINE = "Appsflyer";

    /**
     * Kept for the engine's lifetime and handed to AppsFlyerLib on every trackEvent.
     */
    private final Context context;

    public AppsflyerTrackingEngine(Context context) {
        this.context = context;
    }

    @Override
    public void trackScreen(String category) {
    }

    @Override
    public void trackEvent(String category) {
        // A plain event passes null as its value map, so no properties go with it.
        AppsFlyerLib.getInstance().trackEvent(context, category, null);
        Log.d(TAG, "Tracking en Appsflyer: Event[" + category + "]");
    }

    @Override
    public void trackEvent(String category, long value) {
        // Typed map with one entry, so trackEvent("purchase", 5) sends "purchase" with {"value":
        // 5L}.
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(TrackingEngine.VALUE, value);

        AppsFlyerLib.getInstance().trackEvent(context,category, eventValue);
        Log.d(TAG, "Tracking en Appsflyer: Event[" + category + "] - Value[" + value + "]");
    }

    @Override
    public void trackProfileAttribute(String attribute, String value) {

    }


}
