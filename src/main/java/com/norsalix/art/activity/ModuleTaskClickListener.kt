/*
 * Opens a tapped picture of a module grid for colouring, tagged with the grid's source string.
 */
package com.norsalix.art.activity

import android.app.Activity
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Taps on the pictures of a module's theme or event grid (ModuleThemeActivity,
 * ModuleEventDetailActivity): a picture opens to colour, with [from] as its source; the grid
 * offers nothing else.
 */
class ModuleTaskClickListener(private val activity: Activity, private val from: String) : TaskTapListener() {
    override fun onItemBuy(requestCode: Int, task: PaintingTaskBrief) {
        activity.startActivity(PaintingTaskActivity.createIntent(activity, task, from))
    }

    override fun onItemDownload(position: Int, task: PaintingTaskBrief) {
        // A download tap does the same as a buy tap; onItemBuy ignores its request code, so the
        // position only fills that slot.
        onItemBuy(position, task)
    }
}
