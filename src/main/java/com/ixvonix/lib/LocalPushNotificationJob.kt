/*
 * Builds and posts one local push notification for a worker. For the in-progress type it picks the
 * highest-ordered execution state among task briefs with taskType 0, loads that task's saved
 * preview image and shows a custom RemoteViews layout. For other types it loads an optional banner
 * from a URL and shows a big-picture notification, or a plain one when no banner loaded. Bitmaps
 * pass through the RefHolder fields: invoke fills them synchronously first, then launches a
 * main-thread coroutine that reads them, so the loads must finish before that launch.
 */
package com.ixvonix.lib

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.worker.LocalPushWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class LocalPushNotificationJob(
    private val pushType:PushType,
    private val worker:LocalPushWorker,
    private val previewBitmap:RefHolder<Bitmap?>,
    private val bannerSource:LocalPushConfig,
    private val bannerBitmap:RefHolder<Bitmap?>,
    private val iconBitmap:RefHolder<Bitmap?>,
    private val title:String,
    private val subtitle:String,
    private val clickIntent:PendingIntent
) {
    suspend operator fun invoke() {
        val isUnfinishedTask = pushType == PushTypes.IN_PROGRESS
        if (isUnfinishedTask) {
            val taskBriefs = ResultSource.getTaskBriefs()
            // Keeps only states whose task id matches a brief with taskType 0, then takes the
            // maximum under ExecuteStateOrder.comparator; the result is null when nothing matches.
            val state = ResultSource.getExecuteStates()
                .filter { state -> taskBriefs.any { it.id == state.taskId && it.taskType == 0 } }
                .maxWithOrNull(ExecuteStateOrder.comparator)
            // With no matching state the method returns here, so no icon is loaded and no
            // notification is posted at all.
            val taskId = state?.taskId ?: return
            try {
                val previewPath = PaintingTask.getPreviewPath(worker.applicationContext, taskId)
                val file = File(previewPath)
                // A missing preview file leaves previewBitmap as it was, and the preview view is
                // then left untouched when it is null.
                if (file.exists()) {
                    // submit().get() waits for Glide to finish, so the bitmap is in place before
                    // the coroutine below reads it; any load error lands in the catch and is only
                    // reported.
                    previewBitmap.value = Glide.with(worker.applicationContext).asBitmap().load(file)
                        .submit().get()
                }
            } catch (e: Exception) {
                CrashReporter.report(RuntimeException("LocalPush banner bitmap: ${e.message}"))
            }
        } else {
            // A null or blank URL skips the load and leaves bannerBitmap as it was; if that is
            // null, the plain fallback notification is chosen below.
            if (!bannerSource.bannerUrl.isNullOrBlank()) {
                try {
                    bannerBitmap.value = Glide.with(worker.applicationContext).asBitmap().load(bannerSource.bannerUrl)
                        .submit().get()
                } catch (e: Exception) {
                    CrashReporter.report(RuntimeException("LocalPush banner bitmap: ${e.message}"))
                }
            }
        }
        try {
            // The launcher icon becomes the large icon for both the banner and the fallback
            // notification.
            iconBitmap.value = BitmapFactory.decodeResource(
                worker.applicationContext.resources,
                R.mipmap.ic_launcher
            )
        } catch (e: Exception) {
            CrashReporter.report(RuntimeException("LocalPush large icon: ${e.message}"))
        }
        // Posting runs on the main thread in a new standalone scope, so invoke returns without
        // waiting for it and the posting is not cancelled along with the caller.
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            val applicationContext = worker.applicationContext
            if (pushType == PushTypes.IN_PROGRESS) {
                val builder = NotificationBuilderFactory.create(applicationContext, clickIntent, "from_idle")
                builder.setSmallIcon(R.drawable.ic_notification)
                PushAppearance.inProgress.accentColor?.let { builder.color = it }
                val views = RemoteViews(applicationContext.packageName, R.layout.view_notification_in_progress)
                previewBitmap.value?.let { views.setImageViewBitmap(R.id.iv_preview, it) }
                views.setImageViewResource(R.id.iv_icon, R.drawable.in_progress_notification_icon)
                views.setTextViewText(R.id.title_tv, title)
                views.setTextViewText(R.id.subtitle_tv, subtitle)
                views.setOnClickPendingIntent(R.id.notice_view, clickIntent)
                val notification = builder.build()
                // Setting both views makes the same custom layout appear collapsed and expanded.
                notification.bigContentView = views
                notification.contentView = views
                // "notification" is the value of Context.NOTIFICATION_SERVICE.
                val manager = applicationContext.getSystemService("notification") as NotificationManager
                // Plain assignment replaces any flags the builder set with auto-cancel alone, so a
                // tap dismisses the notification.
                notification.flags = Notification.FLAG_AUTO_CANCEL
                // A later notify with id 10000 replaces this notification instead of adding a
                // second one.
                manager.notify(10000, notification)
            } else if (bannerBitmap.value != null) {
                val creator = NotificationCreator(NotificationContext(applicationContext))
                val content = NotificationPayload.BigPicture(0)
                BannerContentSetup(title, subtitle, bannerBitmap.value, iconBitmap.value).invoke(content)
                creator.content = content
                ClickIntentSetup(clickIntent).invoke(creator.meta)
                creator.header(HeaderSetup())
                AlertingSetup(applicationContext).invoke(creator.alerting)
                creator.show(10000)
            } else {
                LocalPushNotifier.show(
                    applicationContext,
                    "channel_local",
                    title,
                    subtitle,
                    iconBitmap.value,
                    clickIntent
                )
            }
        }
    }
}
