/*
 * Updates the task detail dialog each time its task loads. Action visibilities are set at once. A
 * finished image is decoded on a shared background thread and shown on the UI thread. The dialog's
 * task is written first and checked again after decoding, so only the latest task's image is
 * applied.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * The loaded painting task of the task detail dialog ([kind] 2): the dialog keeps it, shows the
 * actions of a finished picture (download, share, video, wallpaper, and the watermark where an
 * edition offers its removal) or of a started one (continue), and shows the picture: the finished
 * image (kept as the dialog's cached bitmap, with the picture's animation when it has one), else
 * the brief's preview.
 */
class TaskObserver(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val fragment: TaskDetailDialogFragment
) : Observer<PaintingTask?> {
    override fun onChanged(value: PaintingTask?) {
        val task = value ?: return
        if (!ActivityChecks.isAlive(activity) || fragment.view == null) return
        fragment.task = task
        val done = task.executeStatus == ExecuteStatus.Done
        val doneVisibility = if (done) View.VISIBLE else View.GONE
        fragment.tvContinue.visibility = if (done) View.GONE else View.VISIBLE
        fragment.downloadIcon?.visibility = doneVisibility
        fragment.tvDownloadImage.visibility = doneVisibility
        fragment.shareLayout?.visibility = doneVisibility
        fragment.shareIcon?.visibility = doneVisibility
        fragment.shareText?.visibility = doneVisibility
        fragment.downloadVideoIcon?.visibility = doneVisibility
        fragment.tvDownloadVideo.visibility = doneVisibility
        fragment.wallpaperIcon?.visibility = doneVisibility
        fragment.wallpaperText?.visibility = doneVisibility
        // The watermark is removable when watermark ads are on, on the watermark edition for
        // non-wallpaper pictures, or on the premium edition without a billing subscription. For
        // example, a done premium picture with no subscription and no removal shows it.
        val removable = AppConfig.enableWaterMarkAD ||
            (DebugFlags.isWatermarkEdition() && !fragment.isWallpaperTask()) ||
            (DebugFlags.isPremiumEdition() && !fragment.billingSubscribed)
        val showWaterMark = done && removable && !fragment.subscribed && !fragment.removeWaterMark
        fragment.ivWaterMark.visibility = if (showWaterMark) View.VISIBLE else View.GONE
        fragment.updateDownloadButtons()
        val brief = TaskBriefRepository.findBrief(task.id)
        if (!done) {
            // An unfinished picture shows the brief's preview with a false first flag, while the
            // finished fallback below passes true.
            val preview = brief?.getPreview(false, false).orEmpty()
            if (preview.isNotEmpty()) {
                Glide.with(fragment).load(preview).into(fragment.ivPreviewAnimation)
            }
            return
        }
        val path = task.getFinishedImagePath(activity)
        loader.execute {
            // decodeFile also returns null for an unreadable file, which takes the same preview
            // fallback as a missing one.
            val bitmap: Bitmap? = if (File(path).exists()) BitmapFactory.decodeFile(path) else null
            activity.runOnUiThread {
                // Drops a result that arrives after the dialog detached, or after a newer task
                // (compared by identity) replaced this one.
                if (fragment.activity == null || fragment.task !== task) {
                    return@runOnUiThread
                }
                if (bitmap != null) {
                    // Held weakly, so this cache alone does not keep the bitmap in memory.
                    fragment.cachedBitmap = WeakReference(bitmap)
                    fragment.ivPreviewAnimation.setImageBitmap(bitmap)
                } else {
                    val preview = brief?.getPreview(true, false).orEmpty()
                    if (preview.isNotEmpty()) {
                        Glide.with(fragment).load(preview).into(fragment.ivPreviewAnimation)
                    }
                }
                // Added for animated pictures whether the image came from the file or from the
                // preview.
                if (brief?.isAnimTask == true) {
                    fragment.showLottiePreview(task.id)
                }
            }
        }
    }

    private companion object {
        /**
         * One thread is shared by all instances, so decodes run one at a time.
         */
        val loader = Executors.newSingleThreadExecutor()
    }
}
