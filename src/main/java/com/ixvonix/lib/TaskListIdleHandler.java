/*
 * Runs once when the task list activity's message queue goes idle. It starts app services and then
 * runs the features switched on in AppConfig: Facebook events, daily content, UGC and modules.
 * Finally it reports notification status: a parameterless event on first launch, and a dated event
 * at most once per calendar day.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.os.MessageQueue;

import androidx.core.app.NotificationManagerCompat;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;

public final class TaskListIdleHandler implements MessageQueue.IdleHandler {
    public final PaintingTaskListActivity activity;

    public TaskListIdleHandler(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final boolean queueIdle() {
        PaintingTaskListActivity paintingTaskListActivity = this.activity;
        int i = PaintingTaskListActivity.unusedZero;
        KotlinChecks.checkParam(paintingTaskListActivity, "this$0");
        AppServices.instance.getClass();

        // These three calls run on every idle pass, in this order, before any flag is checked.
        AppServices.Service.prepare();
        AppServices.Service.start();
        AppServices.Service.refresh();
        Boolean bool = AppConfig.enableFbEvent;
        KotlinChecks.checkValue(bool, "enableFbEvent");
        if (bool.booleanValue()) {
            // getValue forces the lazy store to build its value; the result is not kept.
            FbEventLoader fbEvent = FbEventStore.events.getValue();
        }
        Boolean bool2 = AppConfig.enableDaily;
        KotlinChecks.checkValue(bool2, "enableDaily");
        // The newer daily sync runs only when daily is enabled and the legacy mode is off;
        // otherwise the legacy report below runs.
        if (bool2.booleanValue() && !AppConfig.useLegacyDaily) {
            AppServices.Service.syncDaily();
        }
        if (bool2.booleanValue()) {
            Boolean bool3 = AppConfig.useLegacyDaily;
            KotlinChecks.checkValue(bool3, "useLegacyDaily");
            if (bool3.booleanValue()) {
                AppServices.Service.reportLegacyDaily("IAZbYk_RVj", false, false, false, "");
            }
        }

        Boolean bool4 = AppConfig.enableUgc;
        KotlinChecks.checkValue(bool4, "enableUgc");
        if (bool4.booleanValue()) {
            AppServices.Service.prepareUgc();
            AppServices.Service.loadUgc();
            AppServices.Service.loadUgcConfig();
        }
        Boolean bool5 = AppConfig.enableModule;
        KotlinChecks.checkValue(bool5, "enableModule");
        if (bool5.booleanValue()) {
            AppServices.Service.loadModules();
        }
        // On first launch the status goes out as one of two parameterless event names.
        if (PaintingApplication.isFirstLaunch) {
            if (NotificationManagerCompat.from(paintingTaskListActivity).areNotificationsEnabled()) {
                Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "Notification_status_On");
            } else {
                Analytics.AnalyticsLogger.reportEventNoBundle(Analytics.reporter, "Notification_status_Off");
            }
        }
        // A stored date equal to today skips the report. Otherwise Notification_Status is sent
        // with btn on or off, and today's date is stored so later idle passes that day skip it.
        if (!KotlinChecks.areEqual(PrefUtils.getString(paintingTaskListActivity, "prefReportAreNotificationsEnabled"), paintingTaskListActivity.getTodayDate())) {
            boolean enabled = NotificationManagerCompat.from(paintingTaskListActivity).areNotificationsEnabled();
            Bundle bundle = new Bundle();
            bundle.putString("btn", enabled ? "on" : "off");
            Analytics.AnalyticsLogger.dispatchEvent(bundle, "Notification_Status");
            PrefUtils.putString(paintingTaskListActivity, "prefReportAreNotificationsEnabled", paintingTaskListActivity.getTodayDate());
        }
        // Returning false removes this handler from the queue after one run.
        return false;
    }
}
