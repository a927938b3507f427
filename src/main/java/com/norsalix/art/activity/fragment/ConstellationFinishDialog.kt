/*
 * Builds a platform AlertDialog with a title, a message and two buttons, and sends each button
 * press to the listener the caller supplies. Nothing is inflated, because the whole dialog comes
 * from onCreateDialog.
 */
package com.norsalix.art.activity.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.color.by.numbers.coloring.events.R

/**
 * Offered once every constellation of the event is finished: the user may share the moment
 * ([Listener.onConfirm]) or close the dialog ([Listener.onCancel]).
 */
class ConstellationFinishDialog : BaseDialogFragment() {
    interface Listener {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * The listener starts out null and is set by the caller; while it is null, a button press only
     * closes the dialog, as AlertDialog buttons do.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.constellation_finish_title)
            .setMessage(R.string.constellation_finish_message)
            .setPositiveButton(R.string.constellation_finish_share) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.constellation_finish_close) { _, _ -> listener?.onCancel() }
            .create()
}
