/*
 * Every builder shares one channel, created again on each call on Android 8 and later. The builder
 * comes with its tap action, auto-cancel and a "from" extra, and callers add the content.
 */
package com.ixvonix.lib

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/** Builders of the local push notifications, on the "channel_local" channel. */
object NotificationBuilderFactory {
    const val CHANNEL_ID = "channel_local"

    /** A builder that sends [clickIntent] on a tap and cancels itself; [from] names the push's source. */
    @JvmStatic
    fun create(context: Context, clickIntent: PendingIntent, from: String): NotificationCompat.Builder {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels are required from API 26, and creating one that already exists does not
            // make a duplicate.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The "from" value goes into the builder's extras under the key "from".
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(clickIntent)
            .setAutoCancel(true)
            .also { it.extras.putString("from", from) }
    }
}
