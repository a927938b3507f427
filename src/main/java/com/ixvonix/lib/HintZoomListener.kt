/*
 * Adapts an optional Kotlin callback to PaintingTaskView's zoom listener; with a null callback,
 * zoom ends do nothing.
 */
package com.ixvonix.lib

import com.norsalix.art.view.PaintingTaskView

/** Told when the zoom to a hinted section has ended; runs [onZoomed] then, when given. */
class HintZoomListener(private val onZoomed: (() -> Unit)?) : PaintingTaskView.ZoomListener {
    override fun onZoomEnd() {
        onZoomed?.invoke()
    }
}
