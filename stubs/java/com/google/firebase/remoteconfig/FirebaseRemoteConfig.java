/*
 * Stand-in for Firebase Remote Config (the served client needs a default FirebaseApp, which
 * Robolectric does not create: it starts no FirebaseInitProvider; see README). Its "service" is
 * the JVM's properties: fetchAndActivate() makes each property remoteconfig.KEY the active value
 * of KEY. Until then, and for keys the service does not name, the in-app defaults answer, and a
 * key with neither answers "", as the real client does.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final String SERVICE_PREFIX = "remoteconfig.";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public synchronized void fetchAndActivate() {
        active.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(SERVICE_PREFIX)) {
                active.put(name.substring(SERVICE_PREFIX.length()), System.getProperty(name));
            }
        }
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
