/*
 * Renders a task's finished picture into a JPEG in the app cache and returns a content uri for it,
 * keeping the same uri in the shared holder. Only the watermark check touches the dialog's views;
 * the rest runs on whichever thread calls the callable.
 */
package com.ixvonix.lib

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

/**
 * Makes the share image of the task detail dialog's finished picture (off the main thread): the
 * finished image, with the watermark while the dialog shows one, written to the cache as
 * "share.jpg". The content uri is kept in [result] and returned. [taskType] is the picture's kind
 * (1 for a wallpaper).
 */
class ShareImageCallable(
    private val activity: Activity,
    private val result: ValueHolder<Any?>,
    private val fragment: TaskDetailDialogFragment,
    private val taskType: Int,
    private val task: PaintingTask
) : Callable<Uri> {
    /**
     * This is read when the callable is built, not when it runs. Only whether it is null matters;
     * the drawable itself is never drawn.
     */
    private val waterMark = if (fragment.ivWaterMark.visibility != View.GONE) fragment.ivWaterMark.drawable else null

    override fun call(): Uri {
        val finished = task.getFinishImage(activity) ?: throw IllegalStateException("No finished image of ${task.id}")
        // The copy is a mutable ARGB_8888 bitmap so the watermark can be painted onto it, and the
        // original is recycled right after.
        val bitmap = finished.copy(Bitmap.Config.ARGB_8888, true)
        finished.recycle()
        waterMark?.let { WatermarkHelper.addWatermark(WatermarkHelper.instance, activity, bitmap, taskType) }
        val folder = File(activity.cacheDir, "share").apply { mkdirs() }
        // The name is fixed, so every share overwrites the previous file.
        val file = File(folder, "share.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        bitmap.recycle()
        val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
        result.value = uri
        return uri
    }
}
