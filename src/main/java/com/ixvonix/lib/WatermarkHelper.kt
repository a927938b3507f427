/*
 * Draws straight onto the given bitmap, so the bitmap must be mutable, or Canvas throws. Text size
 * and margin scale with the width: a 1,200-pixel-wide picture gets 50-pixel text, right-aligned 30
 * pixels from the right edge, with its baseline 30 pixels above the bottom. The text colour is
 * black or white at alpha 160.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.color.by.numbers.coloring.events.R

/**
 * Puts the app's watermark on a saved picture: its name in the bottom right corner, light on
 * style 0 and dark on any other style.
 */
object WatermarkHelper {
    /**
     * Lets Java callers write WatermarkHelper.getInstance().
     */
    @JvmStatic
    val instance: WatermarkHelper get() = this

    @JvmStatic
    fun addWatermark(helper: WatermarkHelper, context: Context, bitmap: Bitmap, style: Int) {
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = if (style == 0) Color.argb(160, 255, 255, 255) else Color.argb(160, 0, 0, 0)
        paint.textSize = bitmap.width / 24f
        paint.textAlign = Paint.Align.RIGHT
        val margin = bitmap.width / 40f
        canvas.drawText(context.getString(R.string.app_name), bitmap.width - margin, bitmap.height - margin, paint)
    }
}
