// Stand-in for the Notify notification library (io.karn.notify: Notify, NotifyCreator and Payload,
// compiled into the app under these names; no registry serves it): a notification is described
// by its content, meta, header and alerting parts and posted through the system's manager.
package com.ixvonix.lib

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat

/** The context notifications are posted from. */
class NotificationContext(@JvmField val context: Context)

/** The parts of one notification. */
sealed class NotificationPayload {
    /** A notification showing a big picture under its title and text. */
    class BigPicture(@JvmField var priority: Int) : NotificationPayload() {
        var title: CharSequence? = null
        var text: CharSequence? = null
        var image: Bitmap? = null
        var largeIcon: Bitmap? = null
    }

    /** What a tap does and whether the notification then goes away. */
    class Meta : NotificationPayload() {
        var clickIntent: PendingIntent? = null
        var cancelOnClick: Boolean = true
    }

    /** The small icon and the accent colour. */
    class Header : NotificationPayload() {
        var icon: Int = android.R.drawable.ic_dialog_info
        var color: Int? = null
    }

    /** The channel the notification is posted on. */
    class Alerts(@JvmField var channelKey: String, @JvmField var channelName: String) : NotificationPayload() {
        var importance: Int = NotificationManager.IMPORTANCE_DEFAULT
    }
}

/** Builds one notification from its parts and posts it. */
class NotificationCreator(private val notify: NotificationContext) {
    var content: NotificationPayload.BigPicture = NotificationPayload.BigPicture(0)
    val meta = NotificationPayload.Meta()
    val alerting = NotificationPayload.Alerts("application_notification", "Application notifications")
    private val headerPart = NotificationPayload.Header()

    fun header(init: (NotificationPayload.Header) -> Unit): NotificationCreator {
        init(headerPart)
        return this
    }

    /** Posts the notification under [id], replacing an earlier one with that id. */
    fun show(id: Int): Int {
        val context = notify.context
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(alerting.channelKey, alerting.channelName, alerting.importance))
        }
        val builder = NotificationCompat.Builder(context, alerting.channelKey)
            .setSmallIcon(headerPart.icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setLargeIcon(content.largeIcon)
            .setPriority(content.priority)
            .setAutoCancel(meta.cancelOnClick)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(content.image))
        headerPart.color?.let { builder.color = it }
        meta.clickIntent?.let { builder.setContentIntent(it) }
        manager.notify(id, builder.build())
        return id
    }
}
