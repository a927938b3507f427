/*
 * Renders a painting task's finished picture to a PNG file. A bitmap the size of the task is first
 * filled with every section in each group's colour. The contour SVG paths are then scaled to the
 * bitmap width and drawn on top with their fill and stroke paints. One entry point loads the
 * contour through ContourLoader by task id and writes to the task's own finished-image path. The
 * other parses a given SVG file, skipping it if the file is absent, and writes to a path the
 * caller gives. Both are marked @WorkerThread because of the bitmap and file work.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.WorkerThread
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream

internal object PaintingRenderer {

    @JvmStatic
    @WorkerThread
    fun renderFinishedImage(context: Context, paintingTask: PaintingTask) {
        // ARGB_8888 takes four bytes per pixel, so a 2048x2048 task needs about 16 MB before
        // compression.
        val framesBitmap = Bitmap.createBitmap(
                paintingTask.getWidth(),
                paintingTask.getHeight(),
                Bitmap.Config.ARGB_8888
        )
        val c = Canvas(framesBitmap)
        for (sg in paintingTask.sectionGroupSet) {
            val color = sg.color
            for (sectionJson in CollectionUtils.asArrayList(sg.sectionList)) {
                val sectionPath = sectionJson.toPath()
                // Each section gets a new Paint with only its colour set, so sections draw with
                // the default paint style.
                c.drawPath(sectionPath, Paint().apply { this.color = color })
            }
        }
        val paintedPaths = ArrayList<PaintedPath>()
        val (_, _, paintingSvgString) = ContourLoader.loadContour(context, paintingTask.id)
        // A null SVG string is passed on as an empty string instead of skipping the contour step.
        CardEventRepository.parseSvgString(paintedPaths, paintingSvgString ?: "")
        // The contour is scaled against a 2048-unit width. A 1024-pixel-wide bitmap gives scale
        // 0.5, halving every contour coordinate.
        val scale = c.width / 2048f
        for (pp in paintedPaths) {
            pp.scale(scale)
            pp.strokeWidth = 1.0f
            pp.translate(0f, 0f)
            // A path can have both a fill and a stroke. The fill is drawn first, so the outline
            // stays on top of it.
            if (pp.fillPaint.style == Paint.Style.FILL) {
                pp.fillPaint.shader = null // reset shader, or we can't draw color.
                c.drawPath(pp.path, pp.fillPaint)
            }
            if (pp.strokePaint.style == Paint.Style.STROKE) {
                pp.strokePaint.shader = null // reset shader, or we can't draw color.
                c.drawPath(pp.path, pp.strokePaint)
            }
        }
        // The output path is resolved with the application context, not the context passed in.
        val finishedImagePath = paintingTask.getFinishedImagePath(AppContextProvider.getAppContext())
        val fos = FileOutputStream(finishedImagePath)
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect.
        fos.use { framesBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @JvmStatic
    @WorkerThread
    fun renderFinishedImageFromContour(context: Context, paintingTask: PaintingTask, contourSvgPath: String, finishedImagePath: String) {
        val framesBitmap = Bitmap.createBitmap(
                paintingTask.getWidth(),
                paintingTask.getHeight(),
                Bitmap.Config.ARGB_8888
        )
        val c = Canvas(framesBitmap)
        for (sg in paintingTask.sectionGroupSet) {
            val color = sg.color
            for (sectionJson in CollectionUtils.asArrayList(sg.sectionList)) {
                val sectionPath = sectionJson.toPath()
                c.drawPath(sectionPath, Paint().apply { this.color = color })
            }
        }
        val contourSvgFile = File(contourSvgPath)
        // Without the contour file, the saved image holds only the section colours.
        if (contourSvgFile.exists()) {
            val paintedPaths = ArrayList<PaintedPath>()
            CardEventRepository.parseSvgFile(paintedPaths, contourSvgFile, false)
            val scale = c.width / 2048f
            for (pp in paintedPaths) {
                pp.scale(scale)
                pp.strokeWidth = 1.0f
                pp.translate(0f, 0f)
                if (pp.fillPaint.style == Paint.Style.FILL) {
                    pp.fillPaint.shader = null // reset shader, or we can't draw color.
                    c.drawPath(pp.path, pp.fillPaint)
                }
                if (pp.strokePaint.style == Paint.Style.STROKE) {
                    pp.strokePaint.shader = null // reset shader, or we can't draw color.
                    c.drawPath(pp.path, pp.strokePaint)
                }
            }
        }
        val fos = FileOutputStream(finishedImagePath)
        fos.use { framesBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
