/*
 * Loads the Easter picture's brief into one LiveData. The getter triggers the first load, load
 * marks the value as loading while keeping the old data, and a shared background thread fetches
 * the brief and posts success or error.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.Executors

/** The Easter event's picture (remote config "easter_task_id"), loaded from the server on first use. */
class EasterEventRepository {
    private val info = MutableLiveData<PagedResult<PaintingTaskBrief>>()

    val easterEventInfo: LiveData<PagedResult<PaintingTaskBrief>>
        get() {
            // Loads only when no value has ever been set; later reads return the same LiveData
            // without reloading, so refreshing needs an explicit load.
            if (info.value == null) load()
            return info
        }

    fun load() {
        // Uses setValue, so load must be called on the main thread; the previous data stays
        // visible while loading.
        info.value = PagedResult.loading(info.value?.data)
        executor.execute {
            val taskId = FirebaseRemoteConfigManager.getInstance().getEasterTaskId()
            info.postValue(
                if (taskId.isEmpty()) PagedResult.error("no easter task", null)
                else try {
                    val response = RequestManager.getService().getTaskBrief(taskId).execute()
                    val body = response.body()
                    val brief = body?.data
                    // Success needs an HTTP success, a body, status 0 and data. For example, HTTP
                    // 200 with status 1 becomes an error carrying the body's msg.
                    if (response.isSuccessful && body != null && body.status == 0 && brief != null) PagedResult.success(brief)
                    else PagedResult.error(body?.msg ?: "HTTP ${response.code()}", null)
                } catch (e: Exception) {
                    PagedResult.error(e.message, null)
                }
            )
        }
    }

    companion object {
        /**
         * Shared by all instances, so loads from every repository run one at a time.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
