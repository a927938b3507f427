/*
 * The class stays abstract and does not implement onItemBuy, so every concrete subclass must
 * supply the tap handling itself. Each callback below is an empty body that a subclass may
 * override when it needs that event.
 */
package com.norsalix.art.activity

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import com.ixvonix.lib.PagingAdapterBase
import com.norsalix.art.model.PaintingTaskBrief

/**
 * A picture list's listener that takes only the taps on its pictures ([onItemBuy], and what a
 * subclass passes on to it); the list's other events do nothing.
 */
abstract class TaskTapListener : PagingAdapterBase.PagingListener {
    /**
     * Download and play requests are dropped, so those buttons do nothing in a list driven by this
     * listener unless a subclass overrides them.
     */
    override fun onItemDownload(position: Int, task: PaintingTaskBrief) {}

    override fun onItemPlay(task: PaintingTaskBrief) {}

    override fun onPreviewVisibilityChanged(visible: Boolean, block: View?, border: View?) {}

    override fun onDismissed() {}

    override fun onPanChanged(positionOffset: Float, positionOffsetPixels: Float) {}

    /**
     * The share request is ignored along with its bitmap, so no reference to the bitmap is kept
     * here.
     */
    override fun onShareRequested(item: IntArray, task: PaintingTaskBrief, style: Int, fromInfo: Boolean, bitmap: Bitmap, fromPreview: Boolean) {}

    override fun onScrollStarted() {}

    override fun onCollectChanged(task: PaintingTaskBrief, status: Boolean) {}

    override fun onItemLongPressed(point: Point, task: PaintingTaskBrief) {}

    override fun onEmptyClick() {}

    override fun onRefresh() {}

    override fun onCloseClicked() {}
}
