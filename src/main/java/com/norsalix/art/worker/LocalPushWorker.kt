package com.norsalix.art.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The local push: a periodic reminder posted while the app is idle. The title, text and push type
 * come with the work's input; tapping it opens the app with the push type as "push_type".
 */
class LocalPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val title = inputData.getString(KEY_TITLE) ?: return Result.failure()
        val subtitle = inputData.getString(KEY_SUBTITLE) ?: ""
        val pushType = inputData.getString(KEY_PUSH_TYPE) ?: "local"
        val context = applicationContext
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return Result.failure()
        launch.putExtra("push_type", pushType)
        val clickIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setContentIntent(clickIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_PUSH_TYPE = "push_type"
        const val CHANNEL_ID = "channel_local"
        const val NOTIFICATION_ID = 10000
    }
}
