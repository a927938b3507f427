/*
 * Handles detail-dialog clicks that need the activity given at construction. Every click is
 * dropped once ActivityChecks reports that activity is not alive. Kind 0 takes its ad slot from
 * waterMarkAd(true). Kind 1 logs an event and then continues painting.
 */
package com.ixvonix.lib

import android.app.Activity
import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/**
 * Clicks in the task detail dialog that need its activity, picked by [kind]: 0 the watermark of the
 * premium edition (gone once the dialog's "music" rewarded ad has rewarded), 1 continue.
 */
class DetailActivityClickListener(
    private val fragment: TaskDetailDialogFragment,
    private val activity: Activity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!ActivityChecks.isAlive(activity)) return
        when (kind) {
            0 -> DetailClicks.removeWaterMarkByAd(fragment, activity, fragment.waterMarkAd(true))
            1 -> {
                // The event name embeds the window suffix. For example, a suffix S gives
                // "MyWorksS_onClick".
                Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "continue"), "MyWorks" + fragment.getWindowSuffix() + "_onClick")
                fragment.continuePainting()
            }
        }
    }
}
