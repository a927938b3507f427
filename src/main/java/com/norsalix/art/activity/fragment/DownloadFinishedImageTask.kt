/*
 * Saves a finished task image to the gallery as an RxJava Single source and emits the path that
 * FileUtils.insertImage returns. For an easter egg with a typed message and a card view, it
 * renders that view and saves it at once. Otherwise it loads the finished image, adds a watermark
 * while the fragment's watermark view is shown, saves the image and logs the time taken.
 */
package com.norsalix.art.activity.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.DebugFlags
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.Log2
import com.ixvonix.lib.WatermarkHelper
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class DownloadFinishedImageTask(val activity: FragmentActivity, val fragment: TaskDetailDialogFragment) :
    SingleOnSubscribe<String> {

    override fun subscribe(callback: SingleEmitter<String>) {
        val start = System.currentTimeMillis()
        val task = fragment.task
        if(task == null) return

        val bitmap: Bitmap = if (fragment.isEasterEgg && (fragment.ipmMessage?.text?.length ?: 0) != 0 && fragment.tgCard != null) {
            // Save the card together with the typed message
            val card = fragment.tgCard!!
            // Draws the card view at its current size into a new bitmap, so the saved image holds
            // the typed message as shown.
            val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
            card.draw(Canvas(bitmap))

            val path = FileUtils.insertImage(
                activity.contentResolver,
                bitmap,
                task.title,
                fragment.getString(R.string.app_name)
            )
            bitmap.recycle()
            callback.onSuccess(path)
            // Returns before the watermark and timing log, so card saves are never watermarked.
            return

        } else {
            if (DebugFlags.useExecutedImage()) {
                BitmapFactory.decodeFile(task.getExecutedPath(activity), BitmapFactory.Options().apply {
                    inMutable = true
                })
            } else {
                // The mutable ARGB_8888 copy can be drawn on without changing the task's own
                // image.
                task.getFinishImage(activity)?.copy(Bitmap.Config.ARGB_8888, true)!!
            }
        }

        // Only GONE skips the watermark; an INVISIBLE watermark view still adds it.
        if (fragment.ivWaterMark.visibility != View.GONE) {
            WatermarkHelper.addWatermark(WatermarkHelper.instance, activity, bitmap, fragment.taskType)
        }

        val path = FileUtils.insertImage(
            activity.contentResolver,
            bitmap,
            task.title,
            fragment.getString(R.string.app_name)
        )
        // Recycled right after saving, so the bitmap must not be used past this point.
        bitmap.recycle()

        Log2.i(
            TaskDetailDialogFragment.TAG,
            "downloadFinishedImage take ${(System.currentTimeMillis() - start)} ms"
        )

        callback.onSuccess(path)
    }
}
