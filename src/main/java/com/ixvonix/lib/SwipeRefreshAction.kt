/*
 * On a pull-to-refresh gesture it logs the refresh event first and then asks the fragment's view
 * model to refresh.
 */
package com.ixvonix.lib

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norsalix.art.activity.fragment.DailyTaskFragment

/** Pull-to-refresh on the daily tab ([kind] 17): the daily list loads again from its first page. */
class SwipeRefreshAction(private val fragment: DailyTaskFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        AnalyticsTracker.logEvent("Daily_Page_Refresh")
        fragment.getViewModel().refresh()
    }
}
