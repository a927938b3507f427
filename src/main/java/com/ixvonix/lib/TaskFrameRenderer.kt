/*
 * Keeps an offscreen ARGB bitmap and canvas, plus each section's outline scaled from picture
 * coordinates to the frame. Sections are then painted one at a time. Call init before drawing and
 * release when done. drawSectionToEncoder wraps drawSection to feed a VideoEncoder.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.norsalix.art.model.PaintingTask

/**
 * Replays the colouring of a picture frame by frame, for the finish page's preview and its video:
 * the frame starts white, [size] pixels wide, and each coloured section is painted in turn, in the
 * colours of the finished picture (or its group's colour when that picture is not at hand, and
 * always for [blind] pictures).
 */
class TaskFrameRenderer(private val task: PaintingTask, private val size: Int, private val blind: Boolean) {
    /** The frame as far as it is painted; null before init and after release. */
    var bitmap: Bitmap? = null
        private set

    private var canvas: Canvas? = null
    /**
     * Maps a section id to its scaled outline and its group's colour. An id found in two groups
     * keeps the later group's entry.
     */
    private val sections = HashMap<Int, Pair<Path, Int>>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scale = Matrix()

    /** Makes the blank frame and reads the picture's sections. */
    fun init(context: Context) {
        val width = size
        // The height keeps the aspect ratio: size 1024 on a 2048 x 1536 picture gives 768. It is
        // at least 1 so that createBitmap gets a valid size.
        val height = (size.toFloat() * task.getHeight() / task.getWidth()).toInt().coerceAtLeast(1)
        val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.WHITE)
        bitmap = frame
        canvas = Canvas(frame)
        // In that example both factors are 0.5, so the outlines line up with the stretched
        // finished image.
        scale.setScale(width.toFloat() / task.getWidth(), height.toFloat() / task.getHeight())
        for (group in task.sectionGroupSet) {
            for (section in group.sectionList.orEmpty()) {
                val path = section.toPath()
                path.transform(scale)
                sections[section.id] = Pair(path, group.color)
            }
        }
    }

    /**
     * Paints section [sectionId] into the frame, taking its pixels from [finished] when given, and
     * returns the frame. Unknown sections leave the frame as it is.
     */
    fun drawSection(sectionId: Int, finished: Bitmap?): Bitmap? {
        val frame = bitmap ?: return null
        val target = canvas ?: return frame
        val (path, color) = sections[sectionId] ?: return frame
        // A recycled finished bitmap cannot be drawn, so the section falls back to its group
        // colour, as for a blind picture.
        if (!blind && finished != null && !finished.isRecycled) {
            // Without save and restore, the clip would stay and later sections would be cut to
            // this outline.
            target.save()
            target.clipPath(path)
            // The whole finished image is stretched over the frame, and only the clipped section
            // shows through.
            target.drawBitmap(finished, Rect(0, 0, finished.width, finished.height), RectF(0f, 0f, frame.width.toFloat(), frame.height.toFloat()), null)
            target.restore()
        } else {
            paint.color = color
            target.drawPath(path, paint)
        }
        return frame
    }

    /** Paints section [sectionId] and hands the frame to [encoder]; false when there is no frame. */
    fun drawSectionToEncoder(encoder: VideoEncoder, sectionId: Int, finished: Bitmap?): Boolean {
        val frame = drawSection(sectionId, finished) ?: return false
        encoder.addFrame(frame)
        return true
    }

    fun release() {
        // After release, drawSection returns null and drawSectionToEncoder returns false until
        // init runs again.
        bitmap?.recycle()
        bitmap = null
        canvas = null
        sections.clear()
    }
}
