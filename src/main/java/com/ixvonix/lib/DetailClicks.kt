package com.ixvonix.lib

import android.app.WallpaperManager
import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** What the task detail dialog's click listeners share. */
internal object DetailClicks {
    /** The watermark goes once the ad flow (or, with no ad, straight away) has run. */
    fun removeWaterMark(fragment: TaskDetailDialogFragment) {
        Analytics.AnalyticsLogger.logEvent(null, "Continue_WaterMark_CloseButton_onClick")
        fragment.pendingAction = {
            fragment.removeWaterMark = true
            fragment.ivWaterMark.visibility = View.GONE
        }
        fragment.showConfirmDialog()
    }

    /** Sets the finished picture as the device wallpaper. */
    fun setWallpaper(fragment: TaskDetailDialogFragment) {
        val activity = fragment.activity ?: return
        val bitmap = fragment.cachedBitmap?.get() ?: return
        try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap)
        } catch (e: Exception) {
            CrashReporter.report(e)
        }
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("button", "wallpaper"), "MyWorks" + fragment.getWindowSuffix() + "_onClick")
    }
}
