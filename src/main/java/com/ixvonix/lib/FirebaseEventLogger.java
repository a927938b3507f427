/*
 * Static entry point that is never instantiated: logEvent gets the FirebaseAnalytics instance for
 * the context AppContextProvider returns and passes it the bundle and the event name unchanged.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Logs an event to Firebase Analytics as it is, without the app's common parameters. */
public final class FirebaseEventLogger {
    private FirebaseEventLogger() {
    }

    public static void logEvent(Bundle bundle, String name) {
        FirebaseAnalytics.getInstance(AppContextProvider.get()).a(bundle, name);
    }
}
