/*
 * Click listener for the recent-search chips in the search results list. It maps the tapped
 * position to a query and passes it to the query holder's listener.
 */
package com.norsalix.art.view

import android.view.View

/** A tap on one of the recent searches: the screen searches for it again. */
class RecentQueryClickListener(
    private val holder: SearchResultsAdapter.QueryHolder,
    private val recentQueries: List<String>
) : MultipleTextViewGroup.OnMultipleTVItemClickListener {
    override fun onMultipleTVItemClick(view: View, position: Int) {
        // The position indexes recentQueries directly. An out-of-range position or a holder
        // without a listener does nothing.
        recentQueries.getOrNull(position)?.let { holder.listener?.onQuerySelected(it) }
    }
}
