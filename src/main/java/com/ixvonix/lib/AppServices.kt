package com.ixvonix.lib

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.request.RequestManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The app's shared services, reached from every screen: the repositories (events, the Easter
 * event, the picture lists), the pictures being worked on, the module titles, and the list loads
 * and events that the screens ask for by name.
 */
object AppServices {
    /** The key the bonus list is dispatched under. */
    const val BONUS_KEY = "bonus"

    @JvmField
    val instance: AppServices = this

    private val executor = Executors.newCachedThreadPool()

    /** Told when a list of the app changed, by list key. */
    fun interface Listener {
        fun dispatch(key: String, value: String)
    }

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Tells every listener that the list under the key changed. */
    @JvmStatic
    fun dispatch(key: String, value: String) {
        for (listener in listeners) listener.dispatch(key, value)
    }

    @JvmStatic
    val eventRepository: EventRepository
        get() = EventRepository.instance

    @JvmField
    val easterEventRepository = EasterEventRepository()

    /** The briefs of the pictures the lists have loaded. */
    @JvmField
    val taskStore = TaskStore()

    /** The pictures whose processing (download and preparation) is running. */
    @JvmField
    val taskProcessor = TaskProcessor()

    /** The titles of the modules opened, by module id. */
    @JvmField
    val moduleTitles: MutableMap<String, String> = ConcurrentHashMap()

    class TaskStore {
        fun getTaskBrief(id: String?): PaintingTaskBrief? = TaskBriefRepository.findBrief(id)
    }

    class TaskProcessor {
        private val processing: MutableSet<String> = ConcurrentHashMap.newKeySet()

        fun isProcessing(id: String?): Boolean = id != null && processing.contains(id)

        fun start(id: String) {
            processing.add(id)
        }

        fun finish(id: String) {
            processing.remove(id)
        }
    }

    private val taskLists = ConcurrentHashMap<String, MutableLiveData<PagedResult<PaintingTaskBriefList>>>()

    /**
     * The first page of the picture list under the key, loaded from the server once and kept; a
     * failed load is tried again on the next call.
     */
    @JvmStatic
    fun getTaskList(key: String): LiveData<PagedResult<PaintingTaskBriefList>> {
        val live = taskLists.getOrPut(key) { MutableLiveData() }
        val current = live.value
        if (current == null || current.status == LoadState.ERROR) {
            live.value = PagedResult.loading(current?.data)
            executor.execute { live.postValue(loadPage(key)) }
        }
        return live
    }

    @JvmStatic
    fun loadTaskList(key: String): LiveData<PagedResult<PaintingTaskBriefList>> = getTaskList(key)

    private fun loadPage(key: String): PagedResult<PaintingTaskBriefList> = try {
        val response = RequestManager.getService().getTaskList(key, 0, TaskBriefRepository.PAGE_SIZE).execute()
        val body = response.body()
        val data = body?.data
        if (response.isSuccessful && body != null && body.status == 0 && data != null) {
            TaskBriefRepository.putBriefs(data.fullList)
            PagedResult.success(data)
        } else {
            PagedResult.error(body?.msg ?: "HTTP ${response.code()}", null)
        }
    } catch (e: Exception) {
        PagedResult.error(e.message, null)
    }

    /** The bonus list's state: the first page of the bonus pictures. */
    @JvmStatic
    fun getBonusState(): LiveData<PagedResult<PaintingTaskBriefList>> = getTaskList(BONUS_KEY)

    /** Loads a card event that a screen recommends. */
    @JvmStatic
    fun trackCard(id: String) {
        EventRepository.fetch(id)
    }

    /** Loads a puzzle event that a screen recommends. */
    @JvmStatic
    fun trackPuzzle(id: String) {
        EventRepository.instance.loadEvent(id)
    }

    /** A badge event that a screen recommends: reported, as badge events load with their list. */
    @JvmStatic
    fun trackBadge(id: String) {
        AnalyticsTracker.logEvent(Bundle().apply { putString("id", id) }, "Recommend_Badge_show")
    }

    /** A tap on a locked picture of a module. */
    @JvmStatic
    fun logUnlockClick(moduleKey: String?, taskId: String?) {
        AnalyticsTracker.logEvent(
            Bundle().apply {
                putString("module", moduleKey)
                putString("task", taskId)
            },
            "Module_Unlock_onClick"
        )
    }
}
