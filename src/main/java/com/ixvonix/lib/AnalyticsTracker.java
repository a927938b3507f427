/*
 * Gathers the app's analytics calls under many method names and sends nearly all of them into
 * record, which passes a bundle (or null) and an event name to
 * Analytics.AnalyticsLogger.dispatchEvent. The nested classes form one inheritance chain,
 * EventLogger to Reporter to EventReporter to AnalyticsEvent to Logger to Companion, so every
 * static of an ancestor can be called through any descendant's name. The static fields all point
 * at the single Companion. Overloads that take an EventLogger ignore it and log the name with no
 * parameters. Helpers with fixed event names build a one-entry bundle with param; only card events
 * and item clicks go to other Analytics.AnalyticsLogger methods.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.PaintingApplication;

/**
 * The app's analytics event log: each event (a name and a bundle of parameters) goes to
 * {@link Analytics.AnalyticsLogger}, which sends it to Firebase Analytics.
 *
 * <p>The callers reach the one tracker under several names and types (INSTANCE, Companion,
 * reporter, LOGGER, ...; AnalyticsEvent, Logger, Reporter, ...): every one of them is the same
 * object, and every call ends in {@link Analytics.AnalyticsLogger}.
 */
public final class AnalyticsTracker {
    /** "new" for a user in the first 24 hours after install, "old" after (as Analytics reports it). */
    public static String getUserType() {
        // Exactly 24 hours already counts as old: 23 gives "new" and 24 gives "old".
        return PaintingApplication.AppUtils.getHoursSinceInstall() >= 24 ? "old" : "new";
    }

    /** Static logging calls, reachable through each of the tracker's names. */
    public static class EventLogger {
        /**
         * Package-private rather than private, so Reporter and the rest of the chain can call it
         * as their super constructor.
         */
        EventLogger() {
        }

