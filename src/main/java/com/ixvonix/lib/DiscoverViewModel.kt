/*
 * Holds the discover page's state as LiveData and keeps per-day progress in preferences. load
 * fetches the exhibition and lucky flop lists on one background thread, marks items as finished or
 * flipped from today's stored id sets, and posts both lists. The page writes progress back through
 * the companion's save and record functions. The flip count is stored together with the day it
 * belongs to, so loadFlopCount falls back to the daily allowance whenever the stored day is not
 * today.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.Executors

/**
 * The discover page: the exhibition pictures and the lucky flop cards (the server's lists under
 * [EXHIBITION_KEY] and [LUCKY_FLOP_KEY]), and the flips left today. A day starts with the remote
 * "Discover_Flop_Times" flips (3 when unset); a watched ad gives one more. The finished exhibition
 * pictures and the flipped cards are kept for the day.
 */
class DiscoverViewModel : ViewModel() {
    /**
     * Flips left today. It is written with setValue, so setFlopCount, setState and loadFlopCount
     * must run on the main thread.
     */
    @JvmField
    val flopCount = MutableLiveData<Long>()

    @JvmField
    val exhibitionList = MutableLiveData<List<PaintingTaskBrief>>()

    @JvmField
    val flopList = MutableLiveData<List<PaintingTaskBrief>>()

    /** A load is on its way; the page clears it once the exhibition list arrived. */
    var isRefreshing: Boolean = false

    /** Loads both lists off the main thread, unless a load is on its way and [force] is off. */
    fun load(force: Boolean) {
        // Without force, a call made while a load is pending does nothing. With force, another
        // load starts anyway and queues behind the first on the single IO thread.
        if (isRefreshing && !force) return
        isRefreshing = true
        // IO has one thread, so loads run one after another rather than side by side.
        IO.execute {
            val exhibition = fetch(EXHIBITION_KEY)
            // Keys end with today's date, so ids saved on an earlier day are not found and every
            // item starts unfinished on a new day.
            val doneIds = PrefUtils.getStringSet(dayKey(PREF_EXHIBITION_DONE))
            exhibition.forEach { if (it.id in doneIds) it.executeStatus = ExecuteStatus.Done }
            val flop = fetch(LUCKY_FLOP_KEY)
            val flippedIds = PrefUtils.getStringSet(dayKey(PREF_FLOP_FLIPPED))
            val flopDoneIds = PrefUtils.getStringSet(dayKey(PREF_FLOP_DONE))
            // A card can be both flipped and done, so the two sets are checked independently.
            flop.forEach {
                if (it.id in flippedIds) it.flipped = true
                if (it.id in flopDoneIds) it.executeStatus = ExecuteStatus.Done
            }
            // postValue is needed because this runs on the IO thread. A failed fetch still posts
            // an empty list, so observers always hear back.
            exhibitionList.postValue(exhibition)
            flopList.postValue(flop)
        }
    }

    /** Reads the flips left today: those stored today, or the day's allowance on a new day. */
    fun loadFlopCount() {
        val today = AttributeKeyFactory.today()
        // The stored count is used only when it was saved today. For example, a count of 1 saved
        // yesterday is replaced by the day's allowance.
        val count = if (PrefUtils.getString(PREF_FLOP_DAY) == today) {
            PrefUtils.getLong(AppContextProvider.get(), PREF_FLOP_COUNT)
        } else {
            val times = FirebaseRemoteConfigManager.getInstance().getLong("Discover_Flop_Times", 3L)
            // A non-positive remote value falls back to 3, so a day never starts with zero flips:
            // both 0 and -2 give 3.
            if (times > 0L) times else 3L
        }
        // Going through setFlopCount also stamps today's date, so later reads today return the
        // stored count.
        setFlopCount(count)
    }

    /** Sets (and keeps for today) the flips left. */
    fun setFlopCount(count: Long) {
        // Day and count are written together, so loadFlopCount reads each count against the day it
        // was saved for.
        PrefUtils.putString(PREF_FLOP_DAY, AttributeKeyFactory.today())
        PrefUtils.setPref(PREF_FLOP_COUNT, count)
        flopCount.value = count
    }

    /** [state] 1: the lucky flop ad was watched, which gives one more flip. */
    fun setState(state: Int) {
        if (state == 1) {
            // A null count counts as 0, so an ad watched before any count was loaded gives 1; a
            // count of 2 becomes 3.
            setFlopCount((flopCount.value ?: 0L) + 1L)
        }
    }

    companion object {
        const val EXHIBITION_KEY = "exhibition"
        const val LUCKY_FLOP_KEY = "lucky_flop"
        private const val PREF_FLOP_DAY = "prefDiscoverFlopDay"
        private const val PREF_FLOP_COUNT = "prefDiscoverFlopCount"
        private const val PREF_EXHIBITION_DONE = "prefDiscoverExhibitionDone"
        private const val PREF_FLOP_FLIPPED = "prefDiscoverFlopFlipped"
        private const val PREF_FLOP_DONE = "prefDiscoverFlopDone"
        private val IO = Executors.newSingleThreadExecutor()

        /**
         * For example, with today D, PREF_FLOP_DONE becomes prefDiscoverFlopDone_D; the form of D
         * comes from AttributeKeyFactory.today.
         */
        private fun dayKey(key: String): String = key + "_" + AttributeKeyFactory.today()

        /**
         * A blocking request for page 0 of PAGE_SIZE items. A missing body or data gives an empty
         * list, and any exception is logged and also gives an empty list, so load still posts
         * something. Fetched briefs are also put into TaskBriefRepository.
         */
        private fun fetch(key: String): List<PaintingTaskBrief> = try {
            val body = RequestManager.getService().getTaskList(key, 0, TaskBriefRepository.PAGE_SIZE).execute().body()
            val list = body?.data?.fullList ?: ArrayList()
            TaskBriefRepository.putBriefs(list)
            list
        } catch (e: Exception) {
            LogUtils.log("DiscoverViewModel", "load $key failed: $e")
            ArrayList()
        }

        /** Keeps today's finished exhibition pictures. */
        @JvmStatic
        fun saveExhibitionTasks(tasks: List<PaintingTaskBrief>) {
            // Replaces today's whole set with the done ids found in tasks, so tasks must be the
            // full list; an item left out loses its saved state.
            PrefUtils.putStringSet(dayKey(PREF_EXHIBITION_DONE),
                tasks.filter { it.executeStatus == ExecuteStatus.Done }.mapTo(HashSet()) { it.id })
        }

        /** Keeps today's flipped and finished lucky flop cards. */
        @JvmStatic
        fun saveLuckyFlopTasks(tasks: List<PaintingTaskBrief>) {
            // Both sets are rewritten from the list as given, so a card absent from tasks drops
            // out of both.
            PrefUtils.putStringSet(dayKey(PREF_FLOP_FLIPPED), tasks.filter { it.flipped }.mapTo(HashSet()) { it.id })
            PrefUtils.putStringSet(dayKey(PREF_FLOP_DONE),
                tasks.filter { it.executeStatus == ExecuteStatus.Done }.mapTo(HashSet()) { it.id })
        }

        /** Keeps the lucky flop card [taskId] as flipped today. */
        @JvmStatic
        fun recordFlipped(taskId: String) {
            // Adds one id to today's flipped set and leaves the other cards as they are; adding an
            // id already there leaves the set unchanged.
            val key = dayKey(PREF_FLOP_FLIPPED)
            val ids = PrefUtils.getStringSet(key)
            ids.add(taskId)
            PrefUtils.putStringSet(key, ids)
        }
    }
}
