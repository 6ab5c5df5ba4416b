/*
 * Common contract for the analytics back ends, plus a shared logcat tag and the property key under
 * which valued events store their number.
 */
package com.lordavio.moba.ui.tracking;

public interface TrackingEngine {

    String TAG = "TRACKING";

    String VALUE = "value";

    void trackScreen (String category);
    void trackEvent (String category);
    void trackEvent (String category, long value);
    void trackProfileAttribute(String attribute, String value);
}
