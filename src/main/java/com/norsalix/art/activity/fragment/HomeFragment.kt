/*
 * Starts the card event activity for the event that is active now. It copies the event's id and
 * dates into an EventItem of the card type and tags the launch with the source "home".
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.ViewClickHandler
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventType

/** The home page; its card event entry opens the card event running now. */
class HomeFragment : Fragment() {

    /** Opens the active card event; nothing happens when none runs. */
    fun startCardEvent(activity: FragmentActivity) {
        val event = CardEventInfo.getActivateEvent() ?: return
        val item = EventItem().apply {
            id = event.id
            type = EventType.CARD.type
            // Missing dates become empty strings, so EventItem always gets a non-null start and
            // end.
            startDate = event.startDate ?: ""
            endDate = event.endDate ?: ""
        }
        ViewClickHandler.startFragmentActivity(this, CardEventActivity.createIntent(activity, item, "home"))
    }
}
