/*
 * Builds the library's tab list synchronously from remote config and keeps it in LiveData, loading
 * only on the first request.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * The library's tabs (the task lists it shows), from the remote config "library_task_data" (a JSON
 * array of LibraryTaskData); without it, the one default list. Also whether a badge quest reward
 * waits.
 */
class StoreViewModel : ViewModel() {
    private val taskList = MutableLiveData<PagedResult<List<LibraryTaskData>>>()

    /** True while a badge quest has a reward to collect. */
    val badgeQuestState = MutableLiveData(false)

    fun getTaskList(): LiveData<PagedResult<List<LibraryTaskData>>> {
        // The list loads once: after the first load the value is never null, so later calls return
        // the list already held.
        if (taskList.value == null) load()
        return taskList
    }

    fun getTaskListData(): LiveData<PagedResult<List<LibraryTaskData>>> = getTaskList()

    fun load() {
        val json = FirebaseRemoteConfigManager.getInstance().getString("library_task_data", "")
        val tabs = try {
            // A blank config, bad JSON or an empty array all fall back to the default tab. Null
            // entries in the array are dropped.
            if (json.isBlank()) null else Gson().fromJson(json, Array<LibraryTaskData>::class.java)?.filterNotNull()
        } catch (e: Exception) {
            Log2.warn("StoreViewModel", "library_task_data: $e")
            null
        }
        // This uses setValue, so load must run on the main thread.
        taskList.value = PagedResult.success(
            if (tabs.isNullOrEmpty()) listOf(defaultTab()) else tabs
        )
    }

    /**
     * Only the key comes from the JSON; the other fields get whatever Gson assigns to absent ones.
     */
    private fun defaultTab(): LibraryTaskData =
        Gson().fromJson("{\"key\":\"${LibraryTaskData.DEFAULT_KEY}\"}", LibraryTaskData::class.java)
}
