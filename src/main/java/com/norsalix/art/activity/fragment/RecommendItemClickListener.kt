package com.norsalix.art.activity.fragment

import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import com.ixvonix.lib.PagingAdapterBase
import com.norsalix.art.model.PaintingTaskBrief

/** Taps in the task detail dialog's recommend list: a picture tapped opens through the dialog. */
class RecommendItemClickListener(private val fragment: TaskDetailDialogFragment) : PagingAdapterBase.PagingListener {
    override fun onItemBuy(requestCode: Int, task: PaintingTaskBrief) {
        fragment.onRecommendItemClick(task)
    }

    override fun onItemPlay(task: PaintingTaskBrief) {
        fragment.onRecommendItemClick(task)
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

    override fun onItemDownload(position: Int, task: PaintingTaskBrief) {}

    override fun onCloseClicked() {}
}
