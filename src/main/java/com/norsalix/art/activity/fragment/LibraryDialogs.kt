/*
 * Holds a shared guide flag and two small AlertDialog-based dialogs. Each dialog reports its
 * buttons through a listener field that the caller sets. With listener null the buttons only close
 * the dialog, because AlertDialog dismisses after a button's handler runs.
 */
package com.norsalix.art.activity.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R

/** Whether a guide (a step-by-step highlight) is running; tab changes wait while it is. */
object GuideState {
    @JvmStatic
    @Volatile
    var isGuiding: Boolean = false
}

/**
 * Told that the user has too few pumpkin props to unlock the Halloween picture: they may go and get
 * more, or close the dialog.
 */
class PumpkinPropsDialog : BaseDialogFragment() {
    interface Listener {
        fun onGetMore()
        fun onClose()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pumpkin_props_low_title)
            .setMessage(R.string.pumpkin_props_low_message)
            .setPositiveButton(R.string.pumpkin_props_get_more) { _, _ -> listener?.onGetMore() }
            .setNegativeButton(R.string.pumpkin_props_close) { _, _ -> listener?.onClose() }
            .create()
}

/**
 * Offers to unlock the daily badge picture: shows the badge ([ARG_URL]) and an unlock button, which
 * tells [listener].
 */
class DailyBadgeUnlockDialog : BaseDialogFragment() {
    interface Listener {
        fun onUnlock()
    }

    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val image = ImageView(context)
        val url = arguments?.getString(ARG_URL)
        // A null or empty url leaves the image view blank. Otherwise Glide loads in the background
        // and fills the view once the picture arrives, after the dialog is built.
        if (!url.isNullOrEmpty()) Glide.with(context).load(url).into(image)
        return AlertDialog.Builder(context)
            .setTitle(R.string.daily_badge_unlock_title)
            .setView(image)
            .setPositiveButton(R.string.daily_badge_unlock) { _, _ -> listener?.onUnlock() }
            .setNegativeButton(R.string.pumpkin_props_close, null)
            .create()
    }

    companion object {
        const val ARG_URL = "extra_badge_url"

        @JvmStatic
        fun newInstance(url: String, listener: Listener): DailyBadgeUnlockDialog {
            val dialog = DailyBadgeUnlockDialog()
            dialog.arguments = Bundle().apply { putString(ARG_URL, url) }
            dialog.listener = listener
            return dialog
        }
    }
}
