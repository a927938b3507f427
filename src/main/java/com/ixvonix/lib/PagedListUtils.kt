/*
 * Applies the given function to the list and returns its answer, so a Java caller can pass any
 * reshaping of the pictures.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

/** Turns a loaded page list of pictures into the list a view shows. */
object PagedListUtils {
    @JvmStatic
    fun transform(
        list: List<PaintingTaskBrief>,
        transform: Function1<List<PaintingTaskBrief>, List<PaintingTaskBrief>>,
    ): List<PaintingTaskBrief> = transform(list)
}
