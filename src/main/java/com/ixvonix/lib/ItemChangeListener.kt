/*
 * Handles the button inside a daily task row. The task is taken from the adapter field by
 * position, and its id and the pressed button are logged. Its status then chooses between the
 * reward dialog and the go action.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.norsalix.art.activity.fragment.DailyTaskDialogFragment
import com.norsalix.art.activity.fragment.MarkTaskCompletedAction
import com.norsalix.art.model.ItemTaskInfo
import com.norsalix.art.model.TaskStatusEnum

/**
 * The button of a row of the daily task list ([kind] 14): a task whose target is reached gives its
 * hints and ad cards (the reward dialog grants them) and is then marked completed and recorded for
 * the week; a task still open closes the list, so the user can go and colour.
 */
class ItemChangeListener(
    private val kind: Int,
    private val adapter: TaskAdapter,
    private val fragment: DailyTaskDialogFragment
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads this.adapter rather than the adapter argument, and returns on a position outside
        // the list, so a click arriving after the list shrank does nothing.
        val info = this.adapter.data.getOrNull(position) ?: return
        val bundle = Bundle()
        bundle.putString("task", info.taskId.toString())
        // Any status other than these two falls through with nothing logged or done.
        when (info.status) {
            TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.value -> {
                bundle.putString("button", "claim")
                AnalyticsTracker.logEvent(bundle, "TaskList_Task_onClick")
                val rewards = info.rewards
                // Missing rewards count as 0 hints and 0 ad cards. Completion runs only from the
                // dialog's callback, using the position captured at this click.
                DailyTaskDialogFragment.showRewardDialog(fragment, rewards?.hint ?: 0, rewards?.adcard ?: 0) {
                    MarkTaskCompletedAction(info, this.adapter, position, fragment).invoke()
                }
            }
            TaskStatusEnum.TASK_STATUS_DEFAULT.value -> {
                bundle.putString("button", "go")
                AnalyticsTracker.logEvent(bundle, "TaskList_Task_onClick")
                // If no view model is found, the click is logged and nothing else happens.
                ViewUtils.getViewModel(TaskViewModel::class.java, fragment)?.dismissEvent?.value = false
            }
        }
    }
}
