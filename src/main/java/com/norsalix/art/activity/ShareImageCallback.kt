/*
 * Builds a gallery image Uri for a finished painting inside an RxJava Single. When a description
 * is shown, typed and the container layout exists, subscribe draws that layout into a new bitmap
 * and saves it. Otherwise it copies the task's finished image, may stamp a watermark, saves it and
 * logs the elapsed time. Both paths recycle their bitmap after saving and emit the Uri through
 * onSuccess.
 */
package com.norsalix.art.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.FileUtils as FileHelper
import com.ixvonix.lib.Log2
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.ixvonix.lib.WatermarkHelper
import com.norsalix.art.model.PaintingTask

class ShareImageCallback(private val activity: TaskFinishedWithRecommendListActivity) :
    SingleOnSubscribe<android.net.Uri> {

    override fun subscribe(callback: SingleEmitter<android.net.Uri>) {
        val sharePaintingShareStartTime = System.currentTimeMillis()
        val task: PaintingTask = activity.paintingTask ?: return
        val finishImage = if (activity.showDescription) {
            // A null edit text or text counts as length 0 and falls back to the plain finished
            // image.
            val mEditPaintingDescLen = activity.descriptionEditText?.text?.length ?: 0
            if (mEditPaintingDescLen == 0) {
                task.getFinishImage(activity)
            } else {
                val containerLayouErt = activity.containerLayout
                if (containerLayouErt == null) {
                    task.getFinishImage(activity)
                } else {
                    // Render the layout with the entered description into the saved image
                    val bitmapb = Bitmap.createBitmap(containerLayouErt.width,
                        containerLayouErt.height,
                        Bitmap.Config.ARGB_8888)
                    // The bitmap matches the layout's size, so a 1080 by 1350 layout yields a 1080
                    // by 1350 ARGB_8888 image of what the view draws.
                    val cavasqw = Canvas(bitmapb)
                    containerLayouErt.draw(cavasqw)
                    val downloadFinishedImageUri = FileHelper.saveImageToGallery(activity.contentResolver,
                        bitmapb,
                        task.title,
                        activity.getString(R.string.app_name))
                    // This path returns early, so it never adds a watermark or writes the timing
                    // log.
                    bitmapb.recycle()
                    callback.onSuccess(downloadFinishedImageUri)
                    return
                }
            }
        } else {
            task.getFinishImage(activity)
        }
        // The mutable copy lets the watermark draw without altering the task's own bitmap, and the
        // !! throws when no finished image exists.
        val bitmap = finishImage?.copy(Bitmap.Config.ARGB_8888, true)!!
        // The watermark is applied only when the config enables it and the activity has not
        // removed it.
        if (AppConfig.enableWaterMarkAD && !activity.watermarkRemoved) {
            WatermarkHelper.addWatermark(WatermarkHelper.instance, activity, bitmap, activity.watermarkStyle)
        }
        val downloadFinishedImageUri = FileHelper.saveImageToGallery(activity.contentResolver, bitmap,
            task.title, activity.getString(R.string.app_name))
        bitmap.recycle()

        // Reports milliseconds from the start of subscribe through loading, copying and saving.
        Log2.i("TaskFinishedWithRecommendListActivity",
            "downloadFinishedImage take " + (System.currentTimeMillis() - sharePaintingShareStartTime) + " ms")
        callback.onSuccess(downloadFinishedImageUri)
    }
}
