/*
 * Handles four finish-page views by kind; other kinds are ignored. Kinds 0 and 3 use the shared
 * FinishPageActions, kind 2 goes straight to the activity, and kind 1 toggles the extra actions
 * panel.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * Clicks on the finish page ([kind]): 0 the first next-picture preview, 1 "more features" (opens
 * or closes the extra actions), 2 the share-video icon, 3 the watermark, which plays the reward ad
 * that removes it.
 */
class FinishPreviewClickListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> FinishPageActions.openNext(activity, 0)
            // The visibility of tvDownload serves as the expanded state. When it is visible, false
            // is passed to collapse the panel. Otherwise true is passed to expand it, and that
            // includes a null tvDownload, since null is not VISIBLE.
            1 -> activity.setMoreFeaturesExpanded(activity.tvDownload?.visibility != View.VISIBLE)
            2 -> activity.onShareVideoClick()
            3 -> FinishPageActions.watchWatermarkAd(activity)
        }
    }
}
