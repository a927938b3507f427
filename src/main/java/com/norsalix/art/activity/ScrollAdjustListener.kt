/*
 * Scroll listener that updates TaskFinishedWithRecommendListActivity's views as its grid scrolls.
 * It writes directly into the activity's nullable views and its hasReportedScroll flag. For
 * pageType 1 it adds up the vertical offset in scrolledDistance. That total drives the header
 * slide, the mask, and whether the continue, banner and watermark views show.
 */
package com.norsalix.art.activity

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvonix.lib.Analytics
import com.ixvonix.lib.AppConfig as BuildConfig
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.DimensionUtils
import com.ixvonix.lib.FeatureFlags
import kotlin.math.roundToInt

class ScrollAdjustListener(
    private val manager: GridLayoutManager,
    private val activity: TaskFinishedWithRecommendListActivity
) : RecyclerView.OnScrollListener() {

    /**
     * Running sum of dy since this listener was created, updated only for pageType 1. A value
     * above 0 means the list sits below its top.
     */
    private var scrolledDistance: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstPos = manager.findFirstVisibleItemPosition()
        // The floating continue controls show only when the first visible row is past 0 and pageType is not 1.
        val hF = if (firstPos > 0 && activity.pageType != 1) View.VISIBLE else View.GONE
        activity.tvFloatingContinue?.visibility = hF
        activity.ivFloatingContinue?.visibility = hF
        // The flag is stored on the activity, so the event is logged once per activity, on the
        // first downward scroll.
        if (!activity.hasReportedScroll && dy > 0) {
            activity.hasReportedScroll = true
            Analytics.logSimpleEvent("FinishedRecommendList_onCreate")
        }
        if (activity.pageType == 1) {
            scrolledDistance += dy
            val contentV = if (scrolledDistance > 0) View.GONE else View.VISIBLE
            activity.tvContinue?.visibility = contentV

            // show or hide the banner ad while scrolling
            activity.bannerAdView?.visibility = if (DebugFlags.isEnabled) contentV else View.GONE

            if (BuildConfig.enableWaterMarkAD && !activity.mBillingViewModel.isRemoveAdsPurchased() && !activity.isWatermarkDisabled) {
                activity.ivWatermark?.visibility = contentV
            }
            // collapse the menu when it is showing
            if (activity.tvDownload?.visibility == View.VISIBLE) {
                activity.setWallpaperMenuExpanded(false)
            }
            // bH caps the header slide: screen height minus 126 dp in compact mode, or 220 dp
            // otherwise. For example, with height 2000 px and 220 dp as 660 px, bH is 1340. A
            // scrolledDistance of 1500 then moves the header up 1340, and 400 moves it 400.
            val bH = activity.resources.displayMetrics.heightPixels - DimensionUtils.dp(if (FeatureFlags.isCompact()) 126f else 220f).roundToInt()
            val dollarslideDistance = if (scrolledDistance <= bH) scrolledDistance else bH
            activity.headerLayout?.translationY = -dollarslideDistance.toFloat()
            activity.headerLayout?.isSelected = scrolledDistance > 0

            activity.wholeScreenMask?.visibility = if (scrolledDistance > 0) View.VISIBLE else View.GONE
            // The hint is hidden once scrolling starts, and this listener never shows it again,
            // even back at the top.
            activity.hintAnimationLayout?.run {
                if (scrolledDistance > 0) {
                    visibility = View.GONE
                }
            }
        }
    }
}
