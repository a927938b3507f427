/*
 * Routes a click in the task detail dialog by the kind fixed at construction. The targets are
 * download, the delete prompt, or the purchase path of watermark removal. Other kinds are ignored.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/**
 * Clicks in the task detail dialog, picked by [kind]: 0 download, 1 delete, 2 the watermark of the
 * watermark edition (gone once a subscription is bought).
 */
class DetailButtonClickListener(private val fragment: TaskDetailDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.onDownloadClick()
            // Delete only opens a prompt here and nothing is removed yet.
            1 -> fragment.showDeleteConfirm()
            2 -> DetailClicks.removeWaterMarkByPurchase(fragment)
        }
    }
}
