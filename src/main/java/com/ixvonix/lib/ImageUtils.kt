/*
 * process draws the source through a zero-saturation colour filter onto a new ARGB_8888 bitmap of
 * the same size, so the source is left untouched and alpha is kept. handle is a top-level
 * function, which Java calls as ImageUtilsKt.handle.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/** Image treatments of the previews. */
object ImageUtils {
    /** A grey copy of [source], the look of a picture that is not out yet. */
    @JvmStatic
    fun process(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }
}

/** Reports an error that was caught and not shown to the user. */
fun handle(error: Throwable) {
    CrashReporter.report(error)
}
