/*
 * Updates cached picture briefs in place and loads side data on one shared single-thread executor.
 * updateTaskState edits a brief held by TaskBriefRepository and asks the daily list holding it to
 * refresh. getBadgeLiveData and preloadTaskDetail queue their reads on the executor, so these run
 * one at a time in the order they were called. Results reach callers only through the returned
 * LiveData or through TaskBriefRepository.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norsalix.art.model.Badge
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.request.RequestManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.Executors

/** One picture's details and its state in the lists that show it (briefs kept by [TaskBriefRepository]). */
class TaskRepository {
    companion object {
        /**
         * Shared by both background methods, so a slow server call delays any badge lookup queued
         * behind it.
         */
        private val executor = Executors.newSingleThreadExecutor()

        /**
         * Marks the picture's brief: opened, how far it is coloured, done; then the list of
         * [taskKey] that holds it loads again so its item shows the state.
         */
        fun updateTaskState(taskId: String, taskKey: String?, opened: Boolean, percentage: Int, done: Boolean) {
            val brief = TaskBriefRepository.findBrief(taskId) ?: return
            brief.isOpened = opened
            brief.percentage = percentage
            // Done wins over progress. With done false and percentage 0 the status is left as it
            // was, so (false, 0) on a Processing brief keeps it Processing.
            if (done) {
                brief.executeStatus = ExecuteStatus.Done
            } else if (percentage > 0) {
                brief.executeStatus = ExecuteStatus.Processing
            }
            brief.lastUpdateTime = System.currentTimeMillis()
            if (taskKey != null) {
                // Only a list that contains the picture reloads; a null key, or a list without the
                // picture, leaves the lists untouched.
                TaskBriefRepository.dailyLists[taskKey]?.takeIf { it.contains(taskId) }?.refresh(false)
            }
        }

        /**
         * The badge of [badgeKey] as the remote config's badge list ("badge_info_list") gives it;
         * nothing is posted when the list lacks it.
         */
        @JvmStatic
        fun getBadgeLiveData(badgeKey: String): LiveData<Badge> {
            // Each call makes a new LiveData, which is filled from the executor thread with
            // postValue.
            val live = MutableLiveData<Badge>()
            executor.execute {
                val json = FirebaseRemoteConfigManager.getInstance().getString("badge_info_list", "")
                // A malformed list, a null parse result or a missing key all leave info null, so
                // the LiveData never gets a value.
                val info = try {
                    Gson().fromJson(json, Array<BadgeInfo>::class.java)?.firstOrNull { it.key == badgeKey }
                } catch (e: Exception) {
                    null
                }
                if (info != null) {
                    live.postValue(Badge().apply {
                        key = info.key
                        name = info.title
                        imageUrl = info.imageUrl
                    })
                }
            }
            return live
        }

        /** Fetches the picture's brief from the server (api/task/{id}) unless a list already loaded it. */
        fun preloadTaskDetail(application: Application?, taskId: String) {
            // This check runs on the calling thread, before the fetch is queued.
            if (TaskBriefRepository.findBrief(taskId) != null) return
            executor.execute {
                try {
                    val response = RequestManager.getService().getTaskBrief(taskId).execute()
                    val body = response.body()
                    val brief = body?.data
                    // The brief is cached only on an HTTP success whose body has status 0 and
                    // data; any other outcome, including a thrown error that is only logged,
                    // leaves the cache as it was.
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
