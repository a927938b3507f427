package com.ixvonix.lib

import android.app.Application
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Executors

/** One picture's details and its state in the lists that show it (briefs kept by [TaskBriefRepository]). */
class TaskRepository {
    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        /**
         * Marks the picture's brief: opened, how far it is coloured, done; then the list of
         * [taskKey] that holds it loads again so its item shows the state.
         */
        fun updateTaskState(taskId: String, taskKey: String?, opened: Boolean, percentage: Int, done: Boolean) {
            val brief = TaskBriefRepository.findBrief(taskId) ?: return
            brief.isOpened = opened
            brief.percentage = percentage
            if (done) {
                brief.executeStatus = ExecuteStatus.Done
            } else if (percentage > 0) {
                brief.executeStatus = ExecuteStatus.Processing
            }
            brief.lastUpdateTime = System.currentTimeMillis()
            if (taskKey != null) {
                TaskBriefRepository.dailyLists[taskKey]?.takeIf { it.contains(taskId) }?.refresh(false)
            }
        }

        /** Fetches the picture's brief from the server (api/task/{id}) unless a list already loaded it. */
        fun preloadTaskDetail(application: Application?, taskId: String) {
            if (TaskBriefRepository.findBrief(taskId) != null) return
            executor.execute {
                try {
                    val response = RequestManager.getService().getTaskBrief(taskId).execute()
                    val body = response.body()
                    val brief = body?.data
                    if (response.isSuccessful && body != null && body.status == 0 && brief != null) {
                        TaskBriefRepository.putBriefs(listOf(brief))
                    }
                } catch (e: Exception) {
                    LogUtils.log(e)
                }
            }
        }
    }
}
