// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served here.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote Config values. The Remote Config backend cannot be reached from this build: fetches
 * fail, and values are the ones activated locally, which are none, so every key reads as the
 * empty default.
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * The real getInstance needs an initialized default FirebaseApp; this one creates the instance
     * lazily with no such check.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Fetches the latest values and activates them. The task fails here, since there is no
     * backend; the active values stay as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException(
                "The Remote Config backend is not available in this build.",
                FirebaseRemoteConfigException.Code.UNKNOWN));
    }

    /** The active value for {@code key}, or "" when there is none. */
    public String getString(String key) {
        synchronized (activeValues) {
            String value = activeValues.get(key);
            return value != null ? value : DEFAULT_VALUE_FOR_STRING;
        }
    }
}
