package com.ixvonix.lib;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics event log. There is no analytics SDK in this build, so each event (a name
 * and a bundle of parameters) is kept in memory, newest last, and written to the log.
 *
 * <p>The callers reach the one tracker under several names and types (INSTANCE, Companion,
 * reporter, LOGGER, ...; AnalyticsEvent, Logger, Reporter, ...): every one of them is the same
 * object, and every call ends in {@link #record(Bundle, String)}.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    /** Event names longer than this are cut to it. */
    private static final int MAX_NAME_LENGTH = 40;
    /** Only the newest events are kept. */
    private static final int MAX_KEPT = 500;

    private static final List<Bundle> events = new ArrayList<>();
    private static final Map<String, Integer> itemClicks = new HashMap<>();

    /** "new" for a new user, "old" for a returning one; added to every event. */
    public static String userType = "new";

    /** Static logging calls, reachable through each of the tracker's names. */
    public static class EventLogger {
        EventLogger() {
        }

        public static void logEvent(Bundle bundle, String name) {
            record(bundle, name);
        }

        public static void logEvent(EventLogger tracker, String name) {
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
            record(param("type", type), "RewardVideo_Reward");
        }

        /** A rewarded video was shown for a picture from the given source. */
        public static void logRewardShown(String from) {
            record(param("from", from), "RewardVideo_show");
        }

        public static void trackPicSource(String from) {
            logRewardShown(from);
        }

        /** One more click on the picture with this id (counted, and logged as an event). */
        public static void countItemClick(String id) {
            synchronized (events) {
                Integer count = itemClicks.get(id);
                itemClicks.put(id, count == null ? 1 : count + 1);
            }
            record(param("id", id), "Image_Click");
        }

        public static void logImageClick(String id) {
            countItemClick(id);
        }
    }

    public static class Reporter extends EventLogger {
        Reporter() {
        }
    }

    public static class EventReporter extends Reporter {
        EventReporter() {
        }

        public static void reportEventNoBundle(EventLogger tracker, String name) {
            record(null, name);
        }
    }

    public static class AnalyticsEvent extends EventReporter {
        AnalyticsEvent() {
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
        private Companion() {
        }
    }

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

    /** An event about one card (picture); value names it, such as "<id>_<userType>". */
    public static void reportCardEvent(String name, String value) {
        record(param("cardName", value), name);
    }

    /** The end of a rewarded video: "success" or "fail". */
    public static void logRewardVideoResult(String result) {
        record(param("result", result), "RewardVideo_Result");
    }

    private static Bundle param(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Keeps one event: a copy of the bundle (empty when null) with userType added, under the name
     * cut to 40 characters, and logs it.
     */
    static void record(Bundle bundle, String name) {
        Bundle params = bundle == null ? new Bundle() : new Bundle(bundle);
        params.putString("userType", userType);
        String eventName = name == null ? "" : name;
        if (eventName.length() > MAX_NAME_LENGTH) {
            Log.e(TAG, "event name longer than " + MAX_NAME_LENGTH + ": " + eventName);
            eventName = eventName.substring(0, MAX_NAME_LENGTH);
        }
        params.putString("event", eventName);
        synchronized (events) {
            events.add(params);
            if (events.size() > MAX_KEPT) {
                events.remove(0);
            }
        }
        Log.d(TAG, eventName + " " + params);
    }
}
