/*
 * Handles the event page's coupon button: starts the in-app purchase through the fragment's
 * billing view model, then logs an analytics event.
 */
package com.ixvonix.lib

import android.os.Bundle
import android.view.View
import com.norsalix.art.activity.fragment.EventFragment

/**
 * The event page's floating coupon button (kind 23): buys the unlock of every event picture. The
 * button hides itself once that is bought ("prefUnLockAllEventsImage").
 */
class CouponClickListener(private val fragment: EventFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only kind 23 is handled; any other kind throws when clicked, not when the listener is
        // built.
        when (kind) {
            23 -> {
                // A detached fragment has no activity, so the click then does nothing, not even
                // the log.
                val activity = fragment.activity ?: return
                fragment.billingViewModel.launchPurchase(activity, "19.99_unlock_all_event_pics", "inapp")
                Analytics.logEvent(Bundle().apply { putString("from", "event") }, "EventPage_CouponButton_onClick")
            }
            else -> throw IllegalArgumentException("No coupon click of kind $kind")
        }
    }
}
