package com.ixvonix.lib

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the watermark of picture [taskId] was removed (with the watermark ad on): by a reward ad
 * for this picture ("prefNoWatermarkTaskIds") or for good by the user's purchase.
 */
fun WatermarkStateLoader(activity: TaskFinishedWithRecommendListActivity, taskId: String): suspend CoroutineScope.() -> Unit = {
    activity.isWatermarkRemoved = PrefUtils.getStringSet(activity, "prefNoWatermarkTaskIds").contains(taskId) ||
        activity.mBillingViewModel.hasNoWatermark()
}
