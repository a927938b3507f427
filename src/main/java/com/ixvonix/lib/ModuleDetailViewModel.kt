/*
 * Holds two paged picture lists from TaskBriefRepository, both looked up by moduleKey, and exposes
 * each as a MediatorLiveData that merges the list's pages with its load state into one
 * PagedResult. Each merged result is built lazily on first access. refresh reloads one of the two
 * lists, and onTaskClicked sets the current values again so observers rebind.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The pictures of a module or of one of its themes, keyed by [moduleKey] (the theme id when the
 * screen shows a theme): [themeTasks] is the theme's list, [getTaskList] the module's. Each is the
 * paged list wrapped with the state of its last load.
 */
class ModuleDetailViewModel(application: Application, val moduleKey: String, val moduleType: Int) :
    AndroidViewModel(application) {

    private val themeList = TaskBriefRepository.listOf(TaskBriefRepository.themeLists, moduleKey)
    private val moduleList = TaskBriefRepository.listOf(TaskBriefRepository.moduleLists, moduleKey)

    /**
     * Lazy, so a list nobody reads never gets its mediator or sources.
     */
    private val themeResult by lazy { resultOf(themeList) }
    private val taskResult by lazy { resultOf(moduleList) }

    val themeTasks: LiveData<PagedResult<PagedList<PaintingTaskBrief>>> get() = themeResult

    fun getTaskList(): LiveData<PagedResult<PagedList<PaintingTaskBrief>>> = taskResult

    /** Loads the theme's list again when [byTheme], else the module's. */
    fun refresh(byTheme: Boolean) {
        if (byTheme) themeList.reload(true) else moduleList.reload(true)
    }

    /**
     * The picture changed (opened, collected): the current page is handed out again so the
     * screen binds its new state.
     */
    fun onTaskClicked(taskId: String) {
        // An unknown picture id changes nothing.
        if (TaskBriefRepository.findBrief(taskId) == null) return
        // Setting the same value again still notifies active observers; setValue must run on the
        // main thread, and reading either result here builds its mediator if it did not exist yet.
        themeResult.value?.let { themeResult.value = it }
        taskResult.value?.let { taskResult.value = it }
    }

    private fun resultOf(list: TaskBriefRepository.TaskBriefList): MediatorLiveData<PagedResult<PagedList<PaintingTaskBrief>>> {
        val result = MediatorLiveData<PagedResult<PagedList<PaintingTaskBrief>>>()
        // Both sources write into these captured locals, so every post combines the latest page
        // with the latest state.
        var paged: PagedList<PaintingTaskBrief>? = null
        var state: LoadState = LoadState.LOADING
        fun post() {
            // IDLE is reported as LOADING, so observers never see IDLE; before the first state
            // arrives the result reads LOADING with whatever page is held, and the message is
            // always null.
            result.value = PagedResult(if (state == LoadState.IDLE) LoadState.LOADING else state, paged, null)
        }
        // Every new paged list is posted again with the current state.
        result.addSource(list.pagedList) { paged = it; post() }
        // A null state is treated as LOADING.
        result.addSource(list.state) { state = it ?: LoadState.LOADING; post() }
        return result
    }
}
