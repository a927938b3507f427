/*
 * Acts on the result of restarting a painting task. On success it reopens the task in the matching
 * editor and finishes the finished-task screen, and on failure it shows a toast and logs an error
 * event. Jigsaw tasks go to the jigsaw flow. Other tasks carry five theme and module extras from
 * the launching intent into the painting screen, reached through the task navigator or through a
 * PaintingTaskActivity intent, depending on a feature flag.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.AnalyticsTracker;
import kotlin.Unit;
import com.ixvonix.lib.BundleUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.TaskBriefRepository;
import com.ixvonix.lib.ToastUtil;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class RestartTaskCallback implements PaintingTaskRepository.RestartCallback {

    public final TaskFinishedWithRecommendListActivity activity;
    public final PaintingTask task;

    public RestartTaskCallback(final TaskFinishedWithRecommendListActivity activity1, final PaintingTask task1,
                        final FragmentManager fragmentManager) {
        activity = activity1;
        task = task1;
    }

    @Override
    public final void onRestartResult(final boolean success) {
        if (success) {
            // A jigsaw restart starts from the stored brief when the repository has one and
            // otherwise opens the jigsaw by id; either way the activity finishes and the method
            // returns before the painting path.
            if (task.isJigsaw()) {
                final String id = task.getId();
                final PaintingTaskBrief brief = TaskBriefRepository.findBrief(id);
                if (brief == null) {
                    TaskNavigator.openJigsaw(activity, task.getId(), "my_works_continue");
                    activity.finish();
                    return;
                }
                TaskNavigator.startJigsaw(brief);
                activity.finish();
                return;
            }
            // Each extra falls back to an empty string when the intent or the key is absent, so
            // five non-null strings are always passed on; for example, a launch with only
            // extra_theme_key set passes that key followed by four empty strings.
            final Intent intent = activity.getIntent();
            final String stringExtra = intent != null ? intent.getStringExtra("extra_theme_key") : null;
            final String s = stringExtra != null ? stringExtra : "";
            final Intent intent2 = activity.getIntent();
            final String stringExtra2 = intent2 != null ? intent2.getStringExtra("extra_theme_name") : null;
            final String s2 = stringExtra2 != null ? stringExtra2 : "";
            final Intent intent3 = activity.getIntent();
            final String stringExtra3 = intent3 != null ? intent3.getStringExtra("extra_theme_brief") : null;
            final String s3 = stringExtra3 != null ? stringExtra3 : "";
            final Intent intent4 = activity.getIntent();
            final String stringExtra4 = intent4 != null ? intent4.getStringExtra("extra_theme_preivew") : null;
            final String s4 = stringExtra4 != null ? stringExtra4 : "";
            final Intent intent5 = activity.getIntent();
            final String stringExtra5 = intent5 != null ? intent5.getStringExtra("extra_module_key") : null;
            final String s5 = stringExtra5 != null ? stringExtra5 : "";

            final String id2 = task.getId();
            final PaintingTaskBrief brief2 = TaskBriefRepository.findBrief(id2);
            // With the flag on, only the task id and the extras are passed, and the looked-up
            // brief is not used.
            if (FeatureFlags.isEnabled()) {
                TaskNavigator.openPainting(activity, task.getId(), "my_works_restart", s, s2, s3, s4, s5);
                activity.finish();
                return;
            }
            // When no stored brief exists, one is built from the task id with a null second
            // argument, so PaintingTaskActivity always receives a brief.
            startActivitySafely(activity, PaintingTaskActivity.createIntent(activity, brief2 != null ? brief2 : new PaintingTaskBrief(task.getId(), null), "my_works_restart", s, s2, s3, s4, s5));
            activity.finish();
        } else {
            // On failure the screen stays open, shows the restart-failed message and logs an
            // ErrorMessage_onCreate event typed as a restart failure.
            ToastUtil.Companion.makeText(activity, R.string.toast_message_restart_task_fail, 0).show();
            final AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.INSTANCE;
            final Bundle bundle = BundleUtils.bundleOf("type", "Restart task failed");
            analyticsEvent.logEvent(bundle, "ErrorMessage_onCreate");
        }
    }

    // Logs the call and reports the intent for ad click detection before starting it.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing, although onRestartResult still finishes the activity
        // afterwards.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
