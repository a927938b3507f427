/*
 * Binds the recommended event to an EventFragment's header card. It observes the view model's
 * recommended event against the fragment's view lifecycle. On each emission it sets the tag image
 * and title, loads the banner, sends a tracking call for the event type, wires the container's
 * click listener and logs an analytics event.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.AppServices
import com.ixvonix.lib.PagedResult
import com.ixvonix.lib.RecommendClickListener
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType

suspend fun loadRecommendEvent(eventFragment: EventFragment, hostActivity: FragmentActivity) {
    eventFragment.run {
        // If the fragment's view has not been created yet, the function returns without
        // registering an observer.
        val owner = viewLifecycleOwnerLiveData.value ?: return@run
        eventViewModel?.getRecommendedEvent()?.observe(owner) {
            // Emissions carrying null data are skipped.
            val item = (it as PagedResult<*>).data as EventItem? ?: return@observe
            val recommendEventType: String
            // Anything that is not a card, badges included, gets the puzzle tag and the "puzzle"
            // type string.
            if (item.type == EventType.CARD.type) { // card event
                ivRecommendTag?.setImageResource(R.drawable.bg_event_card)
                recommendEventType = "card"
            } else { //  puzzle event
                ivRecommendTag?.setImageResource(R.drawable.bg_event_puzzle)
                recommendEventType = "puzzle"
            }
            tvRecommendTitle?.text = item.name
            // The banner is loaded only while the host activity passes ActivityChecks.isAlive.
            if (ActivityChecks.isAlive(hostActivity))
                Glide.with(hostActivity).load(item.banner).into(ivRecommendPreview)
            // recommend event
            when (item.type) {
                EventType.CARD.type -> {
                    if (eventViewModel != null)
                        AppServices.trackCard(item.id)
                }
                EventType.PUZZLE.type -> {
                    if (eventViewModel != null)
                        AppServices.trackPuzzle(item.id)
                }
                EventType.BADGE.type -> {
                    if (eventViewModel != null)
                        AppServices.trackBadge(item.id)
                }
            }

            clRecommendEventContainer.setOnClickListener(RecommendClickListener(0, this, item, recommendEventType))
            AnalyticsTracker.logEvent(Bundle().apply {
                putString("eventKey", item.id)
                putString("from", "recommend")
                putString("type", recommendEventType)
            }, "EventPage_Event_onCreate")
        }
    }
}
