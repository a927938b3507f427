/*
 * Holds a section's id and raw path data and derives every geometric value from them, parsing the
 * data again on each read; equality and hashing use the id alone.
 */
package com.ixvonix.lib

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.graphics.PathParser

/** One numbered section of a picture (Gson): its id and its outline as SVG path data. */
class PaintingSection(var id: Int = 0, var pathData: String = "") {
    /** The outline as a drawable path (empty when the data is missing). */
    fun toPath(): Path = if (pathData.isEmpty()) Path() else PathParser.createPathFromPathData(pathData)

    /** The section's number as the hint reports it: its id. */
    val sectionId: Int get() = id

    /** A new copy of the outline, free to be moved by its user. */
    val path: Path get() = toPath()

    /** The outline's bounds, in the picture's units. */
    val bounds: RectF get() = RectF().also { toPath().computeBounds(it, true) }

    /** The middle of the outline's bounds, where a hint zooms to. */
    val center: PointF get() = bounds.let { PointF(it.centerX(), it.centerY()) }

    /**
     * Two sections with the same id are equal whatever their path data, so as map keys, e.g. in
     * PackRenderer's region cache, they share one slot.
     */
    override fun equals(other: Any?): Boolean = other is PaintingSection && other.id == id
    override fun hashCode(): Int = id
}
