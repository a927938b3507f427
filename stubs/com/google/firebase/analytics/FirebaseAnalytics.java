// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events and
// user properties are kept in memory and logged; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here; the real getInstance uses it to reach the measurement service.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event: the params with the event name under "name". */
    public synchronized void a(Bundle params, String name) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("name", name);
        events.add(event);
        Log.i(TAG, "event " + name + " " + params);
    }

    /** Sets a user property. */
    public synchronized void b(String name, String value) {
        userProperties.put(name, value);
        Log.i(TAG, "user property " + name + "=" + value);
    }

    public synchronized List<Bundle> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized String getUserProperty(String name) {
        return userProperties.get(name);
    }
}
