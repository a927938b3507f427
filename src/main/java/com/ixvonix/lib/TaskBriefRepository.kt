/*
 * Process-wide picture lists, each a TaskBriefList that pages one server list key into a LiveData
 * PagedList, plus one map of every brief those loads returned. Each good page is merged into that
 * map by putBriefs, its ids are recorded in the list's id set, and the outcome is posted to the
 * list's state. refresh, reload and clear invalidate the current data source, so the paged list
 * builds a new one and starts again at page 0. findBrief and SingleTaskList read the shared map.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import com.norsalix.art.tasklist.LibraryTaskData
import java.util.concurrent.ConcurrentHashMap

/**
 * The picture lists the screens show, each paged from the server by its list key
 * (api/task/list/{key}), and every brief they loaded, found again by picture id. Lists are kept by
 * kind and key, so a finished picture can refresh every list that holds it.
 */
object TaskBriefRepository {
    /**
     * Both the paging size and the fullness test: a page of 20 asks for the next page, a page of
     * 19 ends the list.
     */
    const val PAGE_SIZE = 20

    /**
     * The newest brief loaded for each picture id, whichever list loaded it.
     */
    private val briefs = ConcurrentHashMap<String, PaintingTaskBrief>()

    /** Every brief some list has loaded. */
    @JvmStatic
    fun allBriefs(): Collection<PaintingTaskBrief> = ArrayList(briefs.values)

    /** The brief of a picture some list has loaded, or null. */
    @JvmStatic
    fun findBrief(id: String?): PaintingTaskBrief? = if (id == null) null else briefs[id]

    /**
     * Keeps the briefs so that [findBrief] finds them. A brief loaded again keeps the local state
     * (progress, opened) of the one it replaces, which the server does not send.
     */
    @JvmStatic
    fun putBriefs(list: Collection<PaintingTaskBrief>) {
        for (brief in list) {
            if (brief.id.isEmpty()) continue
            // put returns the replaced brief, whose local fields are copied into the new one;
            // putting the same object again leaves them alone.
            val old = briefs.put(brief.id, brief)
            // Example: the stored brief for "a" shows 40%; a refresh brings a new object for "a"
            // without that progress, and after the copy the new, now stored, object shows 40%.
            if (old != null && old !== brief) {
                brief.executeStatus = old.executeStatus
                brief.percentage = old.percentage
                brief.lastUpdateTime = old.lastUpdateTime
                brief.isOpened = old.isOpened
            }
        }
    }

    /**
     * Lists of one kind by key, filled through listOf; one key under two kinds gives two separate
     * lists, each with its own paging, ids and state.
     */
    @JvmField val categoryLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val themeLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val storyLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val dailyLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val libraryLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val moduleLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val collectionLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val searchLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val artistLists = ConcurrentHashMap<String, TaskBriefList>()
    @JvmField val albumLists = ConcurrentHashMap<String, TaskBriefList>()

