/*
 * Turns a settings result into crash-report work: when the settings are present it starts the
 * upload and waits on it together with the unsent-reports task, and when they are null it logs a
 * warning and finishes at once with a null result.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CrashReportContinuation implements SuccessContinuation {
    public final CrashReportCall controller;

    public final String sessionId;

    public CrashReportContinuation(final CrashReportCall controller, final String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @NonNull
    @Override
    public final Task then(@Nullable final Object object) throws Exception {
        AppSettings appSettings = (AppSettings) object;
        Task<Void> toReturn;

        if (appSettings == null) {
            CrashLogger.DEFAULT.warn("Received null app settings, cannot send reports at crash time.", null);
            toReturn = Tasks.forResult(null);
        } else {
            // The combined task completes only after both tasks do; the uploader gets sessionId
            // only when controller.sendAtCrash is true, otherwise null, and runs on the common
            // executor.
            toReturn = Tasks.whenAll(MediaHost.unsentReportsTask(controller.host),
                    controller.host.reportUploader.sendReports(controller.sendAtCrash ? sessionId : null, controller.host.executors.common)
            );
        }

        return toReturn;
    }
}
