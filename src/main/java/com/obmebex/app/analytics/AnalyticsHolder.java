package com.obmebex.app.analytics;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.authentication.UserPrefs_;

import java.util.HashMap;

/**
 * Records the app's analytics: each event and each registered user goes to the log under the tag
 * "Analytics".
 */
public class AnalyticsHolder {

    private static final String TAG = "Analytics";

    public static void registerEvent(String event, HashMap<String, String> params) {
        Log.i(TAG, event + " " + params);
    }

    public static void registerUser() {
        Log.i(TAG, "user " + new UserPrefs_(ObmebexApplication_.getInstance()).userId().get());
    }
}
