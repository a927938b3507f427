/*
 * Receives the loaded badge quests and switches a list fragment between its list and empty views.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.BadgeQuestListFragment

/**
 * The badge quests arrived: the list shows them, or the empty view when there are none, and the
 * loading view goes away.
 */
class BadgeQuestCallback(private val fragment: BadgeQuestListFragment) : (List<BadgeInfo>?) -> Unit {
    override fun invoke(list: List<BadgeInfo>?) {
        // The loading view is hidden whether or not any badges arrived, and null counts as an
        // empty list.
        fragment.loadingView?.visibility = View.GONE
        val badges = list.orEmpty()
        if (badges.isEmpty()) {
            fragment.badgeList?.visibility = View.GONE
            fragment.noDataView?.visibility = View.VISIBLE
            return
        }
        fragment.showContent()
        // The adapter's items are replaced as a whole, then every row is redrawn.
        fragment.adapter?.let { adapter ->
            adapter.items = badges
            adapter.notifyDataSetChanged()
        }
    }
}
