/*
 * Call prepare before drawing and release when done; drawSection does nothing outside that window.
 * Each draw clips the canvas to one section's outline, scaled from the picture's coordinates to
 * the frame's, and paints the finished bitmap through it. The frame therefore accumulates the
 * revealed sections.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import com.norsalix.art.model.PaintingTask
import java.io.File

/**
 * Replays the colouring of [task] into one frame [size] px wide (the picture's aspect ratio): the
 * frame starts as the uncoloured picture (its saved preview; blank for a [blind] picture), and
 * each [drawSection] reveals one section of the finished picture in the order it was coloured.
 */
class PreviewRenderer(private val task: PaintingTask, private val size: Int, private val blind: Boolean) {
    /** The frame as drawn so far; null before [prepare] and after [release]. */
    var frame: Bitmap? = null
        private set
    private var canvas: Canvas? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val sectionScale = Matrix()
    private var sectionsById: Map<Int, com.ixvonix.lib.PaintingSection> = emptyMap()

    fun prepare(context: Context) {
        // A size of zero or less falls back to 512 px.
        val width = if (size > 0) size else 512
        // maxOf guards the division and keeps the height at least 1. For example, size 600 for a
        // 1000x1500 picture gives a 600x900 frame.
        val height = maxOf(1, Math.round(width * task.getHeight().toFloat() / maxOf(1, task.getWidth())))
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        c.drawColor(Color.WHITE)
        if (!blind) {
            val preview = File(PaintingTask.getPreviewPath(context, task.id))
            if (preview.exists()) {
                BitmapFactory.decodeFile(preview.absolutePath)?.let {
                    c.drawBitmap(it, null, Rect(0, 0, width, height), paint)
                    // The decoded preview is only needed for this one draw, so it is recycled at
                    // once.
                    it.recycle()
                }
            }
        }
        // Maps the picture's own coordinates onto the frame. In the example above, both factors
        // are 0.6.
        sectionScale.setScale(width.toFloat() / maxOf(1, task.getWidth()), height.toFloat() / maxOf(1, task.getHeight()))
        val byId = HashMap<Int, com.ixvonix.lib.PaintingSection>()
        for (group in task.groupList) {
            // A group without sections adds nothing. A repeated section id keeps the last section
            // seen.
            group.sectionList?.forEach { byId[it.id] = it }
        }
        sectionsById = byId
        frame = bitmap
        canvas = c
    }

    /**
     * Reveals the section [sectionId] of [finished] on the frame and, with an [encoder], adds the
     * frame to the video. False when there is nothing to draw (no frame, or no such section).
     */
    fun drawSection(encoder: VideoEncoder?, sectionId: Int, finished: Bitmap): Boolean {
        val c = canvas ?: return false
        val bitmap = frame ?: return false
        val section = sectionsById[sectionId] ?: return false
        val path = section.toPath()
        path.transform(sectionScale)
        c.save()
        // save and restore limit the clip to this one draw, so later sections are not confined to
        // this outline.
        c.clipPath(path)
        // The finished bitmap is stretched over the whole frame, so its pixels line up with the
        // scaled outline.
        c.drawBitmap(finished, null, Rect(0, 0, bitmap.width, bitmap.height), paint)
        c.restore()
        encoder?.addFrame(bitmap)
        return true
    }

    fun release() {
        canvas = null
        frame?.recycle()
        frame = null
    }
}
