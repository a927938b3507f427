/*
 * Backs a picture list screen. taskList merges the repository's paged list and load state into one
 * result. unlockTasks re-queries the unlock table through Room's invalidation tracker. Both are
 * built lazily on first access.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData

/**
 * One picture list of the server, by its list key: the paged briefs with the state of the last
 * load, and the pictures the user has unlocked. [from] tells which screen asked for it.
 */
class TaskListViewModel(
    application: Application,
    val key: String,
    val from: String?,
) : AndroidViewModel(application) {

    val list: TaskBriefRepository.TaskBriefList = TaskBriefRepository.listOf(TaskBriefRepository.libraryLists, key)

    /** The paged list, wrapped with the state of its last load (loading until the first page). */
    val taskList: LiveData<PagedResult<PagedList<PaintingTaskBrief>>> by lazy {
        val result = MediatorLiveData<PagedResult<PagedList<PaintingTaskBrief>>>()
        // post captures the latest value of each source, so either source can rebuild the result.
        // Nothing is posted until one of them emits.
        var paged: PagedList<PaintingTaskBrief>? = null
        var state: LoadState = LoadState.LOADING
        fun post() {
            // IDLE is reported as LOADING, and the third argument is always null. For example, a
            // new page while the state is IDLE posts PagedResult(LOADING, page, null).
            result.value = PagedResult(if (state == LoadState.IDLE) LoadState.LOADING else state, paged, null)
        }
        result.addSource(list.pagedList) { paged = it; post() }
        result.addSource(list.state) { state = it ?: LoadState.LOADING; post() }
        result
    }

    /** The rows of unlock_task_info, read again whenever an unlock is recorded. */
    val unlockTasks: LiveData<List<UnlockTaskInfo>> by lazy {
        val database = AppDatabase.getInstance(getApplication<Application>())
        // Room reruns the query on its background executor whenever unlock_task_info changes while
        // the result is observed.
        database.invalidationTracker.createLiveData(arrayOf("unlock_task_info"), false) {
            val rows = ArrayList<UnlockTaskInfo>()
            try {
                database.openHelper.readableDatabase
                    .query("SELECT taskId, source, time FROM unlock_task_info").use { c ->
                        while (c.moveToNext()) {
                            // The column indexes follow the SELECT order: taskId, source, time.
                            rows.add(UnlockTaskInfo(c.getString(0), c.getString(1), c.getLong(2)))
                        }
                    }
            } catch (e: Exception) {
                // An unreadable database shows no unlocked pictures.
            }
            rows
        }
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        list.reload(true)
    }
}
