/*
 * Dialog that shows one picture passed in its arguments and lets the user take it or leave it.
 * onCreate runs the base dialog setup. onViewCreated reads the picture, loads its preview with
 * Glide and wires the buttons: "ok" logs a colour click, hands the picture to selectListener and
 * closes, while cancel only closes. Both selectListener and currentIndex are set from outside, and
 * currentIndex lives in the companion, so all instances share it.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BundleUtils
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Opened from the daily calendar on a day already coloured: it offers the newest daily picture
 * not yet coloured (argument "latestTaskInfo"), which [selectListener] opens when picked.
 */
class DailyImageDialog : BaseDialogFragment() {
    companion object {
        /** The place of the offered picture among the daily pictures the dialog was opened with. */
        @JvmField
        var currentIndex: Int = 0
    }

    @JvmField
    var selectListener: ((PaintingTaskBrief) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_daily_image, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val task = arguments?.getSerializable("latestTaskInfo") as? PaintingTaskBrief
        val image = view.findViewById<ImageView>(R.id.iv_image)
        if (task != null && image != null) {
            Glide.with(image).load(task.getPreview(false, false)).into(image)
        }
        view.findViewById<View>(R.id.tv_ok)?.apply {
            visibility = if (task != null) View.VISIBLE else View.GONE
            setOnClickListener {
                AnalyticsTracker.logEvent(BundleUtils.of("button", "color"), "Daily_ImageDialog_onClick")
                if (task != null) {
                    selectListener?.invoke(task)
                }
                // The dialog closes even when no listener is set.
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
