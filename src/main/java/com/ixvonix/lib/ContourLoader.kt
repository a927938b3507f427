/*
 * Reads a picture's contour file from disk by task id, reporting where the file lives and whether
 * it exists.
 */
package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.model.PaintingTask
import java.io.File

/** Reads the contour SVG that a picture keeps in its folder (PaintingTask.getContourImagePath). */
object ContourLoader {
    /** The contour's path, whether its file exists, and its text (null when there is no file). */
    @JvmStatic
    fun loadContour(context: Context, taskId: String): Triple<String, Boolean, String?> {
        val path = PaintingTask.getContourImagePath(context, taskId)
        val file = File(path)
        val exists = file.exists()
        // The whole file is read as UTF-8 text on the calling thread, and a read error throws.
        return Triple(path, exists, if (exists) file.readText() else null)
    }
}
