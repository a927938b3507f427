/*
 * Fills in a push's alert settings before it goes out: the channel key comes from
 * NotificationBuilderFactory, and the channel name is the app's label as loaded by the package
 * manager.
 */
package com.ixvonix.lib

import android.content.Context

/** The banner push goes out on the local push channel ("channel_local"). */
class AlertingSetup(private val context: Context) : (NotificationPayload.Alerts) -> Unit {
    override fun invoke(alerts: NotificationPayload.Alerts) {
        alerts.channelKey = NotificationBuilderFactory.CHANNEL_ID
        alerts.channelName = context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
