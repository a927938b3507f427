/*
 * Sends the app's analytics events and keeps per-picture view and click counts. The facade methods
 * and the Companion forward to AnalyticsLogger.dispatchEvent. dispatchEvent either launches a
 * coroutine for TaskFinishedActivity_onCreate or calls sendEvent directly. sendEvent tags the
 * bundle with user type and Vuid, trims long names, logs to Firebase, and may post the event to
 * the report API. It then turns certain event names into task rewards. Separately, countItemClick
 * and countItemView fill the shared eventReport map, which uploadEventReport sends at most once
 * every ten minutes unless forced.
 */
package com.ixvonix.lib;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.EventReportActivity;
import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.ReportEvent;
import com.norsalix.art.model.ReportEventItem;
import com.norsalix.art.request.ReportEventApi;
import com.norsalix.art.request.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Analytics {

    @NotNull
    public static String userType = "new";
    /**
     * Wall-clock milliseconds of the last upload attempt; starting at 0 lets the first non-empty
     * upload pass the ten-minute check.
     */
    public static long lastUploadTime = 0L;
    /**
     * When true, sendEvent also posts every event to ReportEventApi and appends it to
     * EventReportActivity's list.
     */
    public static boolean remoteReportEnabled = false;
    /**
     * One logger instance; its methods are static, so callers pass it only as a handle.
     */
    @NotNull
    public static final AnalyticsLogger reporter = new AnalyticsLogger();
    /** The same logger, under the other names the callers use. */
    @NotNull
    public static final AnalyticsLogger INSTANCE = reporter;
    @NotNull
    public static final AnalyticsLogger logger = reporter;
    @NotNull
    public static final AnalyticsLogger instance = reporter;
    @NotNull
    public static final AnalyticsLogger CATEGORY = reporter;
    /** The logger's calls under the companion form one group of callers uses. */
    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Plain forwarders to the static methods. The Companion argument of the two overloads below is
     * ignored, and both go through reporter.
     */
    public static final class Companion {
        public static void setPendingClickTaskId(@Nullable String taskId) {
            Analytics.setPendingClickTaskId(taskId);
        }

        public static void logEvent(@Nullable Bundle bundle, @NotNull String name) {
            AnalyticsLogger.logEvent(bundle, name);
        }

        public static void logEventWithoutParams(@NotNull Companion companion, @NotNull String name) {
            AnalyticsLogger.logSimpleEvent(reporter, name);
        }

        public static void logEvent(@NotNull Companion companion, @NotNull String name) {
            AnalyticsLogger.logSimpleEvent(reporter, name);
        }

        /**
         * Forwards unchanged to AnalyticsLogger.logEvent, the same path as logEvent above.
         */
        public static void logEventWithBundleAndErrorCheck(@Nullable Bundle bundle, @NotNull String name) {
            AnalyticsLogger.logEvent(bundle, name);
        }

        /** Counts an ad of [type] shown. */
        public static void trackAdShow(@NotNull String type) {
            logAdShow(type);
        }
    }

    /** Logs the event [name] without parameters through [logger] (the dialogs' short form). */
    public static void track(@NotNull AnalyticsLogger logger, @NotNull String name) {
        AnalyticsLogger.logSimpleEvent(logger, name);
    }

    /**
     * Per-id view and click counts, filled by countItemView and countItemClick and drained only by
     * a successful uploadEventReport.
     */
    @NotNull
    public static final EventReport eventReport = new EventReport();
    /**
     * Computed through DeviceIdProvider on the first getValue and then reused; sendEvent reads it
     * only when remote reporting is on.
     */
    @NotNull
    public static final Lazy deviceId = LazyKt.lazy(DeviceIdProvider.INSTANCE);

    /** The picture last tapped in a list, until its screen reports it opened. */
    @Nullable
    public static String pendingClickTaskId;

    /**
     * Replaces any earlier id; null clears it.
     */
    public static void setPendingClickTaskId(@Nullable String taskId) {
        pendingClickTaskId = taskId;
    }

    /** Logs the event with its parameters (as {@link AnalyticsLogger#logEvent}). */
    public static void logEvent(@Nullable Bundle bundle, @NotNull String name) {
        AnalyticsLogger.logEvent(bundle, name);
    }

    /** The same as {@link #logEvent}. */
    public static void log(@Nullable Bundle bundle, @NotNull String name) {
        AnalyticsLogger.logEvent(bundle, name);
    }

    /** Logs the event with no parameters. */
    public static void logSimpleEvent(@NotNull String name) {
        AnalyticsLogger.reportEventNoBundle(reporter, name);
    }

    /** Logs an interstitial shown on the screen named by type. */
    public static void logAdShow(@NotNull String type) {
        AnalyticsLogger.reportInterAdShow(type);
    }

    /**
     * Every event path here ends in dispatchEvent, which decides between a coroutine launch and an
     * immediate sendEvent.
     */
    public static final class AnalyticsLogger {
        /**
         * Mutates the caller's bundle: userType and Vuid are added, and Vuid is removed again when
         * remote reporting is on. A null bundle is replaced by a new one so these puts always
         * succeed.
         */
        public static void sendEvent(Bundle bundle, String str) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            PaintingApplication.AppUtils appUtils = PaintingApplication.utils;
            // Computed per event from install age, e.g. 30 hours since install gives "old" and 5
            // hours gives "new".
            bundle.putString("userType", PaintingApplication.AppUtils.getHoursSinceInstall() >= 24 ? "old" : "new");
            bundle.putString("Vuid", appUtils.getDeviceVuid());
            String eventName;
            // Names over 40 characters are cut to their first 40, so a 45-character name loses its
            // last 5. The verbose developer log runs only for names within the limit.
            if (str.length() > 40) {
                Log.e("EventReporter", "report string length should <= 40, " + str);
                eventName = str.substring(0, 40);
                KotlinChecks.checkValue(eventName, "substring(...)");
            } else {
                if (DeveloperActivity.Companion.isCreated()) {
                    Log.v("EventReporter", "reportEvent " + str + " " + bundle);
                }
                eventName = str;
            }
            FirebaseAnalytics.getInstance(AppContextProvider.get()).a(bundle, eventName);
            if (Analytics.remoteReportEnabled) {
                // Seconds since the epoch, not milliseconds.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                ReportEventApi api;
                // The lazily built API object is read under RequestManager.LOCK.
                synchronized (RequestManager.LOCK) {
                    api = (ReportEventApi) RequestManager.reportEventApi.getValue();
                }
                // The string is captured while Vuid is still present, so the remote payload
                // includes it.
                String bundleString = bundle.toString();
                KotlinChecks.checkValue(bundleString, "localBundle.toString()");
                String id = (String) Analytics.deviceId.getValue();
                api.postEvent(new ReportEvent(eventName, bundleString, currentTimeMillis, id)).enqueue(new ReportEventCallback());
                Lazy reportedEvents = EventReportActivity.reportItems;
                // Vuid is dropped only from the copy kept for the on-screen report list.
                bundle.remove("Vuid");
                ((List) EventReportActivity.reportItems.getValue()).add(new PairValue(eventName, bundle));
            }
            // The reward lookup matches the untrimmed name str, and 0 means no reward. The hash
            // switch only narrows the case; equals then confirms the exact name.
            int rewardId = 0;
            switch (str.hashCode()) {
                case -1369668882:
                    if (str.equals("RV_SpecialCard_Show")) {
                        rewardId = 34;
                        break;
                    }
                    break;
                case -291614092:
                    if (str.equals("TaskFinishedActivity_onCreate")) {
                        rewardId = 35;
                        break;
                    }
                    break;
                case 1029108120:
                    if (str.equals("Gallery_Image_onClick")) {
                        // The persistent gallery click count rises on every Gallery_Image_onClick,
                        // whether or not a reward follows. Clicks 4 through 9 map to rewards 28
                        // through 33, so the 6th click gives 30, and the 10th and later give none.
                        int intValue = PrefUtils.prefs().getInt("prefLibraryTaskClickCount", 0) + 1;
                        PrefUtils.putInt(intValue, "prefLibraryTaskClickCount");
                        switch (intValue) {
                            case 4:
                                rewardId = 28;
                                break;
                            case 5:
                                rewardId = 29;
                                break;
                            case 6:
                                rewardId = 30;
                                break;
                            case 7:
                                rewardId = 31;
                                break;
                            case 8:
                                rewardId = 32;
                                break;
                            case 9:
                                rewardId = 33;
                                break;
                            default:
                                rewardId = 0;
                                break;
                        }
                        break;
                    }
                    break;
            }
            if (rewardId != 0) {
                TaskRewardHelper.notifyReward(rewardId);
            }
        }

        /**
         * The card name goes through dispatchEvent and is also logged by FirebaseEventLogger. A
         * fresh bundle is built for the second call because sendEvent has already added userType
         * and Vuid to the first.
         */
        public static void reportCardEvent(String str, String str2) {
            KotlinChecks.checkParam(str, "eventName");
            KotlinChecks.checkParam(str2, "cardId");
            Bundle bundle = new Bundle();
            bundle.putString("cardName", str2);
            dispatchEvent(bundle, str);
            boolean rewardsEnabled = TaskRewardHelper.enabled;
            Bundle cardBundle = new Bundle();
            cardBundle.putString("cardName", str2);
            FirebaseEventLogger.logEvent(cardBundle, str);
        }

        /**
         * TaskFinishedActivity_onCreate is handed to ReportEventSuspendLambda, launched on the
         * main dispatcher together with the key prefTodayDoneTask. Every other name is sent at
         * once on the caller's thread.
         */
        public static void dispatchEvent(@Nullable Bundle bundle, @NotNull String str) {
            KotlinChecks.checkParam(str, "string");
            if (KotlinChecks.areEqual(str, "TaskFinishedActivity_onCreate")) {
                KtUtils.launch(CoroutineScopes.create(MainDispatcher.main), null, 0, new ReportEventSuspendLambda("prefTodayDoneTask", null, str, bundle), 3);
            } else {
                sendEvent(bundle, str);
            }
        }

        /** The same as {@link #dispatchEvent}. */
        public static void logEvent(@Nullable Bundle bundle, @NotNull String str) {
            dispatchEvent(bundle, str);
        }

        /** The same as {@link #dispatchEvent}. */
        public static void reportEvent(@Nullable Bundle bundle, @NotNull String str) {
            dispatchEvent(bundle, str);
        }

        /** The same as {@link #reportEventNoBundle}. */
        public static void logSimpleEvent(AnalyticsLogger logger, String str) {
            reportEventNoBundle(logger, str);
        }

        /** The same as {@link #reportRewardAdShow}. */
        public static void logRewardedAdShow(@NotNull String adType) {
            reportRewardAdShow(adType);
        }

        /** Logs the event with no parameters, through this logger. */
        public void reportEventNoBundle(String str) {
            reportEventNoBundle(this, str);
        }

        /**
         * Always sends an empty bundle, so the event still gets userType and Vuid. Calling
         * getClass throws NullPointerException for a null logger; otherwise the logger plays no
         * part.
         */
        public static void reportEventNoBundle(AnalyticsLogger logger, String str) {
            Bundle bundle = new Bundle();
            logger.getClass();
            dispatchEvent(bundle, str);
        }

        /**
         * The first click for an id creates a (view 0, click 1) entry, and later clicks add one.
         * For example, two clicks then one view give view 1, click 2.
         */
        public static void countItemClick(@NotNull String str) {
            KotlinChecks.checkParam(str, "id");
            EventReport report = Analytics.eventReport;
            ReportEventItem reportEventItem = (ReportEventItem) report.getEvents().get(str);
            if (reportEventItem != null) {
                reportEventItem.setClick(reportEventItem.getClick() + 1);
            } else {
                report.getEvents().put(str, new ReportEventItem(0, 1));
            }
        }

        /**
         * The counterpart of countItemClick: the first view creates a (view 1, click 0) entry.
         */
        public static void countItemView(@NotNull String str) {
            KotlinChecks.checkParam(str, "taskId");
            EventReport report = Analytics.eventReport;
            ReportEventItem reportEventItem = (ReportEventItem) report.getEvents().get(str);
            if (reportEventItem != null) {
                reportEventItem.setView(reportEventItem.getView() + 1);
            } else {
                report.getEvents().put(str, new ReportEventItem(1, 0));
            }
        }

        public static void reportInterAdShow(@NotNull String str) {
            Bundle bundle = UiAndLogHelpers.bundleOf("type", str);
            dispatchEvent(bundle, "InterAd_show");
        }

        public static void reportRewardAdShow(@NotNull String adType) {
            Bundle bundle = UiAndLogHelpers.bundleOf("type", adType);
            dispatchEvent(bundle, "RewardAd_show");
        }

        public static void reportUnlockPicAdDisplayed(@NotNull String adType) {
            Bundle bundle = UiAndLogHelpers.bundleOf("type", adType);
            dispatchEvent(bundle, "UnlockPic_onAdDisplayed");
        }

        public static void reportUnlockPicAdVideoLoad(@NotNull String str) {
            Bundle bundle = UiAndLogHelpers.bundleOf("result", str);
            dispatchEvent(bundle, "UnlockPic_AdVideo_Load");
        }

        /**
         * The upload proceeds when z is true, or when at least 600000 ms have passed and there are
         * counts. For example, with the last upload at t, an unforced call at t+5 min returns,
         * while one at t+11 min uploads. The time is stamped before the response arrives, so a
         * failed upload still waits the full interval.
         */
        public static void uploadEventReport(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            // upload at most every ten minutes unless forced
            if (!((currentTimeMillis - Analytics.lastUploadTime >= 600000L && !Analytics.eventReport.getEvents().isEmpty()) || z)) {
                return;
            }
            Analytics.lastUploadTime = currentTimeMillis;
            StringBuilder builder = StringUtils.newBuilder("uploadEventReport ");
            EventReport report = Analytics.eventReport;
            Logger2.debug("EventReporter", builder.append(report).toString());
            // Snapshot of the counts being sent, kept so the success callback can subtract exactly
            // what went out.
            final Map<String, int[]> sent = new HashMap<>();
            for (Object o : report.getEvents().entrySet()) {
                Map.Entry e = (Map.Entry) o;
                ReportEventItem item = (ReportEventItem) e.getValue();
                sent.put((String) e.getKey(), new int[]{item.getView(), item.getClick()});
            }
            RequestManager.Companion.getService().postEventReport(report).enqueue(new Callback<EventReportResult>() {

                @Override
                public final void onFailure(@NotNull Call<EventReportResult> call, @NotNull Throwable th) {
                    KotlinChecks.checkParam(call, "call");
                    KotlinChecks.checkParam(th, "t");
                    Logger2.debug("EventReporter", "uploadEventReport onFailure " + th);
                }

                @Override
                public final void onResponse(@NotNull Call<EventReportResult> call, @NotNull Response<EventReportResult> response) {
                    KotlinChecks.checkParam(call, "call");
                    KotlinChecks.checkParam(response, "response");
                    Logger2.debug("EventReporter", "uploadEventReport onResponse " + response);
                    EventReportResult eventReportResult = response.body();
                    // Counts are reduced only for a non-null body with error code 0; any other
                    // response leaves them untouched.
                    if (eventReportResult != null && eventReportResult.getErrorCode() == 0) {
                        // Counts added after the request was sent are kept for the next upload.
                        Map<String, ReportEventItem> rest = new HashMap<>();
                        for (Object o : Analytics.eventReport.getEvents().entrySet()) {
                            Map.Entry e = (Map.Entry) o;
                            ReportEventItem item = (ReportEventItem) e.getValue();
                            int[] s = sent.get(e.getKey());
                            // For example, 3 views sent and 5 now present leaves view 2. An id
                            // first counted after sending has no snapshot entry and keeps its full
                            // counts. Entries with nothing new are dropped.
                            int view = item.getView() - (s == null ? 0 : s[0]);
                            int click = item.getClick() - (s == null ? 0 : s[1]);
                            if (view > 0 || click > 0) {
                                rest.put((String) e.getKey(), new ReportEventItem(view, click));
                            }
                        }
                        // eventReport is cleared and the leftover counts are put back into its
                        // events map.
                        Analytics.eventReport.clear();
                        Analytics.eventReport.getEvents().putAll(rest);
                    }
                }
            });
        }
    }
}
