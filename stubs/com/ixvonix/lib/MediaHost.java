// Stand-in for Firebase Crashlytics' internal CrashlyticsController as its crash-time report
// sending sees it (compiled into the app under this name): the reports not sent yet, the
// uploader that sends them and the workers it runs on. Nothing is sent anywhere.
package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MediaHost {
    public final ReportUploader reportUploader = new ReportUploader();
    public final Workers executors = new Workers();

    /** Logs the app exception events of the reports not sent yet; there are none here. */
    public static Task<Void> unsentReportsTask(MediaHost host) {
        return Tasks.forResult(null);
    }

    public static final class ReportUploader {
        /** Sends the stored reports (of the session, when one is named); none are stored here. */
        public Task<Void> sendReports(String sessionId, Executor executor) {
            return Tasks.call(executor, () -> null);
        }
    }

    public static final class Workers {
        public final Executor common = Executors.newSingleThreadExecutor();
    }
}
