/*
 * Closes the puzzle event guide dialog, then logs the close with the event's key.
 */
package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.DialogFragment

/** The close button of an event's guide dialog ([kind] 8, the puzzle event guide of [eventId]): the guide closes. */
class GuideCloseClickListener(private val kind: Int, private val dialog: DialogFragment, private val eventId: String) : View.OnClickListener {
    override fun onClick(v: View) {
        // Allowing state loss lets the tap close the guide even after the host has saved its
        // state.
        dialog.dismissAllowingStateLoss()
        val bundle = BundleUtils.of("button", "close")
        bundle.putString("eventKey", eventId)
        AnalyticsTracker.logEvent(bundle, "PuzzleEvent_GuideDialog_onClick")
    }
}
