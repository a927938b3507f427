/*
 * Function object that, when invoked, sets a notification header's icon to the app's notification
 * drawable.
 */
package com.ixvonix.lib

import com.color.by.numbers.coloring.events.R

/** The push shows the app's notification icon. */
class HeaderSetup : (NotificationPayload.Header) -> Unit {
    override fun invoke(header: NotificationPayload.Header) {
        header.icon = R.drawable.ic_notification
    }
}
