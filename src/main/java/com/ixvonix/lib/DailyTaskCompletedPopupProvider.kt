/*
 * Derives the popup's task from TaskViewModel's task info live data. refresh asks that view model
 * to load again, and the mapping reruns on each new list.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.norsalix.art.model.ItemTaskInfo
import com.norsalix.art.model.TaskStatusEnum

/**
 * The "task completed" popup's daily task: the first daily task whose pictures are all finished
 * and whose reward waits to be taken, worked out by the daily task list (TaskViewModel).
 */
class DailyTaskCompletedPopupProvider : TaskCompletedPopupProvider {
    private val tasks = TaskViewModel()

    /**
     * map runs only while popupData is observed. A null list, or a list with no task waiting for
     * its reward, gives null.
     */
    override val popupData: LiveData<ItemTaskInfo?> = tasks.taskInfo.map { list ->
        list?.firstOrNull { it.status == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.value }
    }

    override fun refresh() {
        tasks.loadTaskInfo()
    }
}
