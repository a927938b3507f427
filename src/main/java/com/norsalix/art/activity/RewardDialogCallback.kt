/*
 * Calls startPaintAnimation with activity.paintingTask as it is when the dialog closes, not as it
 * was when this callback was created.
 */
package com.norsalix.art.activity

import com.norsalix.art.activity.fragment.BaseDialogFragment

/**
 * A reward dialog over the finish page has closed: the replay of the painting, held while the
 * dialog covered the page, goes on.
 */
class RewardDialogCallback(private val activity: TaskFinishedWithRecommendListActivity) : BaseDialogFragment.OnDismissListener {
    override fun onDismiss() {
        activity.startPaintAnimation(activity.paintingTask)
    }
}
