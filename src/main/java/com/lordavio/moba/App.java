/*
 * Application subclass that sets up shared library state once per process at startup: the default
 * Realm configuration, a global Picasso instance, the Facebook SDK with app-event logging, and
 * Crashlytics crash reporting through Fabric.
 */
package com.lordavio.moba;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initRealm();
        initPicasso();
        initFacebook();
        initFabric();
    }

    private void initFabric() {
        Fabric.with(this, new Crashlytics());
    }

    private void initPicasso() {
        Picasso.Builder builder = new Picasso.Builder(this);
        builder.downloader(new UrlConnectionDownloader(this));
        Picasso built = builder.build();
        built.setIndicatorsEnabled(false);
        built.setLoggingEnabled(false);
        // setSingletonInstance must run before anything first asks Picasso for its global
        // instance, or it throws an IllegalStateException.
        Picasso.setSingletonInstance(built);
    }

    private void initRealm() {
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .build();
        Realm.setDefaultConfiguration(config);
    }

    private void initFacebook() {
        // The SDK is initialized before activateApp, which then logs the app activation event.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

}
