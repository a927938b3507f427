/*
 * Routes a tap to the holder's listener, or to the adapter's when the holder has none, and drops
 * it when both are null. Download mode is read at tap time, and when getTask cannot resolve the
 * position the brief captured at bind is used.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.model.PaintingTaskBrief

/**
 * A tap on a task item, handed to the listener as a download (in
 * download mode) or as an open of the picture.
 */
class ItemClick(
    private val position: Int,
    private val holder: PagingAdapterBase.PagingViewHolderBase,
    private val task: PaintingTaskBrief,
    private val adapter: PagingAdapterBase
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = holder.listener ?: adapter.listener ?: return
        // The list's own brief now: a list loaded again since the bind holds new briefs of the same pictures.
        val task = adapter.getTask(position) ?: task
        if (FeatureFlags.isDownloadMode()) {
            listener.onItemDownload(position, task)
        } else {
            listener.onItemBuy(position, task)
        }
    }
}
