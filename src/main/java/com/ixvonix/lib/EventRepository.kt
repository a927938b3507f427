/*
 * Runs each Retrofit call synchronously on one shared cached thread pool and wraps the answer as a
 * PagedResult. ListLoader posts loading, then the result, into its own LiveData. Per-event loads
 * return a new LiveData that starts as loading, and they record their task in cache or loadTasks.
 * A forever observer copies each successful per-event result into the info class's map. Puzzle
 * loads are also joined with the stored execute states, so their pictures follow changes to the
 * execute_state table.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norsalix.art.database.AppDatabase
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PuzzleEventInfo
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * The events from the server: the event lists (api/event/list) and each card or puzzle event with
 * its pictures (api/event/{id}/detail), kept in CardEventInfo / PuzzleEventInfo by id once loaded.
 */
class EventRepository {
    /** The event lists the server has, loaded on first use. */
    val eventList: LiveData<PagedResult<EventItemList>>
        get() = eventListLoader.liveData

    /**
     * Loads a puzzle event; its info is then found by PuzzleEventInfo.getEvent(id). Its pictures carry
     * their stored states (execute_state), and it comes again, while watched, each time those change
     * (a picture finished while its screen waits behind the painting screen).
     */
    fun loadEvent(eventId: String): LiveData<PagedResult<PuzzleEventInfo>> {
        // Puts the new task under the id, replacing an earlier task for the same id without
        // cancelling it.
        val task = EventLoadTask(eventId)
        loadTasks[eventId] = task
        val fetched = load(task) { RequestManager.getService().getPuzzleEventInfo(eventId) }.also { live ->
            live.observeForever { result ->
                val info = result?.data
                if (result?.status == LoadState.SUCCESS && info != null) PuzzleEventInfo.getPuzzleInfoMap()[eventId] = info
            }
        }
        // Room reruns loadExecuteStates on its query executor each time execute_state changes, but
        // only while this LiveData has an active observer.
        val states = AppDatabase.getInstance().invalidationTracker.createLiveData(arrayOf("execute_state"), false) { AppUtils.loadExecuteStates() }
        return MediatorLiveData<PagedResult<PuzzleEventInfo>>().apply {
            val update = Observer<Any> {
                // Nothing is emitted until both the fetch and the states have a value; the fetch
                // starts as loading, so that loading result is the first emission.
                val result = fetched.value ?: return@Observer
                val rows = states.value ?: return@Observer
                for (brief in result.data?.resList.orEmpty()) {
                    // Each picture scans every row: 30 pictures against 400 stored states is up to
                    // 12,000 comparisons per update.
                    val state = rows.firstOrNull { it.taskId == brief.id }
                    brief.executeStatus = if (state == null) ExecuteStatus.None else ExecuteStatus.valueOf(state.status)
                    brief.lastUpdateTime = state?.lastUpdateTime ?: 0L
                }
                // The same result object, changed in place, is set again, so observers receive the
                // identical reference with new fields.
                value = result
            }
            addSource(fetched, update)
            addSource(states, update)
        }
    }

    /** Loads the server's event lists again; everything shown from them updates. */
    fun refresh() {
        // Each loader makes its own list request; allEventListLoader and the per-item loaders are
        // not reloaded here.
        eventListLoader.load()
        recommendedEventListLoader.load()
    }

    /** Loads one list from the server each time [load] runs; [liveData] shows it. */
    class ListLoader<T : Any>(private val fetch: () -> PagedResult<T>) {
        /**
         * Reading liveData for the first time creates it and starts a load, so merely observing it
         * fetches the list.
         */
        val liveData: MutableLiveData<PagedResult<T>> by lazy { MutableLiveData<PagedResult<T>>().also { load(it) } }

        fun load() = load(liveData)

