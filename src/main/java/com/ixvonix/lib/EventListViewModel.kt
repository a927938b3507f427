/*
 * Gives the UI live event lists and chooses which event to recommend, judging completion from
 * progress saved as JSON in preferences. The three list sources are shared loaders in
 * EventRepository, read only on first access. The recommendation path asks remote config for
 * candidate ids, calls isEventFinished on each in order until one is unfinished, then wraps the
 * chosen id in a new EventItemLoader.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.norsalix.art.model.CardEventSaveInfo
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.PuzzleEventSaveInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.ixvonix.lib.CardEventRepository as CardEventPrefs

class EventListViewModel(val appContext: Application) : AndroidViewModel(appContext) {
    /**
     * Lazy, so EventRepository's loader is touched only when a getter first reads it; getEventList
     * and getEventState hand out this same LiveData.
     */
    private val eventListSource by lazy { EventRepository.eventListLoader.liveData }

    private val allEventsSource by lazy { EventRepository.allEventListLoader.liveData }

    private val recommendedEventSource by lazy { EventRepository.recommendedEventListLoader.liveData }

    /**
     * Builds a fresh loader on every call, so each caller gets its own LiveData rather than a
     * shared one.
     */
    suspend fun getRecommendedEvent(): MutableLiveData<PagedResult<EventItem>> {
        return EventItemLoader(findRecommendedEventId()).liveData
    }

    // 事件列表数据源
    fun getEventList(): LiveData<PagedResult<EventItemList>> = eventListSource

    /** The state of the event list's load, told on each new answer. */
    fun getEventState(): LiveData<PagedResult<EventItemList>> = eventListSource

    /** Every event, the ended ones too. */
    val pastEventList: LiveData<PagedResult<EventAllItemList>> get() = allEventsSource

    // 全事件列表数据源
    fun getAllEventList(): LiveData<PagedResult<EventAllItemList>> = allEventsSource

    suspend fun findRecommendedEventId(): String {
        try {
            val app = FirebaseRemoteConfigManager.getInstance()
            val recommendList = app.recommendedIds()

            // A fixed fallback id is returned when remote config lists no candidates, and also
            // from the catch below.
            if (recommendList.isEmpty()) return "tNw9z9He_V"

            // 查找第一个未完成的事件
            val recommendEventId = recommendList.firstOrNull { !isEventFinished(it) }.orEmpty()

            // For candidates [a, b, c] where a is finished and b is not, b is returned; if all
            // three are finished, a is returned.
            return recommendEventId.ifEmpty { recommendList[0] }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return "tNw9z9He_V" // 默认值
        }
    }

    /**
     * Puzzle progress is checked first and, when saved, alone decides the answer; card progress is
     * read only when no puzzle record exists. No record or any failure yields false.
     */
    suspend fun isEventFinished(eventId: String): Boolean {
        try {
            val context = appContext.applicationContext

            // 检查拼图事件
            val puzzle = CardEventPrefs.loadString(
                context,
                TemplateType.PUZZLE_TEMPLATE_EVENTS,
                "prefPuzzleEventInfo" + eventId,
                null as String?
            )

            if (puzzle.isNotEmpty()) {
                val saveInfo = Gson().fromJson(
                    puzzle,
                    PuzzleEventSaveInfo::class.java
                )
                return saveInfo.finishedTaskIdSet.size >= 6
            }

            // 检查卡片事件
            val card = CardEventPrefs.loadString(
                context,
                TemplateType.CARD_TEMPLATE_EVENTS,
                "prefCardEventInfo" + eventId,
                null as String?
            )

            if (card.isNotEmpty()) {
                val saveInfo = Gson().fromJson(
                    card,
                    CardEventSaveInfo::class.java
                )
                // An empty task list never counts as finished; with 4 tasks, 4 finished ids gives
                // true and 3 gives false.
                return saveInfo.taskIdList.isNotEmpty() && saveInfo.finishedTaskIdList.size >= saveInfo.taskIdList.size
            }

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }
}
