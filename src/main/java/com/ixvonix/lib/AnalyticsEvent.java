/*
 * Carries two unrelated things. The nested Tracker forwards event names, optionally with a
 * parameter bundle, to AnalyticsTracker.EventLogger. The outer class is a ListenerSet event that
 * holds an event time and an exception, and hands both to one of two static
 * DefaultAnalyticsCollector methods for each listener it is invoked with, chosen by eventType.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    /** The app's event log under the name one group of callers uses; its calls are static. */
    public static final Tracker TRACKER = new Tracker();

    public static final class Tracker {
        /**
         * The tracker argument is not used; only the name is logged.
         */
        public static void track(Tracker tracker, String name) {
            AnalyticsTracker.EventLogger.logEvent(name);
        }

        /**
         * Takes the bundle first and the name second, the same order logEvent expects.
         */
        public static void trackWithParams(android.os.Bundle bundle, String name) {
            AnalyticsTracker.EventLogger.logEvent(bundle, name);
        }

        /** Logs the kind of ad ("rewarded", "interstitial", or "" when none) a picture unlock is to show. */
        public static void trackAdType(String adType) {
            // Wraps the ad type in a one-entry bundle under the key "type".
            AnalyticsTracker.EventLogger.logEvent(BundleUtils.of("type", adType), "UnlockPic_AdType");
        }
    }

    /**
     * Picks the dispatch target: 0 selects E, and any other value selects Q.
     */
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, Exception exception, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object listener) {
        // For example, eventType 0 calls E, while 1 or -1 both call Q; the listener must be an
        // AnalyticsListener or the cast throws ClassCastException.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.E(eventTime, exception, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.Q(eventTime, exception, (AnalyticsListener) listener);
                return;
        }
    }
}
