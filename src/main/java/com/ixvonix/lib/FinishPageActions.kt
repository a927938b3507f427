/*
 * Holds the actions that several finish-page listeners share, so each action behaves the same
 * whichever view triggers it. They read their state from the activity: nextTaskList,
 * finishImageRef, paintingTask and watermarkRewardAd. Each one logs an analytics event.
 */
package com.ixvonix.lib

import android.app.WallpaperManager
import android.content.Intent
import android.os.Bundle
import com.norsalix.art.activity.HintsStoreActivity
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity

/** The finish page's actions that more than one of its click listeners starts. */
internal object FinishPageActions {

    /** Opens the next picture shown in preview card [index], when there is one. */
    fun openNext(activity: TaskFinishedWithRecommendListActivity, index: Int) {
        // getOrNull gives null for an index past the end of the list. So a preview tapped before
        // enough next pictures exist does nothing and logs nothing.
        val brief = activity.nextTaskList.getOrNull(index) ?: return
        AnalyticsTracker.logEvent(BundleUtils.bundleOf("id", brief.id), "TaskFinish_NextPreview_onClick")
        activity.openRecommendTask(index, brief, "next")
    }

    /** Sets the finished picture as the device wallpaper. */
    fun setWallpaper(activity: TaskFinishedWithRecommendListActivity) {
        // The cached bitmap in finishImageRef comes first. If that reference is missing or
        // cleared, the image comes from paintingTask. When both are null, the method returns
        // without logging.
        val bitmap = activity.finishImageRef?.get() ?: activity.paintingTask?.getFinishImage(activity) ?: return
        try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap)
        } catch (e: Exception) {
            // A failure to set the wallpaper is reported, but the click event below is still
            // logged.
            CrashReporter.report(e)
        }
        val bundle = Bundle()
        bundle.putString("button", "wallpaper")
        AnalyticsTracker.logEvent(bundle, activity.getEventPrefix() + "_onClick")
    }

    /**
     * Shows the watermark reward ad; once it rewards, the watermark of this picture is gone for good
     * ("prefNoWatermarkTaskIds"). An ad
     * that is not loaded yet is loaded for the next tap and the user is told.
     */
    fun watchWatermarkAd(activity: TaskFinishedWithRecommendListActivity) {
        val ad = activity.watermarkRewardAd
        // When the ad is not ready, this starts a load and shows a tip, then returns. Nothing
        // retries on its own, so the user has to tap again once the ad has loaded.
        if (!ad.isLoaded()) {
            ad.load(activity, null)
            ToastUtil.makeText(activity, com.color.by.numbers.coloring.events.R.string.not_load_reward_ad_tips, 0).show()
            return
        }
        // What happens on reward is handled by RewardedAdCallback. The click event is logged only
        // when the ad was ready to show.
        ad.show(activity, RewardedAdCallback(activity))
        AnalyticsTracker.logEvent("WaterMark_CloseButton_onClick")
    }

    /** Opens the store where diamonds and hints are bought. */
    fun openStore(activity: TaskFinishedWithRecommendListActivity) {
        AnalyticsTracker.logEvent("TaskFinish_DiamondAdd_onClick")
        TaskFinishedWithRecommendListActivity.startActivitySafely(activity, Intent(activity, HintsStoreActivity::class.java))
    }
}
