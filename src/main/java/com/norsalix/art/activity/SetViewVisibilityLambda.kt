package com.norsalix.art.activity

import android.view.View

/**
 * Shows or hides the activity's fill tips view, if it exists.
 * @param isVisible The target visibility
 */
fun setViewVisibility(activity: PaintingTaskActivity, isVisible: Boolean) {
    activity.fillTipsView?.apply {
        // GONE rather than INVISIBLE, so hidden tips take no layout space.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
