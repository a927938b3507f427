/*
 * Turns a tap on the daily card's picture into a call on the list adapter's action listener,
 * choosing download or purchase by the picture's jigsaw flag.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.model.PaintingTaskBrief

/**
 * A tap on the today card's picture of the daily list: a jigsaw is reported to the list's listener
 * as a download, any other picture as a purchase, both with the card's [position].
 */
class PreviewClickListener(
    private val brief: PaintingTaskBrief,
    private val adapter: DailyDetailAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no listener set on the adapter, the tap does nothing.
        val listener = adapter.actionListener ?: return
        if (brief.isJigsaw) {
            listener.onItemDownload(position, brief)
        } else {
            listener.onItemBuy(position, brief)
        }
    }
}
