package com.norsalix.art.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import com.ixvonix.lib.PagingAdapterBase
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Taps on the pictures of a module's theme or event grid (ModuleThemeActivity,
 * ModuleEventDetailActivity): a picture opens to colour, with [from] as its source; the grid
 * offers nothing else.
 */
class ModuleTaskClickListener(private val activity: Activity, private val from: String) : PagingAdapterBase.PagingListener {
    override fun onItemBuy(requestCode: Int, task: PaintingTaskBrief) {
        activity.startActivity(PaintingTaskActivity.createIntent(activity, task, from))
    }

    override fun onItemDownload(position: Int, task: PaintingTaskBrief) {
        onItemBuy(position, task)
    }

    override fun onPreviewVisibilityChanged(visible: Boolean, block: View?, border: View?) {}

    override fun onDismissed() {}

    override fun onPanChanged(positionOffset: Float, positionOffsetPixels: Float) {}

    override fun onShareRequested(item: IntArray, task: PaintingTaskBrief, style: Int, fromInfo: Boolean, bitmap: Bitmap, fromPreview: Boolean) {}

    override fun onScrollStarted() {}

    override fun onCollectChanged(task: PaintingTaskBrief, status: Boolean) {}

    override fun onItemLongPressed(point: Point, task: PaintingTaskBrief) {}

    override fun onEmptyClick() {}

    override fun onRefresh() {}

    override fun onItemPlay(task: PaintingTaskBrief) {}

    override fun onCloseClicked() {}
}
