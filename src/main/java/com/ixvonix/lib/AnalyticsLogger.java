/*
 * Static forwarders with no state of their own. sendEvent and the one-argument logEvent make the
 * same call to AnalyticsTracker, so both log the event with no parameters.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/** The Kotlin callers' short way to log an analytics event; each goes to {@link AnalyticsTracker}. */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(Bundle bundle, String name) {
        AnalyticsTracker.logEvent(bundle, name);
    }

    public static void logEvent(String name) {
        AnalyticsTracker.logEvent(name);
    }

    public static void sendEvent(String name) {
        AnalyticsTracker.logEvent(name);
    }
}
