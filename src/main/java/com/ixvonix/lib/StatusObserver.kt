/*
 * Watches the ad status on the finish page and removes the ad views once the status turns off.
 */
package com.ixvonix.lib

import android.view.View
import androidx.lifecycle.Observer
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * Whether ads are shown, on the finish page ([kind] 6): once they are off, the page's banner and
 * its ad loading overlay go away.
 */
class StatusObserver(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Only an explicit false acts. True and null leave the page unchanged, and nothing here
        // shows the ads again.
        if (value != false) return
        activity.adsHidden = true
        activity.bannerAdView?.visibility = View.GONE
        activity.showLoadingAd(false)
    }
}
