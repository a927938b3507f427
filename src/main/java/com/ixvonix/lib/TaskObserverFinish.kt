/*
 * A factory for the finish page's observer. It shares the TaskObserver name with the dialog class
 * and is told apart by its parameters. Each value replaces the page's task, renderer and replay
 * state. It then starts a preview download if needed, shows the preview and checks rewards.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.PaintingTask
import java.io.File
import kotlin.math.min

/**
 * The loaded painting task of the finish page ([kind] 1): the page keeps it, enables download and
 * share, prepares the replay of the colouring and shows the finished picture, then plays its enter
 * animation. A picture whose preview is not on the device has it fetched ([downloadViewModel]),
 * with the progress in the page's download state.
 */
fun TaskObserver(
    activity: TaskFinishedWithRecommendListActivity,
    taskId: String,
    downloadViewModel: TaskDownloadViewModel,
    kind: Int,
): Observer<PaintingTask> = Observer { task ->
    if (task == null || !ActivityChecks.isAlive(activity)) return@Observer
    activity.paintingTask = task
    activity.ivDownload?.isEnabled = true
    activity.tvDownload?.isEnabled = true
    activity.ivShare?.isEnabled = true
    activity.tvShare?.isEnabled = true
    // The old renderer's bitmap is recycled first, so a repeated value does not keep two frames.
    activity.taskRenderer?.release()
    // The width is capped at 1024 pixels, so a 3000-pixel-wide picture renders 1024 wide.
    val renderer = TaskFrameRenderer(task, min(task.getWidth(), 1024), activity.taskBrief?.isBlind == true)
    renderer.init(activity)
    activity.taskRenderer = renderer
    // A copy of the executed sections, so the page owns its list. animationIndex is reset to 0
    // with it.
    activity.sectionIds = ArrayList(task.executedSectionList)
    activity.animationIndex = 0
    if (!File(PaintingTask.getPreviewPath(activity, taskId)).exists()) {
        downloadViewModel.download(activity, TaskBriefRepository.findBrief(taskId), taskId, activity.model.downloadState)
    }
    activity.downloadProgress?.visibility = View.GONE
    activity.setPreviewImage(taskId) {
        activity.isPreviewLoaded = true
        activity.playEnterAnimation()
    }
    activity.checkDailyQuestReward(task)
    activity.checkEventRewards()
}
