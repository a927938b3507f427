/*
 * Steps a pager back one page on each tap and logs every tap; on the first page only the log
 * happens.
 */
package com.ixvonix.lib

import android.view.View
import androidx.viewpager.widget.ViewPager

/** The previous-page button of a pager ([kind] 19, the daily calendar's previous month): the pager moves back one page, animated. */
class PageClickListener(private val pager: ViewPager, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        AnalyticsTracker.logEvent(BundleUtils.of("button", "Page"), "Daily_Calendar_GuideDialog_onClick")
        if (pager.currentItem > 0) {
            pager.setCurrentItem(pager.currentItem - 1, true)
        }
    }
}
