/*
 * Wraps an EventRepository.ListLoader whose fetch requests the whole event list and keeps only the
 * item with this id, so each load costs one full list request.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.EventItem

/** Loads one event of the server's event list by id; [liveData] shows it (loading, then the event or an error). */
class EventItemLoader(private val eventId: String) {
    private val loader = EventRepository.ListLoader { EventRepository.fetchEventItem(eventId) }

    val liveData: MutableLiveData<PagedResult<EventItem>>
        get() = loader.liveData
}
