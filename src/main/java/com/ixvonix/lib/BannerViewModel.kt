/*
 * A view model that loads one page of a server list on a background executor and exposes it as
 * LiveData. Factories build it with its arguments, and a month subclass fixes "banner" as its
 * source.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.Executors

/**
 * The first [pageSize] pictures of the server list [key], for a banner that shows one list (a
 * category banner, the daily banner). [from] names the page that asks, for the list's report.
 */
open class BannerViewModel(
    application: Application,
    val key: String,
    val from: String?,
    val pageSize: Int,
) : AndroidViewModel(application) {

    private val data = MutableLiveData<PagedResult<List<PaintingTaskBrief>>>()

    /** Loads the pictures (once; later calls give the same data) and returns their LiveData. */
    fun loadData(): LiveData<PagedResult<List<PaintingTaskBrief>>> {
        // The loading value set here makes later calls skip the load; a finished result, success
        // or error, also stays, so nothing loads again.
        if (data.value == null) {
            // setValue must run on the main thread, so loadData must be called there.
            data.value = PagedResult.loading(null)
            // IO is shared by every model, so their loads run one at a time.
            IO.execute {
                // Page 0 holds pageSize items; a null answer from the repository counts as
                // failure.
                val list = TaskBriefRepository.listOf(TaskBriefRepository.libraryLists, key).loadPage(0, pageSize)
                // postValue, because this runs on the executor thread.
                data.postValue(if (list != null) PagedResult.success(list) else PagedResult.error("load failed", null))
            }
        }
        return data
    }

    private companion object {
        val IO = Executors.newSingleThreadExecutor()
    }
}

class BannerViewModelFactory(
    private val application: Application,
    private val key: String,
    private val from: String?,
    private val pageSize: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the base model or a type it can be assigned to passes, so asking this factory for
        // MonthViewModel throws.
        if (modelClass.isAssignableFrom(BannerViewModel::class.java)) {
            return BannerViewModel(application, key, from, pageSize) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}

/** The pictures of the daily theme [key] that the month banner shows (today's first). */
class MonthViewModel(application: Application, key: String, pageSize: Int) :
    BannerViewModel(application, key, "banner", pageSize)

class MonthViewModelFactory(
    private val application: Application,
    private val key: String,
    private val pageSize: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Asking this factory for BannerViewModel also passes and returns a MonthViewModel, since
        // that is a subclass.
        if (modelClass.isAssignableFrom(MonthViewModel::class.java)) {
            return MonthViewModel(application, key, pageSize) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
