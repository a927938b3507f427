/*
 * Routes a click in the task detail dialog to one fragment action, chosen by the kind fixed at
 * construction. Any kind outside 0 to 3 does nothing.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/**
 * Clicks in the task detail dialog, picked by [kind]: 0 download, 1 video, 2 close,
 * 3 the watermark where a rewarded ad removes it (gone once the dialog's rewarded ad has rewarded).
 */
class DetailActionClickListener(private val fragment: TaskDetailDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.onDownloadClick()
            1 -> fragment.onVideoClick()
            2 -> fragment.closeDialogFragment()
            // If the fragment is detached, activity is null and the click is dropped.
            // waterMarkAd(false) picks the slot that is handed on.
            3 -> fragment.activity?.let { DetailClicks.removeWaterMarkByAd(fragment, it, fragment.waterMarkAd(false)) }
        }
    }
}
