/*
 * Handles three finish-page options by kind; other kinds are ignored. Kinds 1 and 2 go through
 * FinishPageActions, so this wallpaper icon behaves exactly like FinishActionClickListener's
 * wallpaper text.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/**
 * Clicks on the finish page ([kind]): 0 the share-video text, 1 the "add diamonds" badge (opens
 * the store), 2 the "set as wallpaper" icon.
 */
class FinishOptionClickListener(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onShareVideoClick()
            1 -> FinishPageActions.openStore(activity)
            2 -> FinishPageActions.setWallpaper(activity)
        }
    }
}
