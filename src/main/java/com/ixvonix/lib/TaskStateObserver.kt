/*
 * Serves two LiveData streams in one observer, and the constructor used fixes the mode. In
 * download mode each Int sets the progress bar, and reaching 100 posts the preview load to the
 * recommend list's view queue. In records mode it adds this picture to today's records when
 * absent, saves them through TaskRecordStore, then hands the list to the page's popup. Values that
 * arrive after the page has gone are dropped.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.TaskFinishRecord

/**
 * Two states of the finish page's picture. The download state (0 to 100, -1 failed) of its preview
 * shows in the page's progress bar; once the preview is there it is shown, a failure is told. The
 * records of pictures finished today get this one (finished from [from]) once, and the daily joy
 * popup is offered with them.
 */
class TaskStateObserver private constructor(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val taskId: String,
    private val from: String?,
    private val isRecords: Boolean,
) : Observer<Any?> {

    /** The download state of the picture's preview. */
    constructor(
        downloadState: LiveData<Int>,
        activity: TaskFinishedWithRecommendListActivity,
        taskId: String,
        downloadViewModel: TaskDownloadViewModel,
    ) : this(activity, taskId, null, false)

    /** The records of pictures finished today, [owner] being the page. */
    constructor(
        activity: TaskFinishedWithRecommendListActivity,
        owner: LifecycleOwner,
        taskId: String,
        from: String?,
    ) : this(activity, taskId, from, true)

    override fun onChanged(value: Any?) {
        if (!ActivityChecks.isAlive(activity)) return
        if (isRecords) {
            @Suppress("UNCHECKED_CAST")
            val records = ArrayList(value as? List<TaskFinishRecord> ?: emptyList())
            // This presence check stops repeated emissions from adding the picture twice, so the
            // file is written only when the list grows.
            if (records.none { it.taskId == taskId }) {
                records.add(TaskFinishRecord(taskId, from ?: ""))
                TaskRecordStore.save(records, FinishRecordViewModel.KEY_TODAY_DONE)
            }
            activity.showDailyJoyPopup(records)
            return
        }
        // In download mode a value that is not an Int is ignored.
        val progress = value as? Int ?: return
        val bar = activity.downloadProgress
        // Example: -1 hides the bar and shows a toast, 40 shows the bar at 40, and 100 or more
        // hides the bar and loads the preview.
        when {
            progress < 0 -> {
                bar?.visibility = View.GONE
                ToastUtil.makeText(activity, R.string.toast_message_failed_to_fetch_picture, 0).show()
            }
            progress >= 100 -> {
                bar?.visibility = View.GONE
                activity.rvFinishWithRecommendTaskList.post(PreviewLoadRunnable(activity, taskId, false, 6))
            }
            else -> {
                bar?.visibility = View.VISIBLE
                bar?.progress = progress
            }
        }
    }
}
