/*
 * Runs whenever the rate-us dialog is dismissed, by any means. It sets the screen's suppression
 * flag and tells GuideManager that the guide is closed.
 */
package com.ixvonix.lib

import android.content.DialogInterface
import com.norsalix.art.activity.PaintingTaskListActivity

/**
 * Once the main screen's rate-us dialog is gone, it is not offered again during this visit, and the
 * next popup of the screen may show.
 */
class RateUsDismissListener(private val activity: PaintingTaskListActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.isRateUsSuppressed = true
        GuideManager.onGuideClosed()
    }
}
