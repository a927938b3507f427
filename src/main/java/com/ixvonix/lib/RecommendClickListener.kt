/*
 * Opens the clicked recommended event through the fragment with the source "event". It then logs
 * EventPage_Event_onClick with the event id, "recommend" as from, and the given type, so the event
 * is opened before the log is sent.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.model.EventItem

/**
 * The click on the event page's recommended event (kind 0): opens the event and logs the click
 * with the event's type ("card" or "puzzle").
 */
class RecommendClickListener(
    private val kind: Int,
    private val fragment: EventFragment,
    private val item: EventItem,
    private val type: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onEventClicked(item, "event")
        AnalyticsTracker.logEvent(Bundle().apply {
            putString("eventKey", item.id)
            putString("from", "recommend")
            putString("type", type)
        }, "EventPage_Event_onClick")
    }
}
