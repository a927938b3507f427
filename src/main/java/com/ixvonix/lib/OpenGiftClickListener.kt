/*
 * Marks today's gift as opened and shows it: the picture's id goes into preferences, the card's
 * gift, time, guide and blinds views are hidden, and a gift dialog shows the preview. Colour now
 * closes the dialog and hands the picture to the holder's callback, as a download for a jigsaw and
 * as a buy otherwise.
 */
package com.ixvonix.lib

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.OpenGiftDialog
import com.norsalix.art.model.PaintingTaskBrief

/**
 * A tap on "open gift" of the today card: today's picture is marked as opened (the card then hides
 * its gift, time and guide), and the gift dialog shows the picture. "Colour now" in the dialog opens
 * it through the list's listener.
 */
class OpenGiftClickListener(
    private val holder: DailyDetailAdapter.TodayViewHolder,
    private val context: Context,
    private val today: PaintingTaskBrief,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PrefUtils.putString(context, "prefColorizeDailyTodayID", today.id)
        holder.giftText.visibility = View.GONE
        holder.timeText.visibility = View.GONE
        holder.guideView.visibility = View.GONE
        holder.blindsView.visibility = View.GONE
        // The preference and hidden views above already apply when the context is not a live
        // FragmentActivity; only the dialog is skipped.
        val activity = context as? FragmentActivity ?: return
        if (!ActivityChecks.isAlive(activity)) return
        val dialog = OpenGiftDialog()
        dialog.imageUrl = today.getPreview(false, false)
        dialog.cardName = today.id
        dialog.listener = object : OpenGiftDialog.OpenGiftDialogListener {
            override fun onCloseClicked() {
                dialog.dismissAllowingStateLoss()
            }

            override fun onColorNowClicked() {
                dialog.dismissAllowingStateLoss()
                // With no callback set, the tap only closes the dialog.
                val listener = holder.callback ?: return
                if (today.isJigsaw) {
                    listener.onItemDownload(holder.bindingAdapterPosition, today)
                } else {
                    listener.onItemBuy(holder.bindingAdapterPosition, today)
                }
            }
        }
        dialog.show(activity.supportFragmentManager, "open_gift_dialog")
    }
}
