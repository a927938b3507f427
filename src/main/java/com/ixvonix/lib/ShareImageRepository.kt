/*
 * Loads one painting task on a single background thread and exposes the outcome as LiveData, which
 * starts in the loading state. Loads queue behind each other in call order.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTask
import java.util.concurrent.Executors

/** The painting task of a picture whose image is to be shared, read off the main thread. */
object ShareImageRepository {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun load(application: Application, taskId: String): LiveData<PagedResult<PaintingTask>> {
        val live = MutableLiveData<PagedResult<PaintingTask>>(PagedResult.loading(null))
        executor.execute {
            val result: PagedResult<PaintingTask> = try {
                PagedResult.success<PaintingTask>(PaintingTaskViewModel.load(application, taskId))
            } catch (e: Exception) {
                // Any exception becomes an error result that carries only its message, which may
                // be null.
                PagedResult.error<PaintingTask>(e.message, null)
            }
            live.postValue(result)
        }
        return live
    }
}
