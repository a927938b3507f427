/*
 * Shows a restart confirmation. onCreateView inflates the layout, and onViewCreated wires the
 * restart and cancel views. Each view tells the listener first and then dismisses the dialog.
 */
package com.norsalix.art.activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.color.by.numbers.coloring.events.R

/** Confirmation dialog for restarting a picture; it reports the choice through [listener], which may be null. */
class RestartConfirmDialog : BaseDialogFragment() {
    interface Listener {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * Set by the caller after creation and not stored in the arguments, so a recreated dialog has
     * none, and its views then only dismiss.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_restart_confirm, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tv_restart)?.setOnClickListener {
            // The listener runs before the dismiss, so it is called while the dialog is still
            // attached.
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        view.findViewById<AppCompatTextView>(R.id.tv_cancel)?.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
    }
}
