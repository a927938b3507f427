/*
 * Exposes the shared eventListLoader LiveData and two maps of it. Each map copies the card or
 * theme events into a fresh EventAllItemList and keeps the result's status and message. The maps
 * run on the main thread each time the list changes, and only while they are observed.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventItemList

/**
 * The event page's data: the server's event lists, and from them the card events and the puzzle
 * (theme) events. A refresh of the event repository updates all three.
 */
class EventViewModel(application: Application) : AndroidViewModel(application) {

    /** Every list of the server's events. */
    @JvmField
    val events: LiveData<PagedResult<EventItemList>> = EventRepository.eventListLoader.liveData

    /** The card events. */
    val cardEventData: LiveData<PagedResult<EventAllItemList>> = events.map { select(it) { list -> list.cardEventList } }

    /**
     * Built once with the model, like cardEventData, so puzzleEventData returns the same LiveData
     * on every call.
     */
    private val puzzleEvents: LiveData<PagedResult<EventAllItemList>> = events.map { select(it) { list -> list.themeEventList } }

    fun allEventData(): LiveData<PagedResult<EventItemList>> = events

    fun puzzleEventData(): LiveData<PagedResult<EventAllItemList>> = puzzleEvents

    /** The event the page recommends: the first of the recommended (card and theme) events. */
    fun getRecommendedEvent(): LiveData<PagedResult<EventItem>> =
        EventRepository.recommendedEventListLoader.liveData.map { PagedResult(it.status, it.data?.eventItemList?.firstOrNull(), it.message) }

    /**
     * Each call makes a new list, so an adapter holding the old one is not changed by a later
     * result.
     */
    private fun select(result: PagedResult<EventItemList>, part: (EventItemList) -> List<com.norsalix.art.model.EventItem>): PagedResult<EventAllItemList> =
        PagedResult(result.status, result.data?.let { list -> EventAllItemList().apply { eventItemList = ArrayList(part(list)) } }, result.message)
}
