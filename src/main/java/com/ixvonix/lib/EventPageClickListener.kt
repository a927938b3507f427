/*
 * Routes a "more" tap by kind to another dispatcher, which is built anew on every click and handed
 * the view. A kind other than 0 or 1 fails only when tapped, not when the listener is set.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.EventFragment

/**
 * The event page's "more" texts: kind 0 (card events) opens the card event history, kind 1
 * (puzzle events) the theme event history, as the "more" arrows beside them do.
 */
class EventPageClickListener(private val fragment: EventFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> ClickDispatcher4(fragment, 28).onClick(v)
            1 -> ClickListener(fragment, 1).onClick(v)
            else -> throw IllegalArgumentException("No event page click of kind $kind")
        }
    }
}
