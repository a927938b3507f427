/*
 * Answers the share-card dialog for the task detail dialog: onShared turns the saved card file
 * into a FileProvider Uri and opens a JPEG chooser, while onShare falls back to the detail
 * dialog's own picture share.
 */
package com.ixvonix.lib

import android.app.Activity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import java.io.File

/**
 * The task detail dialog's answer to the share-card dialog of picture [taskId]: the card image is
 * shared through the chooser; "picture only" shares the picture as the dialog's share does.
 */
class ShareGreetListener(
    private val fragment: TaskDetailDialogFragment,
    private val activity: Activity,
    private val taskId: String
) : ShareResultListener {
    override fun onShared(file: File) {
        // A finished or destroyed activity gets no chooser; the call just returns.
        if (!ActivityChecks.isAlive(activity)) return
        try {
            val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
            ShareCompat.IntentBuilder(activity)
                .addStream(uri)
                .setType("image/jpeg")
                .setChooserTitle("Share card...")
                .startChooser()
            AnalyticsTracker.logEvent(BundleUtils.of("id", taskId), "ShareCard_Share_onClick")
        } catch (e: Exception) {
            // Any failure, such as a file outside the FileProvider roots, is reported and shown as
            // a toast instead of escaping.
            CrashReporter.report(e)
            ToastUtil.makeText(activity, R.string.toast_message_share_fail, 0).show()
        }
    }

    override fun onShare() {
        // A detached fragment has no activity to share from, so the request is dropped.
        if (fragment.activity == null) return
        fragment.shareImage()
    }
}
