/*
 * Receives the result of a restart request made from the task detail dialog. On success it
 * continues painting through that fragment; on failure it shows a toast and logs an
 * ErrorMessage_onCreate analytics event.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.ToastUtil
import com.norsalix.art.model.PaintingTask

/**
 * The outcome of the task detail dialog's restart: on success the picture opens again from the
 * start (as "continue" does); on failure a toast tells so and the error is logged.
 */
class RestartTaskCallback(
    private val task: PaintingTask,
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val fragment: TaskDetailDialogFragment
) : PaintingTaskRepository.RestartCallback {
    override fun onRestartResult(success: Boolean) {
        if (success) {
            // Continues only while the dialog is still attached and still shows the same task, so
            // a late result for a closed dialog or a different task opens nothing.
            if (fragment.activity != null && fragment.task?.id == task.id) {
                fragment.continuePainting()
            }
        } else {
            ToastUtil.makeText(activity, R.string.toast_message_restart_task_fail, 0).show()
            Analytics.AnalyticsLogger.logEvent(BundleUtils.of("type", "Restart task failed"), "ErrorMessage_onCreate")
        }
    }
}
