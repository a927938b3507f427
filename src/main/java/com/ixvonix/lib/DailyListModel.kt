/*
 * Gives the daily list screen two streams. The first is the repository's daily paged list merged
 * with its load state into one PagedResult. The second is the set of unlocked picture ids. Both
 * streams are built lazily, so nothing loads or queries until something first reads them. The
 * unlocked set is first read from the database on one shared background thread. After that, unlock
 * changes it in memory at once, then writes the row and sends a change notice on that same thread.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.Executors

/**
 * The daily pictures of the daily pages (the server list "daily", newest day first) with the state
 * of the last load, and the ids of the pictures the user has unlocked (unlock_task_info).
 */
class DailyListModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both the merged result and load go through this one repository list, kept under the key
     * LIST_KEY.
     */
    val list: TaskBriefRepository.TaskBriefList = TaskBriefRepository.listOf(TaskBriefRepository.dailyLists, LIST_KEY)

    /** The paged list, wrapped with the state of its last load (loading until the first page). */
    val result: LiveData<PagedResult<PagedList<PaintingTaskBrief>>> by lazy {
        val data = MediatorLiveData<PagedResult<PagedList<PaintingTaskBrief>>>()
        var paged: PagedList<PaintingTaskBrief>? = null
        var state: LoadState = LoadState.LOADING
        fun post() {
            // An IDLE state is shown as LOADING, and every post pairs the latest list with the
            // latest state.
            data.value = PagedResult(if (state == LoadState.IDLE) LoadState.LOADING else state, paged, null)
        }
        // Each source stores its own half and reposts, so a change from either side updates the
        // merged value. A null state from the state source counts as LOADING.
        data.addSource(list.pagedList) { paged = it; post() }
        data.addSource(list.state) { state = it ?: LoadState.LOADING; post() }
        data
    }

    private val unlocked = MutableLiveData<Set<String>>()

    /** The ids of the unlocked pictures, read once on a background thread, then kept up to date. */
    val unlockedIds: LiveData<Set<String>> by lazy {
        val app = getApplication<Application>()
        // The query runs on the shared single thread, and postValue hands the ids to the main
        // thread.
        IO.execute {
            val ids = LinkedHashSet<String>()
            try {
                AppDatabase.getInstance(app).openHelper.readableDatabase
                    .query("SELECT taskId FROM unlock_task_info").use { c ->
                        while (c.moveToNext()) ids.add(c.getString(0))
                    }
            } catch (e: Exception) {
                // An unreadable database shows no unlocked pictures.
            }
            // The set is posted even when the query failed, so observers always get a set,
            // possibly empty.
            unlocked.postValue(ids)
        }
        unlocked
    }

    /** Loads the list again from its first page; [showLoading] shows the loading state meanwhile. */
    fun load(showLoading: Boolean) {
        list.reload(showLoading)
    }

    /** Records [taskId] as unlocked from [source] and tells the observers of [unlockedIds]. */
    fun unlock(taskId: String, source: String) {
        // Copies the current set, which is empty before the first read, so the set observers
        // already hold is never changed in place. Because setValue is used, unlock must be called
        // on the main thread.
        val ids = LinkedHashSet(unlocked.value ?: emptySet())
        ids.add(taskId)
        unlocked.value = ids
        val app = getApplication<Application>()
        IO.execute {
            try {
                AppDatabase.getInstance(app).openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO unlock_task_info (taskId, source, time) VALUES (?, ?, ?)",
                    arrayOf<Any>(taskId, source, System.currentTimeMillis())
                )
            } catch (e: Exception) {
                // The unlock holds for this session even when it could not be stored.
            }
            // The notice is sent after the write attempt, whether the write succeeded or not.
            SharedPrefsHelper.notifyChanged(app, "type_unlock_task")
        }
    }

    companion object {
        const val LIST_KEY = "daily"
        /**
         * One single-thread executor serves every instance, so reads and writes run in the order
         * they were queued.
         */
        private val IO = Executors.newSingleThreadExecutor()
    }
}
