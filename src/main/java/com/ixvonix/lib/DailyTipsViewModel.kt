/*
 * Fetches the daily list once per view model, on a shared background thread, with the arguments 0
 * and 1. It exposes the answer as a PagedResult that starts as loading.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import java.util.concurrent.Executors

/** Today's daily picture, whose tip text the splash shows. Loaded from the server once. */
class DailyTipsViewModel : ViewModel() {
    private val dailyTasks = MutableLiveData<PagedResult<List<PaintingTaskBrief?>>>()

    fun getDailyTasks(): LiveData<PagedResult<List<PaintingTaskBrief?>>> {
        // The first call sets the loading value and starts the request, and later calls return the
        // same live data without loading again. It must run on the main thread, since it sets the
        // value directly.
        if (dailyTasks.value == null) {
            dailyTasks.value = PagedResult.loading(null)
            executor.execute { dailyTasks.postValue(load()) }
        }
        return dailyTasks
    }

    private fun load(): PagedResult<List<PaintingTaskBrief?>> = try {
        val response = RequestManager.getService().getTaskList("daily", 0, 1).execute()
        val body = response.body()
        val data = body?.data
        // Success needs a 2xx response, a body, status 0 and data. Anything else becomes an error
        // carrying the server message, or text such as "HTTP 500" when there is no message.
        if (response.isSuccessful && body != null && body.status == 0 && data != null) {
            PagedResult.success(data.fullList.toList())
        } else {
            PagedResult.error(body?.msg ?: "HTTP ${response.code()}", null)
        }
    } catch (e: Exception) {
        // Network or parsing exceptions become an error with the exception's message, which may be
        // null.
        PagedResult.error(e.message, null)
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
