/*
 * A WorkManager task that builds a notification's tap intent from its input and hands everything
 * to LocalPushNotificationJob, waiting for that job before finishing. The input keys are fixed in
 * the companion, and the tap intent carries the push's type and user group under one fixed request
 * code.
 */
package com.norsalix.art.worker

import android.app.PendingIntent
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvonix.lib.LocalPushConfig
import com.ixvonix.lib.LocalPushNotificationJob
import com.ixvonix.lib.PushType
import com.ixvonix.lib.RefHolder
import kotlinx.coroutines.runBlocking

/**
 * The local push: a periodic reminder posted while the app is idle. The title, text and push type
 * come with the work's input; tapping it opens the app with the push type and user group as
 * "EXTRA_LOCAL_PUSH_INFO".
 */
class LocalPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Without a title the work fails at once and posts nothing; a missing subtitle becomes
        // empty and a missing type becomes "local".
        val title = inputData.getString(KEY_TITLE) ?: return Result.failure()
        val subtitle = inputData.getString(KEY_SUBTITLE) ?: ""
        val pushType = inputData.getString(KEY_PUSH_TYPE) ?: "local"
        val context = applicationContext
        // It also fails when the package has no launchable activity, since a tap would have
        // nothing to open.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return Result.failure()
        // The extra joins the type and the group's key with a space: "local" with key
        // "PushTypeInProgress" gives "local PushTypeInProgress".
        val pushUser = PushType.fromKey(inputData.getString(KEY_PUSH_USER))
        // The splash reads the push's type and user group from this extra when the push is tapped.
        launch.putExtra("EXTRA_LOCAL_PUSH_INFO", "$pushType ${pushUser.key}")
        // A fixed request code with FLAG_UPDATE_CURRENT makes each run update the same tap
        // intent's extras instead of creating a new intent.
        val clickIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The push job fills in the pictures (the unfinished picture's preview, the banner, the
        // icon) and posts the notification.
        runBlocking {
            // doWork already runs off the main thread, so it can block there until the job's
            // suspending work ends; an exception from the job leaves doWork before success is
            // returned.
            LocalPushNotificationJob(
                pushUser, this@LocalPushWorker, RefHolder(null),
                LocalPushConfig(inputData.getString(KEY_BANNER_URL)), RefHolder(null), RefHolder(null),
                title, subtitle, clickIntent
            ).invoke()
        }
        // Success is reported as soon as the job returns.
        return Result.success()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_PUSH_TYPE = "push_type"
        /** The user group of the push (a [PushType] key such as "PushTypeInProgress"). */
        const val KEY_PUSH_USER = "push_user"
        /** The banner picture of the push, if it has one. */
        const val KEY_BANNER_URL = "banner_url"
        const val CHANNEL_ID = "channel_local"
        const val NOTIFICATION_ID = 10000
    }
}
