/*
 * Wraps a parsed path with two anti-aliased paints; scale and translate change the path itself, so
 * each call adds to the earlier ones.
 */
package com.ixvonix.lib

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

/**
 * One shape of a picture's contour SVG: its outline and the paints of its fill and stroke. A paint
 * the shape does not use keeps the other style (the fill paint STROKE, the stroke paint FILL), so
 * that drawing checks the style before using it.
 */
class PaintedPath(val path: Path, fillColor: Int?, strokeColor: Int?, strokeWidth: Float) {
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = if (fillColor != null) Paint.Style.FILL else Paint.Style.STROKE
        // A missing colour becomes 0, which is fully transparent.
        color = fillColor ?: 0
    }

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = if (strokeColor != null) Paint.Style.STROKE else Paint.Style.FILL
        color = strokeColor ?: 0
        // this. picks the paint's width and the bare name is the constructor argument; the width
        // is set even when there is no stroke colour.
        this.strokeWidth = strokeWidth
    }

    var strokeWidth: Float
        get() = strokePaint.strokeWidth
        set(value) {
            strokePaint.strokeWidth = value
        }

    /** Scales the outline about the origin, on both axes. */
    fun scale(scale: Float) {
        // E.g. scale 2 moves a point at (10, 5) to (20, 10); the outline is not recentred.
        path.transform(Matrix().apply { setScale(scale, scale) })
    }

    fun translate(dx: Float, dy: Float) {
        path.offset(dx, dy)
    }
}
