/*
 * Fans each tracking call out to every analytics engine behind the same TrackingEngine interface
 * and is built through its Builder. AppSee needs no Context and is always created. The Firebase,
 * AppsFlyer, Mixpanel and Google engines are created only when a Context is supplied, and
 * contextProvided records this so the dispatch methods never touch their null fields. Engines run
 * synchronously on the caller's thread in a fixed order, AppSee first, and an exception from one
 * stops the rest.
 */
package com.lordavio.moba.ui.tracking;

import android.content.Context;
import android.util.Log;

public class TrackingCoordinator implements TrackingEngine {

    private TrackingEngine google;
    private TrackingEngine appsee;
    private TrackingEngine mixpanel;
    private TrackingEngine appsflyer;
    private TrackingEngine firebase;

    /**
     * True exactly when the four context-based engine fields are non-null; it is set only in the
     * constructor.
     */
    private boolean contextProvided = false;

    private TrackingCoordinator(Builder builder) {

        appsee = new AppSeeTrackingEngine();

        if (builder.context != null) {
            contextProvided = true;

            firebase = new FirebaseTrackingEngine(builder.context);
            appsflyer = new AppsflyerTrackingEngine(builder.context);
            mixpanel = new MixpanelTrackingEngine(builder.context);
            google = new GoogleTrackingEngine(builder.context);

        } else {
            // The coordinator still works without a Context but reaches AppSee alone: new
            // Builder().build().trackEvent("open") sends one AppSee event and nothing else.
            Log.e(TAG, "Error: Context not provided, some engines will not work.");
        }
    }

    @Override
    public void trackScreen(String category) {

        appsee.trackScreen(category);

        if (contextProvided) {
            firebase.trackScreen(category);
            appsflyer.trackScreen(category);
            mixpanel.trackScreen(category);
            google.trackScreen(category);
        }
    }

    @Override
    public void trackEvent(String category) {

        appsee.trackEvent(category);

        if (contextProvided) {
            firebase.trackEvent(category);
            appsflyer.trackEvent(category);
            mixpanel.trackEvent(category);
            google.trackEvent(category);
        }
    }

    @Override
    public void trackEvent(String category, long value) {

        appsee.trackEvent(category,value );

        if (contextProvided) {
            firebase.trackEvent(category, value);
            appsflyer.trackEvent(category, value);
            mixpanel.trackEvent(category, value);
            google.trackEvent(category, value);
        }
    }

    @Override
    public void trackProfileAttribute(String attribute, String value) {

        appsee.trackProfileAttribute(attribute, value);

        if (contextProvided) {
            firebase.trackProfileAttribute(attribute, value);
            appsflyer.trackProfileAttribute(attribute, value);
            mixpanel.trackProfileAttribute(attribute, value);
            google.trackProfileAttribute(attribute, value);
        }
    }

    /**
     * The context is optional, and build() without it yields an AppSee-only coordinator.
     */
    public static class Builder {

        private Context context;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public TrackingCoordinator build() {
            return new TrackingCoordinator(this);
        }
    }

}
