/*
 * Builds and shows an AlertDialog with OK and Cancel buttons and a string resource as its message.
 */
package com.ixvonix.lib

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Asks the user to confirm a choice: confirming tells the callback, cancelling does nothing. */
object ChoiceDialog {
    /** Told that the user confirmed. */
    interface Callback {
        fun onConfirm()
    }

    @JvmStatic
    fun show(activity: Activity, message: Int, callback: Callback) {
        // When ActivityChecks.isAlive rejects the activity, no dialog is built and the callback is
        // never called.
        if (!ActivityChecks.isAlive(activity)) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
