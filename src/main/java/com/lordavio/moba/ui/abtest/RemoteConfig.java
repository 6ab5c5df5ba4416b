package com.lordavio.moba.ui.abtest;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.Map;

/**
 * Reads the A/B test options from Firebase Remote Config. The in-app defaults answer until a
 * fetched value has been activated, and whenever the fetch cannot reach the service.
 */
public class RemoteConfig implements AbTestOptionProvider {

    private static final Map<String, Object> DEFAULTS =
            Collections.<String, Object>singletonMap("mainFeedStyle", "feedWithOption");

    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(DEFAULTS);
        remoteConfig.fetchAndActivate();
    }

    @Override
    public String getOption(String key) {
        return remoteConfig.getString(key);
    }
}