        private fun load(target: MutableLiveData<PagedResult<T>>) {
            // Posting loading with the previous data lets the screen keep showing it during the
            // reload. If the result is posted before the main thread takes the loading value,
            // LiveData delivers only the result.
            target.postValue(PagedResult.loading(target.value?.data))
            executor.execute { target.postValue(fetch()) }
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()

        @JvmField
        val instance = EventRepository()

        /** The card event loads by event id. */
        @JvmField
        val cache = ConcurrentHashMap<String, EventLoadTask>()

        /** The puzzle event loads by event id. */
        @JvmField
        val loadTasks = ConcurrentHashMap<String, EventLoadTask>()

        @JvmField
        val eventListLoader = ListLoader { call { RequestManager.getService().getEventList() } }

        /** Every event the server lists, in one list. */
        @JvmField
        val allEventListLoader = ListLoader {
            map(call { RequestManager.getService().getEventList() }) { list ->
                EventAllItemList().apply { eventItemList = ArrayList(list.allEventList) } }
        }

        /** The events the library recommends: the card and theme events the server lists. */
        @JvmField
        val recommendedEventListLoader = ListLoader {
            // Card events come first, then theme events. getRecommendedEvent takes the first, so
            // the recommended event is a card event whenever the card list has any.
            map(call { RequestManager.getService().getEventList() }) { list ->
                EventAllItemList().apply { eventItemList = ArrayList(list.cardEventList + list.themeEventList) } }
        }

        /** One event of the server's event list, by id; an error when the list lacks it. */
        @JvmStatic
        fun fetchEventItem(id: String): PagedResult<EventItem> {
            val list = call { RequestManager.getService().getEventList() }
            val item = list.data?.allEventList?.firstOrNull { it.id == id }
            // A list request that failed with "timeout" gives the error "timeout"; a good list
            // that lacks id 42 gives "no event 42".
            return if (item != null) PagedResult.success(item)
            else PagedResult.error(if (list.status == LoadState.ERROR) list.message else "no event $id", null)
        }

        private fun <S : Any, T : Any> map(result: PagedResult<S>, transform: (S) -> T): PagedResult<T> =
            PagedResult(result.status, result.data?.let(transform), result.message)

        /** Loads a card event; its info is then found by CardEventInfo.getEvent(id). */
        @JvmStatic
        fun fetch(id: String): LiveData<PagedResult<CardEventInfo>> {
            val task = EventLoadTask(id)
            cache[id] = task
            return load(task) { RequestManager.getService().getCardEventInfo(id) }.also { live ->
                live.observeForever { result ->
                    val info = result?.data
                    if (result?.status == LoadState.SUCCESS && info != null) CardEventInfo.getCardInfoMap()[id] = info
                }
            }
        }

        /** Loads a badge event; its info is then found by BadgeEventInfo.getEvent(id). */
        @JvmStatic
        fun fetchBadge(id: String): LiveData<PagedResult<BadgeEventInfo>> {
            val task = EventLoadTask(id)
            // Badge loads share the cache map with card loads, so a badge load for an id replaces
            // a card load's task under that id.
            cache[id] = task
            return load(task) { RequestManager.getService().getBadgeEventInfo(id) }.also { live ->
                live.observeForever { result ->
                    val info = result?.data
                    if (result?.status == LoadState.SUCCESS && info != null) BadgeEventInfo.getBadgeInfoMap()[id] = info
                }
            }
        }

        private fun <T : Any> load(task: EventLoadTask, request: () -> Call<ResultData<T>>): MutableLiveData<PagedResult<T>> {
            val live = MutableLiveData<PagedResult<T>>(PagedResult.loading(null))
            task.future = executor.submit {
                val result = call(request)
                task.isLoadFailed = result.status == LoadState.ERROR
                live.postValue(result)
            }
            return live
        }

        private fun <T : Any> call(request: () -> Call<ResultData<T>>): PagedResult<T> = try {
            val response = request().execute()
            val body = response.body()
            val data = body?.data
            // Success needs an HTTP 2xx, a body, body status 0 and non-null data. A 200 whose body
            // has status 5 and msg "expired" becomes the error "expired"; with no msg it becomes
            // "HTTP 200". A 503 without a body becomes "HTTP 503".
            if (response.isSuccessful && body != null && body.status == 0 && data != null) PagedResult.success(data)
            else PagedResult.error(body?.msg ?: "HTTP ${response.code()}", null)
        } catch (e: Exception) {
            // Network and parsing failures become an error carrying the exception's message, which
            // may be null.
            PagedResult.error(e.message, null)
        }
    }
}
