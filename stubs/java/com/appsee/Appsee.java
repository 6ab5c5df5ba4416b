/* Stand-in for the AppSee SDK (not served): does no network work, logs what it was given. */
package com.appsee;

import android.util.Log;

import java.util.Map;

public class Appsee {

    private static final String TAG = "Appsee";

    public static void startScreen(String screenName) {
        Log.d(TAG, "startScreen " + screenName);
    }

    public static void addEvent(String eventName) {
        Log.d(TAG, "addEvent " + eventName);
    }

    public static void addEvent(String eventName, Map<String, ?> properties) {
        Log.d(TAG, "addEvent " + eventName + " " + properties);
    }
}
