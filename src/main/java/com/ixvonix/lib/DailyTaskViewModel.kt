/*
 * Merges the repository's daily paged list and its load state into one PagedResult for the daily
 * tab. It also hands out the first page that AppServices holds under the same key, and it
 * refreshes through the repository.
 */
package com.ixvonix.lib

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList

/**
 * The daily pictures: the paged list the daily tab shows (with its load state), and the first
 * page of daily pictures that the calendar counts its badges from.
 */
class DailyTaskViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The key comes from the companion, so this list and getFeaturedTasks use the same daily key.
     */
    private val list = TaskBriefRepository.listOf(TaskBriefRepository.dailyLists, taskKey)

    private val taskList = MediatorLiveData<PagedResult<PagedList<PaintingTaskBrief>>>().apply {
        // Each source reads the other's current value, so whichever changes is paired with the
        // other's latest.
        addSource(list.pagedList) { paged -> value = resultOf(list.state.value, paged) }
        addSource(list.state) { state -> value = resultOf(state, list.pagedList.value) }
    }

    /** The daily list, paged, with how its last load went. */
    fun getTaskList(): LiveData<PagedResult<PagedList<PaintingTaskBrief>>> = taskList

    /** The first page of daily pictures. */
    fun getData(): LiveData<PagedResult<PaintingTaskBriefList>> = AppServices.getTaskList(taskKey)

    /** Loads the daily list again from its first page. */
    fun refresh() {
        list.refresh(false)
    }

    /**
     * ERROR and LOADING keep the list loaded so far. IDLE, any other state, and a null state
     * (before the state source has a value) all count as success.
     */
    private fun resultOf(state: LoadState?, paged: PagedList<PaintingTaskBrief>?): PagedResult<PagedList<PaintingTaskBrief>> =
        when (state) {
            LoadState.ERROR -> PagedResult.error("daily list failed", paged)
            LoadState.LOADING -> PagedResult.loading(paged)
            else -> PagedResult.success(paged)
        }

    /**
     * getFeaturedTasks reads whatever AppServices holds right now, so before the first page
     * arrives it returns an empty list. Ids that are empty are dropped before taking three; for
     * example, ids "", a, b, c, d give a, b, c.
     */
    companion object {
        /** The list key of the daily pictures. */
        val taskKey: String = "daily"

        /** The pictures the daily header features: the newest daily pictures loaded so far (up to three). */
        @JvmStatic
        fun getFeaturedTasks(context: Context): List<PaintingTaskBrief> =
            AppServices.getTaskList(taskKey).value?.data?.fullList?.filter { it.id.isNotEmpty() }?.take(3).orEmpty()
    }
}
