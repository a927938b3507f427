package com.ixvonix.lib

import android.graphics.PointF
import android.graphics.Rect
import androidx.core.graphics.ColorUtils
import com.norsalix.art.activity.PaintingTaskActivity
import kotlin.math.hypot

/**
 * One frame of the wave that a bucket fill spreads over the picture from [center] (the touched
 * point) in the group's [color]: the circle grows with the time since [startTime] and fades as it
 * grows; [bounds] holds the circle's bounds, and the wave ends once they cover the whole view.
 * Each frame posts the next one on the wave button.
 */
class WaveRunnable(
    private val activity: PaintingTaskActivity,
    private val bounds: Rect,
    private val center: PointF,
    private val color: Int,
    private val startTime: Long,
) : Runnable {

    /**
     * The wave stops once its square bounds contain the whole view or the activity is finishing;
     * until then each run draws one frame and posts itself again, so the wave keeps going on its
     * own.
     */
    override fun run() {
        val view = activity.taskView
        val elapsed = System.currentTimeMillis() - startTime
        val diagonal = hypot(view.width.toFloat(), view.height.toFloat())
        // The radius grows linearly and reaches the diagonal at 600 ms; at 300 ms it is half the
        // diagonal.
        val radius = diagonal * elapsed / SPREAD_MS
        bounds.set(
            (center.x - radius).toInt(), (center.y - radius).toInt(),
            (center.x + radius).toInt(), (center.y + radius).toInt(),
        )
        // The bounds are the circle's enclosing square: a wave started at the centre of a 400 ×
        // 600 view stops once the radius reaches 300.
        if (activity.isFinishing || bounds.contains(0, 0, view.width, view.height)) {
            view.clearWave()
            return
        }
        // The alpha falls from 153 to 0 as the radius nears the diagonal: at half the diagonal it
        // is 76.
        val alpha = (MAX_ALPHA * (1f - radius / diagonal)).toInt().coerceIn(0, 255)
        view.showWave(center, radius, ColorUtils.setAlphaComponent(color, alpha))
        // The next frame runs on the next animation tick through the waveProgress view.
        activity.waveProgress.postOnAnimation(this)
    }

    private companion object {
        /** The time the wave takes to cross the view's diagonal. */
        const val SPREAD_MS = 600f
        /**
         * The alpha, out of 255, at radius zero.
         */
        const val MAX_ALPHA = 153f
    }
}
