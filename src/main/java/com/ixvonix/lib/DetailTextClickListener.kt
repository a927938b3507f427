/*
 * Routes a detail-dialog text click by kind, either to the fragment's restart prompt or to the
 * wallpaper action shared through DetailClicks. Other kinds do nothing.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** Clicks in the task detail dialog, picked by [kind]: 0 restart, 1 set as wallpaper. */
class DetailTextClickListener(private val fragment: TaskDetailDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.showRestartConfirm()
            1 -> DetailClicks.setWallpaper(fragment)
        }
    }
}
