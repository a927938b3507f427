/*
 * Handles a dialog's clicks by a kind code: kind 14 logs the task list's close tap and then
 * dismisses the dialog, and any other kind does nothing.
 */
package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.DialogFragment

/** Clicks of a dialog, picked by [kind]: 14 the close button of the daily task list. */
class OnClickDispatcher(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            14 -> {
                AnalyticsTracker.logEvent(BundleUtils.of("button", "close"), "TaskList_Page_onClick")
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
