/*
 * Binds the event page's list results into the fragment's views and adapters. Only kind 7 is
 * handled, and any other kind throws on the first delivered value rather than at construction. The
 * fragment's eventList keeps the last bound events. The loading branch reads that list, so a
 * reload over events already shown leaves them up without a spinner.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.model.EventItemList

/**
 * The new event page's lists (kind 7): every card event in the card list and every puzzle event
 * in the theme list, each section hidden while it has none. An unchanged list only hides loading.
 */
class EventListObserver(private val fragment: EventFragment, private val kind: Int) : Observer<PagedResult<EventItemList>> {
    override fun onChanged(value: PagedResult<EventItemList>) {
        when (kind) {
            7 -> bind(value)
            else -> throw IllegalArgumentException("No event list observer of kind $kind")
        }
    }

    private fun bind(result: PagedResult<EventItemList>): Unit = with(fragment) {
        when (result.status) {
            LoadState.SUCCESS -> {
                val lists = result.data
                val all = lists?.allEventList
                // A success with no data, or with an empty combined list, is shown as an error,
                // not as two hidden sections.
                if (lists == null || all.isNullOrEmpty()) {
                    showErrorView()
                    return
                }
                if (!isEventListChanged(all)) {
                    hideLoadingView()
                    return
                }
                // The fragment's eventList is replaced whole, so it always matches the events last
                // bound to the adapters.
                eventList.clear()
                eventList.addAll(all)
                clCardEventContainer.visibility = if (lists.cardEventList.isEmpty()) View.GONE else View.VISIBLE
                cardEventListAdapter.events = lists.cardEventList
                cardEventListAdapter.notifyDataSetChanged()
                clThemeEventContainer.visibility = if (lists.themeEventList.isEmpty()) View.GONE else View.VISIBLE
                themeEventListAdapter.items = lists.themeEventList
                themeEventListAdapter.notifyDataSetChanged()
                hideLoadingView()
                onEventsShown()
            }
            LoadState.ERROR -> showErrorView()
            else -> if (eventList.isEmpty()) loadingView.visibility = View.VISIBLE
        }
    }
}
