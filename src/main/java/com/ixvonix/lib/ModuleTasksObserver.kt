/*
 * Reacts to one of the module screen's paged picture results, chosen by kind. A loading state only
 * shows the loader. A successful page goes to ResultSource.loadCollected with an append or refresh
 * callback, and its priced pictures become the activity's adLocationList. After any result that is
 * not loading, the observer records whether it is complete and shows the empty view when nothing
 * is on screen.
 */
package com.ixvonix.lib

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The pictures of the module screen, as the other dispatchers: kind 0 the theme's list, whose pages
 * are added to the adapter's, kind 2 the module's list, which replaces the adapter's. A loaded page
 * gets its collected marks first; the priced pictures feed the buy-all bar.
 */
class ModuleTasksObserver(private val kind: Int, private val activity: ModuleDetailActivity, private val moduleKey: String) :
    Observer<PagedResult<PagedList<PaintingTaskBrief>>?> {

    override fun onChanged(value: PagedResult<PagedList<PaintingTaskBrief>>?) {
        // Checked on every change, so a wrong kind throws at the first update rather than at
        // construction.
        if (kind != 0 && kind != 2) throw IllegalArgumentException("No observer of kind $kind")
        Log2.i(TAG, "onChange, status: ${value?.status}, message: ${value?.message}, data: ${value?.data?.size}")
        // A null result or null status is ignored entirely.
        val status = value?.status ?: return
        if (status == LoadState.LOADING) {
            activity.showLoading()
            return
        }
        val tasks = value.data
        if (status == LoadState.SUCCESS && tasks != null) {
            ResultSource.loadCollected(
                if (kind == 0) ModuleDetailActivity.CollectAppendCallback(activity, tasks)
                else ModuleDetailActivity.CollectRefreshCallback(activity, tasks)
            )
            // Each priced picture becomes an id and price pair: prices of 0, 30 and 15 keep only
            // the last two.
            activity.adLocationList = tasks.filter { it.diamondPrice > 0 }.mapTo(ArrayList()) { Pair(it.id, it.diamondPrice) }
            activity.updateBuyAllViews()
        }
        activity.needThemeRefresh = value.isComplete()
        // Empty shows only when the adapter holds nothing and this result brought nothing, for
        // example after a failure with no page.
        if (activity.paintingTaskAdapter.itemCount == 0 && (tasks == null || tasks.isEmpty())) {
            activity.showEmpty()
        }
    }

    private companion object {
        const val TAG = "ModuleDetailActivity"
    }
}
