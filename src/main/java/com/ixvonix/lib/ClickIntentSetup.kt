/*
 * A function object over NotificationPayload.Meta; invoke overwrites the meta's click intent and
 * cancel-on-click flag and leaves its other fields alone.
 */
package com.ixvonix.lib

import android.app.PendingIntent

/** A tap on the push sends [clickIntent] and dismisses the push. */
class ClickIntentSetup(private val clickIntent: PendingIntent) : (NotificationPayload.Meta) -> Unit {
    override fun invoke(meta: NotificationPayload.Meta) {
        meta.clickIntent = clickIntent
        meta.cancelOnClick = true
    }
}
