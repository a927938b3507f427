/*
 * Answers the delete confirmation on behalf of a TaskDetailDialogFragment. onConfirm asks the
 * fragment's model to restart the fragment's task; the callback closes the fragment on success or
 * shows a "try again" toast on failure. Cancel does nothing.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.ToastUtil

/**
 * The answer to the task detail dialog's delete confirmation: on confirm the picture's progress is
 * dropped (as a restart does) and the dialog closes; a failure is told with a toast.
 */
class DeleteConfirmListener(
    private val activity: FragmentActivity,
    private val fragment: TaskDetailDialogFragment
) : DeleteConfirmDialog.DeleteConfirmListener {
    override fun onConfirm() {
        // Without a task nothing is restarted and no click is logged.
        val task = fragment.task ?: return
        fragment.model.restartTask(task.id, PaintingTaskRepository.RestartCallback { success ->
            if (success) {
                fragment.dismissAllowingStateLoss()
            } else {
                ToastUtil.makeText(activity, R.string.toast_message_fail_try_again, 0).show()
            }
        })
        // Logged as soon as the restart is requested, before its result arrives. The event name
        // carries the fragment's window suffix.
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "delete"), "MyWorks" + fragment.getWindowSuffix() + "_onClick")
    }

    override fun onCancel() {}
}
