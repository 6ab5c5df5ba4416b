/*
 * Reports events and super properties to Mixpanel, looking up the MixpanelAPI instance for the
 * stored context and projectToken on each call instead of keeping one. A valued event carries its
 * number in a JSON property under TrackingEngine.VALUE. Profile attributes become super
 * properties. Screen views make no SDK call.
 */
package com.lordavio.moba.ui.tracking;

import android.content.Context;
import android.util.Log;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Engine implementation for Mixpanel.
 */

public class MixpanelTrackingEngine implements TrackingEngine {

    private final String ENGINE = "Mixpanel";

    private final String projectToken = "";
    private final Context context;

    public MixpanelTrackingEngine(Context context) {
        this.context = context;
    }

    @Override
    public void trackScreen(String category) {}

    @Override
    public void trackEvent(String category) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, projectToken);
        mixpanel.track(category);
        Log.d(TAG, "Tracking en Mixpanel: Event[" + category + "]");
    }

    @Override
    public void trackEvent(String category, long value) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, projectToken);

        JSONObject props = new JSONObject();
        try {
            // trackEvent("win", 5) produces props {"value": 5}.
            props.put(TrackingEngine.VALUE, value);
        } catch (JSONException e) {
            // The failure is only logged, and the event below is still tracked, just without the
            // value property.
            Log.e(TAG, "Error adding value [" + value + "] to event [" + category + "]");
        }

        mixpanel.track(category, props);

        Log.d(TAG, "Tracking en Mixpanel: Event[" + category + "] - Value[" + value + "]");
    }

    @Override
    public void trackProfileAttribute(String attribute, String value) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, projectToken);

        JSONObject props = new JSONObject();
        try {
            props.put(attribute, value);
        } catch (JSONException e) {
            Log.e(TAG, "Error adding attribute [" + attribute + "] with value [" + value + "]");
        }

        // Registered as a super property, so it rides along on every later Mixpanel event rather
        // than being sent as an event of its own.
        mixpanel.registerSuperProperties(props);
        Log.d(TAG, "Tracking en Mixpanel: Attr[" + attribute + "] - Value[" + value + "]");

    }
}
