/*
 * Builds and posts the app's local notification and records the time of each post in pushTimes, a
 * list that callers share.
 */
package com.ixvonix.lib

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat

/** Posts the app's local push notifications. */
object LocalPushNotifier {
    private const val CHANNEL_ID = "channel_local"
    private const val NOTIFICATION_ID = 10001

    /** When each local push was posted, in milliseconds, in order. */
    @JvmField
    val pushTimes: MutableList<Long> = ArrayList()

    /** Posts the plain local push: [showNotification] on the channel named [channelName]. */
    @JvmStatic
    fun show(context: Context, channelName: String, title: String, subtitle: String, largeIcon: Bitmap?, clickIntent: PendingIntent) =
        showNotification(context, channelName, title, subtitle, largeIcon, clickIntent)

    /** Posts one notification with the title, subtitle and large icon; a tap sends clickIntent. */
    @JvmStatic
    fun showNotification(context: Context, channelName: String, title: String, subtitle: String, largeIcon: Bitmap?, clickIntent: PendingIntent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on. Creating the same id again on each call only updates its
        // name, so posting needs no earlier setup.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Auto-cancel removes the notification when the tap fires clickIntent.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setContentIntent(clickIntent)
            .setAutoCancel(true)
            .build()
        // Every post uses one fixed id, so a new push replaces the one still shown instead of
        // stacking.
        manager.notify(NOTIFICATION_ID, notification)
        // Appended under the list's own lock, which readers should also hold while they iterate.
        synchronized(pushTimes) { pushTimes.add(System.currentTimeMillis()) }
    }
}
