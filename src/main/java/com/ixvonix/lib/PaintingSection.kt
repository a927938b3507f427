package com.ixvonix.lib

import android.graphics.Path
import androidx.core.graphics.PathParser

/** One numbered section of a picture (Gson): its id and its outline as SVG path data. */
class PaintingSection(var id: Int = 0, var pathData: String = "") {
    /** The outline as a drawable path (empty when the data is missing). */
    fun toPath(): Path = if (pathData.isEmpty()) Path() else PathParser.createPathFromPathData(pathData)

    override fun equals(other: Any?): Boolean = other is PaintingSection && other.id == id
    override fun hashCode(): Int = id
}
