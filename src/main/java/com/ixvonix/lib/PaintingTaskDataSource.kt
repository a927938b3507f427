/*
 * Feeds the paging library one category's pictures page by page and posts LOADING, then SUCCESS or
 * ERROR, to the tracker around each load; the category's list is looked up afresh on every load.
 */
package com.ixvonix.lib

import androidx.paging.PageKeyedDataSource
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Pages of one category's pictures from the server (the category's list in
 * [TaskBriefRepository]), page numbers from 0; the tracker tells how the last load went.
 */
class PaintingTaskDataSource(
    private val category: Int,
    private val tracker: PaintingTracker,
) : PageKeyedDataSource<Int, PaintingTaskBrief>() {
    private val list: TaskBriefRepository.TaskBriefList
        get() = TaskBriefRepository.listOf(TaskBriefRepository.categoryLists, category.toString())

    private fun load(page: Int): List<PaintingTaskBrief> {
        tracker.loadState.postValue(LoadState.LOADING)
        val result = list.loadPage(page, TaskBriefRepository.PAGE_SIZE)
        // A null page counts as an error and is answered as empty, which also ends paging.
        tracker.loadState.postValue(if (result == null) LoadState.ERROR else LoadState.SUCCESS)
        return result ?: emptyList()
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PaintingTaskBrief>) {
        val page = load(0)
        // Only a full page may have more after it; if PAGE_SIZE were 20, a page of 12 would give
        // no next key and end the list.
        callback.onResult(page, null, if (page.size >= TaskBriefRepository.PAGE_SIZE) 1 else null)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
        // Paging starts at page 0, so there is never anything before it.
        callback.onResult(emptyList(), null)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
        val page = load(params.key)
        callback.onResult(page, if (page.size >= TaskBriefRepository.PAGE_SIZE) params.key + 1 else null)
    }
}
