/*
 * A process-wide object that gives screens their shared services and runs background loads on one
 * cached thread pool. Picture lists are kept per key as LiveData. getTaskList makes the holder on
 * first use and starts a server load only when the holder has no value or its last load failed;
 * the worker posts the result back, and a successful page also feeds TaskBriefRepository.
 * Listeners added with addListener hear every dispatch(key, value) call in the order they were
 * added. Service groups the start-up loads, and TaskIdListSource reads task ids from the database
 * into the same result type, for the finished pictures and the unlocked ones.
 */
package com.ixvonix.lib

import android.content.Context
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

    /**
     * The object itself, so Java callers can write AppServices.instance as well as
     * AppServices.INSTANCE.
     */
    @JvmField
    val instance: AppServices = this

    /**
     * A cached pool makes threads as needed and reuses idle ones, so list loads, unlock records
     * and table reads can run in parallel.
     */
    private val executor = Executors.newCachedThreadPool()

    /** Told when a list of the app changed, by list key. */
    fun interface Listener {
        fun dispatch(key: String, value: String)
    }

    /**
     * Copy-on-write, so dispatch can iterate while another thread adds or removes a listener
     * without a ConcurrentModificationException.
     */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        // addIfAbsent keeps a listener that registers twice from being told twice.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Tells every listener that the list under the key changed. */
    @JvmStatic
    fun dispatch(key: String, value: String) {
        // Runs synchronously on the caller's thread; a listener that throws stops the ones after
        // it from being told.
        for (listener in listeners) listener.dispatch(key, value)
    }

    /**
     * Resolved through EventRepository.instance on every read and not stored here, unlike
     * easterEventRepository, which is made once with this object.
     */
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
        // Looks the brief up in the shared TaskBriefRepository, so briefs stored by loadPage or
        // recordTask are found here; a null id is passed on as it is.
        fun getTaskBrief(id: String?): PaintingTaskBrief? = TaskBriefRepository.findBrief(id)
    }

    class TaskProcessor {
        /**
         * A concurrent key set, so start and finish need no locks across threads; starting an id
         * twice keeps one entry, and one finish clears it.
         */
        private val processing: MutableSet<String> = ConcurrentHashMap.newKeySet()

        /**
         * Answers false for a null id without touching the set, whose concurrent map cannot hold
         * or look up null keys.
         */
        fun isProcessing(id: String?): Boolean = id != null && processing.contains(id)

        fun start(id: String) {
            processing.add(id)
        }

        fun finish(id: String) {
            processing.remove(id)
        }

        /** The ids being processed now. */
        fun snapshot(): Set<String> = HashSet(processing)
    }

    /**
     * One LiveData per list key, kept for the life of the process, so every screen that observes a
     * key shares the same result.
     */
    private val taskLists = ConcurrentHashMap<String, MutableLiveData<PagedResult<PaintingTaskBriefList>>>()

    /**
     * The first page of the picture list under the key, loaded from the server once and kept; a
     * failed load is tried again on the next call.
     */
    @JvmStatic
    fun getTaskList(key: String): LiveData<PagedResult<PaintingTaskBriefList>> {
        // getOrPut on a concurrent map may build a spare MutableLiveData when two threads race,
        // but only one is stored and returned to both.
        val live = taskLists.getOrPut(key) { MutableLiveData() }
        val current = live.value
        // Worked cases: on the first call the value is null, so a load starts; a LOADING or
        // SUCCESS value returns at once with no request; an ERROR value loads again. This method
        // never reloads a list that loaded successfully.
        if (current == null || current.status == LoadState.ERROR) {
            // setValue must run on the main thread. Because the loading state is set before the
            // worker starts, a second call sees it and starts no second request; the old data
            // rides along so observers can keep showing it.
            live.value = PagedResult.loading(current?.data)
            // postValue hands the result to the main thread later. loadPage turns any Exception
            // into an ERROR result, so a failed request still ends the loading state.
            executor.execute { live.postValue(loadPage(key)) }
        }
        return live
    }

    @JvmStatic
    fun loadTaskList(key: String): LiveData<PagedResult<PaintingTaskBriefList>> = getTaskList(key)

    private fun loadPage(key: String): PagedResult<PaintingTaskBriefList> = try {
        // Always asks for page 0 with TaskBriefRepository.PAGE_SIZE items; execute is a blocking
        // call, which is why it runs on the pool.
        val response = RequestManager.getService().getTaskList(key, 0, TaskBriefRepository.PAGE_SIZE).execute()
        val body = response.body()
        val data = body?.data
        // Success needs all four: an HTTP 2xx, a parsed body, a body status of 0 and non-null
        // data. For example, HTTP 200 with status 1 is an error that carries the body's msg.
        if (response.isSuccessful && body != null && body.status == 0 && data != null) {
            // Briefs are stored before the result is posted, so an observer that looks a brief up
            // by id when the page arrives finds it.
            TaskBriefRepository.putBriefs(data.fullList)
            PagedResult.success(data)
        } else {
            // With no message, the error text is the HTTP code: "HTTP 500", or "HTTP 200" for a
            // success response with no body.
            PagedResult.error(body?.msg ?: "HTTP ${response.code()}", null)
        }
    } catch (e: Exception) {
        PagedResult.error(e.message, null)
    }

    /**
     * The start-up loads that the task list screen runs once its main thread is idle
     * (TaskListIdleHandler); each starts a load whose result the screens observe.
     */
    object Service {
        /** The server's event lists. */
        @JvmStatic
        fun prepare() {
            // Only the getter is called and its value is dropped, so any load comes from the
            // getter itself.
            eventRepository.eventList
        }

        /** The Easter event's picture. */
        @JvmStatic
        fun start() {
            easterEventRepository.easterEventInfo
        }

        /** The first page of the bonus pictures. */
        @JvmStatic
        fun refresh() {
            // The same as getTaskList("bonus"): it loads unless the bonus list already has a value
            // that is not an error.
            getBonusState()
        }

        /** The daily quest's day: a new day starts its count and level again. */
        @JvmStatic
        fun syncDaily() = DailyQuestManager.refresh()

        /** The legacy daily pictures: the list under [key]; the flags and the label are not sent. */
        @JvmStatic
        fun reportLegacyDaily(key: String, reload: Boolean, silent: Boolean, fromUser: Boolean, label: String) {
            // Goes through getTaskList, so a list under this key that already loaded is returned
            // as it is.
            getTaskList(key)
        }

        /** The users' pictures (UGC): their list, the first page of it, and their settings list. */
        @JvmStatic
        fun prepareUgc() {
            getTaskList(UGC_KEY)
        }

        @JvmStatic
        fun loadUgc() {
            loadTaskList(UGC_KEY)
        }

        @JvmStatic
        fun loadUgcConfig() {
            getTaskList(UGC_CONFIG_KEY)
        }

        /** The painting page's modules. */
        @JvmStatic
        fun loadModules() = ModuleDataSource.instance.repository.reload(false)

        /** How many pictures of the module [id] (its module_task_ids row) are finished. */
        @JvmStatic
        fun getCompleteCount(id: String): Int {
            // Reads the module's comma-joined id string on the calling thread; a module with no
            // row counts 0.
            val taskIds = com.norsalix.art.database.AppDatabase.getInstance().openHelper.readableDatabase
                .query("SELECT taskIds FROM module_task_ids WHERE moduleId = ?", arrayOf<Any>(id))
                .use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: return 0
            // Puts the ids of Done states into a set, so each membership test below costs constant
            // time.
            val done = ResultSource.getStatesByStatus(com.norsalix.art.model.ExecuteStatus.Done).mapTo(HashSet()) { it.taskId }
            // Ids are trimmed before matching: for "a, b,c" with a and c done, the count is 2. An
            // empty string gives one empty id, which counts only if a Done state has an empty id.
            return taskIds.split(",").count { it.trim() in done }
        }

        /** The keys of the picture lists loaded so far. */
        @JvmStatic
        fun getRecords(): Set<String> = HashSet(taskLists.keys)
    }

    /** The list keys of the users' pictures and of their settings. */
    const val UGC_KEY = "ugc"
    const val UGC_CONFIG_KEY = "ugc_config"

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

    /** A gift picture the user collects: kept with the other pictures and recorded as unlocked ("gift"). */
    @JvmStatic
    fun recordTask(context: Context, brief: PaintingTaskBrief) {
        // The brief is stored at once on the caller's thread, so screens can find it; the unlock
        // record is written later on the pool and may not be there right after this call returns.
        TaskBriefRepository.putBriefs(listOf(brief))
        executor.execute { TaskUnlockRecorder.recordUnlock(brief.id, "gift") }
    }

    /** A tap on a locked picture of a module. */
    @JvmStatic
    fun logUnlockClick(moduleKey: String?, taskId: String?) {
        AnalyticsTracker.logEvent(
            Bundle().apply {
                // Either value may be null; Bundle keeps a null as an entry instead of leaving it
                // out.
                putString("module", moduleKey)
                putString("task", taskId)
            },
            "Module_Unlock_onClick"
        )
    }

    /**
     * Reads the pictures of one table (the ids of [sql]'s first column) into a list result: the
     * finished pictures for the discover page's status, the unlocked ones for its rewards.
     */
    class TaskIdListSource(private val sql: String, private val args: Array<Any>) {
        /**
         * A private mutable holder exposed read-only through data, so only refresh writes results.
         */
        private val live = MutableLiveData<PagedResult<PaintingTaskBriefList>>()
        val data: LiveData<PagedResult<PaintingTaskBriefList>> = live

        /** Reads the table again, off the main thread. */
        fun refresh() {
            executor.execute {
                live.postValue(try {
                    val list = PaintingTaskBriefList()
                    // Runs the raw SQL on a pool thread; use closes the cursor even when a read
                    // throws.
                    com.norsalix.art.database.AppDatabase.getInstance().openHelper.readableDatabase.query(sql, args).use { c ->
                        while (c.moveToNext()) {
                            val id = c.getString(0)
                            // An id with no stored brief still appears, as a bare
                            // PaintingTaskBrief built from that id, so the list has one entry per
                            // row.
                            list.displayList.add(TaskBriefRepository.findBrief(id) ?: PaintingTaskBrief(id))
                        }
                    }
                    // fullList gets the same items as displayList: this source has no paging, so
                    // both hold every row.
                    list.fullList.addAll(list.displayList)
                    PagedResult.success(list)
                } catch (e: Exception) {
                    PagedResult.error(e.message, null)
                })
            }
        }
    }

    /** The finished pictures (execute_state rows in the Done state), read when first asked for. */
    @JvmField
    val adRefresherLazy: Lazy<TaskIdListSource> = lazy {
        // Built on the first read of the lazy and refreshed immediately, so a read is already
        // under way for the first observer; the status column is matched against the enum's name,
        // "Done".
        TaskIdListSource("SELECT taskId FROM execute_state WHERE status = ?",
            arrayOf(com.norsalix.art.model.ExecuteStatus.Done.name)).also { it.refresh() }
    }

    /** Reads the finished pictures again (a screen coming back to the front). */
    val adRefresher: TaskIdListSource get() = adRefresherLazy.value

    /**
     * Reading this forces the lazy, which starts the first table read.
     */
    val rewardStatusData: LiveData<PagedResult<PaintingTaskBriefList>> get() = adRefresher.data

    /** The pictures the user unlocked (rows of unlock_task_info), read when first asked for. */
    class RewardRepository {
        private val source = TaskIdListSource("SELECT taskId FROM unlock_task_info", arrayOf())

        @JvmField
        val rewardLive: LiveData<PagedResult<PaintingTaskBriefList>> = source.data

        /**
         * The table is read as soon as a RewardRepository is made, and rewardRepo makes one on
         * first access.
         */
        init {
            source.refresh()
        }
    }

    /**
     * Built once, on first access, by Kotlin's default synchronized lazy, so threads that race
     * still share one repository and one first read.
     */
    val rewardRepo: RewardRepository by lazy { RewardRepository() }
}
