/*
 * Gathers what the search screen needs for an enlarged preview and passes it to the adapter's
 * listener.
 */
package com.ixvonix.lib

import android.view.View
import androidx.core.view.drawToBitmap
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.SearchResultsAdapter

/**
 * A long press on a picture of the search list whose preview is shown: hands the screen the
 * preview's place on screen (x, y, width, height), the picture as drawn, and whether it is the
 * animated preview, for the screen's enlarged preview.
 */
class TaskLongClickListener(
    private val adapter: SearchResultsAdapter,
    private val holder: SearchResultsAdapter.TaskHolder,
    private val position: Int,
    private val task: PaintingTaskBrief
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val preview = holder.previewView
        // Declines unless the row is currently bound and laid out, because a zero-size view cannot
        // be drawn to a bitmap. Returning false leaves the press unconsumed.
        if (!adapter.visibleBindings.contains(position) || preview.width == 0 || preview.height == 0) return false
        val location = IntArray(2)
        preview.getLocationOnScreen(location)
        // getLocationOnScreen fills only x and y, so the view's size is appended to make the four
        // values.
        val place = intArrayOf(location[0], location[1], preview.width, preview.height)
        adapter.listener.onTaskPreviewReady(place, task, preview.drawToBitmap(), preview.drawable is GifDrawable)
        return true
    }
}