        /**
         * Passes the parameters on as given; logEventWithParams, log(Bundle, String),
         * logWithBundle, logBundleEvent and dispatchEvent below do exactly the same.
         */
        public static void logEvent(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void logEvent(EventLogger tracker, String name) {
            // The tracker argument is never read. The event goes out with only its name and a null
            // bundle, the same as logEvent(String); the other tracker-taking overloads here behave
            // alike.
            record(null, name);
        }

        public static void logEvent(String name) {
            record(null, name);
        }

        public static void logEventWithParams(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void logEventNoParams(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void logEventWithoutParams(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void logSimpleEvent(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void logTrackerEvent(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void logMessage(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void sendEvent(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void log(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void log(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void logWithBundle(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void logBundleEvent(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void dispatchEvent(Bundle bundle, String name) {
            record(bundle, name);
        }

        /** An event named by the argument, with no parameters. */
        public static void logSingleEvent(String name) {
            record(null, name);
        }

        /** A rewarded video paid out its reward of the given type. */
        public static void reportRewardEvent(String type) {
            // The argument becomes the value of the single "type" entry and the event name stays
            // fixed; for example, "hint" sends RewardVideo_Reward with type=hint.
            record(param("type", type), "RewardVideo_Reward");
        }

        /** A rewarded video was shown for a picture from the given source. */
        public static void countScreen(String from) {
            // countScreen, trackPicSource and logRewardShown all send RewardVideo_show with the
            // argument under "from", so the report cannot tell which of them was called.
            logRewardShown(from);
        }

        public static void logEventName(String name) {
            record(null, name);
        }

        public static void logRewardShown(String from) {
            record(param("from", from), "RewardVideo_show");
        }

        public static void trackPicSource(String from) {
            logRewardShown(from);
        }

        /** One more click on the picture with this id, counted in the event report. */
        public static void countItemClick(String id) {
            // Does not go through record: the id is handed to a separate Analytics.AnalyticsLogger
            // method rather than to dispatchEvent.
            Analytics.AnalyticsLogger.countItemClick(id);
        }

        public static void logImageClick(String id) {
            countItemClick(id);
        }
    }

    /**
     * Each link of the chain adds only its name and, in two cases, a few more aliases; statics
     * declared higher up stay reachable as Reporter.logEvent, Logger.log and so on.
     */
    public static class Reporter extends EventLogger {
        Reporter() {
        }
    }

    public static class EventReporter extends Reporter {
        EventReporter() {
        }

        /**
         * AnalyticsEvent declares the same signature again, which hides this one for calls made
         * through AnalyticsEvent and below; both record the name without a bundle.
         */
        public static void reportEventNoBundle(EventLogger tracker, String name) {
            record(null, name);
        }
    }

    public static class AnalyticsEvent extends EventReporter {
        AnalyticsEvent() {
        }

        public static void report(String name) {
            record(null, name);
        }

        public static void back(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void reportEvent(EventLogger tracker, String name) {
            record(null, name);
        }

        public static void reportEvent(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void reportEventNoBundle(EventLogger tracker, String name) {
            record(null, name);
        }
    }

    public static class Logger extends AnalyticsEvent {
        Logger() {
        }
    }

    public static final class Companion extends Logger {
        /**
         * Private, so outside this class no other Companion can be made and INSTANCE is the only
         * one.
         */
        private Companion() {
        }
    }

    /**
     * The eleven fields after this one are aliases of the same object, not new ones. Because the
     * methods are static, calling through any of them reaches the same code.
     */
    public static final Companion INSTANCE = new Companion();
    public static final Companion Companion = INSTANCE;
    public static final Companion COMPANION = INSTANCE;
    public static final Companion companion = INSTANCE;
    public static final Companion instance = INSTANCE;
    public static final Companion reporter = INSTANCE;
    public static final Companion analytics = INSTANCE;
    public static final Companion shared = INSTANCE;
    public static final Companion EVENT = INSTANCE;
    public static final Companion event = INSTANCE;
    public static final Companion LOGGER = INSTANCE;
    public static final Companion logger = INSTANCE;

    /**
     * No AnalyticsTracker object is made; the class serves only as a holder for the statics and
     * the nested chain.
     */
    private AnalyticsTracker() {
    }

    public static Companion getInstance() {
        return INSTANCE;
    }

    public static void logEvent(String name) {
        record(null, name);
    }

    public static void logEvent(Bundle bundle, String name) {
        record(bundle, name);
    }

    public static void logEventWithParams(Bundle bundle, String name) {
        record(bundle, name);
    }

    public static void logBundleEvent(Bundle bundle, String name) {
        record(bundle, name);
    }

    public static void trackEvent(String name) {
        record(null, name);
    }

    public static void logSimpleEvent(String name) {
        record(null, name);
    }

    /** An event about one picture, its id under "id". */
    public static void logEventWithId(String name, String id) {
        record(param("id", id), name);
    }

    /** An interstitial ad shown; from names the place ("continue", "finish"). */
    public static void logInterstitialShown(String from) {
        // Every interstitial, including the download one from logDownloadAdShown, shares the name
        // InterstitialAd_show; only the from value tells them apart.
        record(param("from", from), "InterstitialAd_show");
    }

    /** The interstitial ad before a download shown. */
    public static void logDownloadAdShown(String from) {
        logInterstitialShown(from);
    }

    /** An event about one card (picture); value names it, such as "<id>_<userType>". */
    public static void reportCardEvent(String name, String value) {
        // Card events bypass record: name and value go as they are to
        // Analytics.AnalyticsLogger.reportCardEvent, not wrapped in a bundle.
        Analytics.AnalyticsLogger.reportCardEvent(name, value);
    }

    /** The end of a rewarded video: "success" or "fail". */
    public static void logRewardVideoResult(String result) {
        record(param("result", result), "RewardVideo_Result");
    }

    /**
     * Makes a fresh Bundle on each call with exactly one string entry; a null value is stored as a
     * null entry.
     */
    private static Bundle param(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Sends one event through {@link Analytics.AnalyticsLogger#dispatchEvent}. */
    static void record(Bundle bundle, String name) {
        // The single exit for almost every method above; the name-only overloads pass their null
        // bundle through here unchanged.
        Analytics.AnalyticsLogger.dispatchEvent(bundle, name);
    }
}
