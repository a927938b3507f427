/*
 * Builds the finish page's coroutine blocks; each returns a suspend CoroutineScope lambda that
 * does nothing until it is launched. The preview and hint blocks first check that the activity is
 * still alive, since they may run after it was closed. The two constellation blocks record the
 * finish dialog as shown so it is not offered again, and the confirm path then opens sharing.
 */
package com.norsalix.art.activity

import android.os.Bundle
import android.view.View
import com.ixvonix.lib.ActivityChecks
import com.norsalix.art.activity.fragment.GetRewardDialog
import com.norsalix.art.model.ConstellationInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the finished picture ([taskId]) on the finish page once it is read: the preview takes the
 * picture, the page counts it as ready and [onLoaded] runs. Skipped once the page is gone.
 */
fun PreviewImageApplier(
    activity: TaskFinishedWithRecommendListActivity,
    onLoaded: () -> Unit,
    taskId: String,
): suspend CoroutineScope.() -> Unit = {
    if (ActivityChecks.isAlive(activity)) {
        // The bitmap is held through a weak reference, so it may be gone; a missing or recycled
        // bitmap leaves the preview hidden.
        val bitmap = activity.finishImageRef?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            activity.ivPreviewAnimation?.setImageBitmap(bitmap)
            activity.ivPreviewAnimation?.visibility = View.VISIBLE
        }
        // Readiness and onLoaded do not depend on the bitmap, so the page never waits for a
        // preview that could not be shown.
        activity.isPreviewReady = true
        onLoaded()
    }
}

/** The Christmas lucky draw gave one hint: the finish page shows the hint reward, which grants it. */
fun ChristmasHintReward(activity: TaskFinishedWithRecommendListActivity): suspend CoroutineScope.() -> Unit = {
    if (ActivityChecks.isAlive(activity)) {
        val dialog = GetRewardDialog()
        val bundle = Bundle()
        // One hint, marked as a hint reward, reaches the dialog through its arguments bundle.
        bundle.putInt("rewardCount", 1)
        bundle.putBoolean("isHintReward", true)
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager, "christmas_hint_reward")
    }
}

/**
 * Every constellation is finished and the user agreed to share it: the finish dialog is not
 * offered again and the finished picture goes to the share chooser.
 */
fun ConstellationFinishConfirm(activity: TaskFinishedWithRecommendListActivity): suspend CoroutineScope.() -> Unit = {
    ConstellationInfo.constellationInfo.recordShownFinishDialog()
    activity.onShareClick()
}

/** Every constellation is finished and the user closed the finish dialog: it is not offered again. */
fun ConstellationFinishCancel(activity: TaskFinishedWithRecommendListActivity): suspend CoroutineScope.() -> Unit = {
    ConstellationInfo.constellationInfo.recordShownFinishDialog()
}
