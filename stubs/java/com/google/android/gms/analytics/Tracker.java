/* Stand-in for Google Analytics (not served): logs each hit it is sent, with its screen name. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String config;
    private String screenName;

    Tracker(String config) {
        this.config = config;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", config + " screen=" + screenName + " hit=" + hit);
    }
}
