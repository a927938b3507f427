/*
 * Holds a badge detail fragment's reward listener and reads its badge key from the arguments.
 */
package com.ixvonix.lib

import androidx.fragment.app.Fragment

/** The detail page of one badge; its hint reward button tells [listener]. */
class BadgeDetailPage : Fragment() {

    /** Told when the badge's hint reward is asked for. */
    interface Listener {
        fun onHintRewardClick(hintReward: Int)
    }

    /**
     * Not saved with the fragment, so a recreated page has none until it is set again.
     */
    var listener: Listener? = null

    /** The badge this page shows, from the arguments (KEY_BADGE_KEY). */
    val badgeKey: String?
        get() = arguments?.getString(KEY_BADGE_KEY)

    companion object {
        const val KEY_BADGE_KEY = "badgeKey"
    }
}