    @JvmField val newListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("new") }
    @JvmField val hotListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("hot") }
    @JvmField val freeListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("free") }
    @JvmField val popularListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("popular") }
    @JvmField val calendarListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("calendar") }
    @JvmField val weeklyListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("weekly") }
    @JvmField val monthlyListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("monthly") }
    @JvmField val mysteryListLazy: Lazy<TaskBriefList> = lazy { TaskBriefList("mystery") }

    val newList: TaskBriefList get() = newListLazy.value
    val hotList: TaskBriefList get() = hotListLazy.value
    val freeList: TaskBriefList get() = freeListLazy.value
    val popularList: TaskBriefList get() = popularListLazy.value
    val calendarList: TaskBriefList get() = calendarListLazy.value
    val weeklyList: TaskBriefList get() = weeklyListLazy.value
    val monthlyList: TaskBriefList get() = monthlyListLazy.value
    val mysteryList: TaskBriefList get() = mysteryListLazy.value

    @JvmField val myWorksList = TaskBriefList("my_works")
    @JvmField val likedList = TaskBriefList("liked")
    @JvmField val singleTaskList = SingleTaskList()

    /** The list of a kind's key, made on first use. */
    @JvmStatic
    fun listOf(lists: MutableMap<String, TaskBriefList>, key: String): TaskBriefList =
        lists.getOrPut(key) { TaskBriefList(key) }

    /**
     * One server list, paged [PAGE_SIZE] pictures at a time. [pagedList] loads it when observed;
     * [state] tells its last load.
     */
    class TaskBriefList(val key: String) {
        /**
         * Ids this list's loads have shown; loads only add, so a refresh without clearing keeps
         * older ids beside new ones.
         */
        private val ids: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /**
         * The newest source the factory made; null until the paged list first loads, so refresh
         * and clear do nothing before that.
         */
        @Volatile private var source: TaskBriefDataSource? = null
        /**
         * Starts IDLE; postValue lets background loads set it, and only reload(true) posts
         * LOADING.
         */
        @JvmField val state = MutableLiveData<LoadState>(LoadState.IDLE)

        /**
         * After an invalidate the paged list calls create again, so source always points at the
         * source that the next refresh must invalidate.
         */
        private val factory = object : DataSource.Factory<Int, PaintingTaskBrief>() {
            override fun create(): DataSource<Int, PaintingTaskBrief> =
                TaskBriefDataSource(this@TaskBriefList).also { source = it }
        }

        /**
         * One LiveData per list; loadInitial asks for PAGE_SIZE whatever the initial hint says.
         */
        val pagedList: LiveData<PagedList<PaintingTaskBrief>> by lazy {
            LivePagedListBuilder(factory, PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).setEnablePlaceholders(false).build())
                .build()
        }

        fun contains(id: String?): Boolean = id != null && ids.contains(id)

        /** Loads the list again from its first page; [clear] first forgets the pictures it held. */
        @JvmOverloads
        fun refresh(clear: Boolean = false) {
            // Ids are emptied before the invalidate, so contains turns false at once rather than
            // when the new page arrives.
            if (clear) ids.clear()
            source?.invalidate()
        }

        /** Loads the list again; [showLoading] shows the loading state until the first page comes. */
        fun reload(showLoading: Boolean) {
            if (showLoading) state.postValue(LoadState.LOADING)
            refresh(false)
        }

        /** Forgets the loaded pictures; the next observer loads them again. */
        fun clear() {
            ids.clear()
            source?.invalidate()
        }

        internal fun loadPage(page: Int, size: Int): List<PaintingTaskBrief>? = loadPageFull(page, size)?.first

        /** A page, and whether the server's page came full (counted before the bonus picture is moved). */
        internal fun loadPageFull(page: Int, size: Int): Pair<List<PaintingTaskBrief>, Boolean>? {
            return try {
                // execute() blocks until the response arrives, so callers must be off the main
                // thread.
                val response = RequestManager.getService().getTaskList(key, page, size).execute()
                val body = response.body()
                val list = body?.data
                // A failed HTTP response, missing body, non-zero status or missing data all post
                // ERROR and return null, which the data source turns into an empty, final page.
                if (!response.isSuccessful || body == null || body.status != 0 || list == null) {
                    state.postValue(LoadState.ERROR)
                    null
                } else {
                    // displayList wins unless it is empty while fullList is not: an empty display
                    // with 20 full items shows those 20.
                    var shown: List<PaintingTaskBrief> = if (list.displayList.isNotEmpty() || list.fullList.isEmpty()) list.displayList else list.fullList
                    // Counted before the bonus move: page 0 of 20 without the bonus becomes 21
                    // shown, a later page of 20 holding it becomes 19, and both still count as
                    // full.
                    val full = shown.size >= size
                    // The library's list shows the bonus link's picture first until it is opened.
                    val bonus = if (key == LibraryTaskData.DEFAULT_KEY && PaintingTaskListFragment.hasBonusTemplate)
                        // Only a brief already in BonusTemplateConsumer.loaded is used; otherwise
                        // bonus is null and the page stays as the server sent it.
                        BonusTemplateConsumer.loaded[PaintingTaskListFragment.bonusTemplateId ?: ""] else null
                    // The bonus is removed from every page and put first on page 0 only, so it
                    // appears once.
                    if (bonus != null) shown = (if (page == 0) listOf(bonus) else emptyList()) + shown.filter { it.id != bonus.id }
                    // fullList goes in first, so a display brief with the same id then copies the
                    // state that first put already carried over.
                    putBriefs(list.fullList)
                    putBriefs(shown)
                    for (brief in shown) ids.add(brief.id)
                    state.postValue(LoadState.SUCCESS)
                    shown to full
                }
            } catch (e: Exception) {
                state.postValue(LoadState.ERROR)
                null
            }
        }
    }

    /** Pages of one list: page numbers from 0, the next page asked only while a page comes full. */
    private class TaskBriefDataSource(private val list: TaskBriefList) : PageKeyedDataSource<Int, PaintingTaskBrief>() {
        /**
         * On failure an empty list with no next key leaves the list empty until a refresh.
         */
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PaintingTaskBrief>) {
            val loaded = list.loadPageFull(0, PAGE_SIZE)
            callback.onResult(loaded?.first ?: emptyList(), null, if (loaded?.second == true) 1 else null)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
            callback.onResult(emptyList(), null)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PaintingTaskBrief>) {
            // Pages 0 and 1 full and page 2 with 7 pictures: page 2 gets a null next key and
            // paging stops; a failed page stops it the same way.
            val loaded = list.loadPageFull(params.key, PAGE_SIZE)
            callback.onResult(loaded?.first ?: emptyList(), if (loaded?.second == true) params.key + 1 else null)
        }
    }

    /** The one picture a screen opened alone: its brief, loaded again on [update]. */
    class SingleTaskList {
        @Volatile private var taskId: String? = null
        @JvmField val brief = MutableLiveData<PaintingTaskBrief?>()

        fun contains(id: String?): Boolean = id != null && id == taskId

        /** Shows the picture [id] (blank keeps the current one); [force] posts its brief again even if unchanged. */
        fun update(id: String, force: Boolean) {
            // A blank id keeps the current picture; with none yet, nothing is posted.
            if (id.isNotBlank()) taskId = id
            val current = taskId ?: return
            val found = findBrief(current)
            // Compared with equals against the current value, so an unchanged brief is posted
            // again only when force is set.
            if (force || brief.value != found) brief.postValue(found)
        }
    }
}
