/*
 * Forwards each card-event load to RecommendItems with isCard true. RecommendItems merges a
 * successful load into the shared list by id and pushes the list to the fragment's adapter;
 * loading and failed results change nothing.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.fragment.EventFragment
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem

/**
 * Adds the card events, once loaded, to the recommend pager's events (kept in [allItems] with the
 * puzzle events), and tells the fragment.
 */
class RecommendCardObserver(
    private val allItems: MutableList<EventItem>,
    private val fragment: EventFragment,
) : (PagedResult<EventAllItemList>) -> Unit {
    override fun invoke(value: PagedResult<EventAllItemList>) {
        RecommendItems.add(allItems, fragment, value, true)
    }
}

/** What the two recommend observers share: the events of a successful load join the pager. */
internal object RecommendItems {
    fun add(allItems: MutableList<EventItem>, fragment: EventFragment, result: PagedResult<EventAllItemList>, isCard: Boolean) {
        if (result.status != LoadState.SUCCESS) return
        val list = result.data?.eventItemList ?: return
        // Ids already held are skipped: with id 2 held, a load of ids 1, 2 and 3 adds only 1 and
        // 3.
        val known = allItems.mapTo(HashSet()) { it.id }
        allItems.addAll(list.filter { it.id !in known })
        fragment.recommendAdapter?.items = allItems
        // The fragment is told with the full loaded list, including events that were already held.
        fragment.onRecommendEventsLoaded(list, isCard)
    }
}
