/*
 * Serves as a plain function object that a loader calls with one page of puzzle events; each call
 * hands that page to the shared merge in RecommendItems.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem

/**
 * Adds the puzzle events, once loaded, to the recommend pager's events (kept in [allItems] with the
 * card events), and tells the fragment.
 */
class RecommendPuzzleObserver(
    private val allItems: MutableList<EventItem>,
    private val fragment: EventFragment,
) : (PagedResult<EventAllItemList>) -> Unit {
    override fun invoke(value: PagedResult<EventAllItemList>) {
        // The list and the fragment are the ones given at construction, so every page merges into
        // the same list.
        RecommendItems.add(allItems, fragment, value, false)
    }
}
