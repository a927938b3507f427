/*
 * Only true acts: false or null leaves the page as it is, and nothing here brings the watermark or
 * banner back. The flag and the views are changed together, so a later save reads the flag.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * The subscription state on the finish page ([kind] 5): a subscriber's picture has no watermark
 * and the page shows no banner.
 */
class VipStateObserver(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value != true) return
        activity.isWatermarkRemoved = true
        activity.ivWatermark?.visibility = View.GONE
        activity.bannerAdView?.visibility = View.GONE
    }
}
