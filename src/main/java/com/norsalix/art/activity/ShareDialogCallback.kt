/*
 * Implements the share dialog's ShareResultListener. onShared turns the card file into a content
 * Uri from the app's FileProvider authority and opens a JPEG share chooser through the page's safe
 * starter with request code 112. onShare hands "picture only" to the page's own share action. Both
 * return at once when the page is no longer alive, so nothing starts on a closed page. Any failure
 * while building or starting the share is reported and shown as a failure toast.
 */
package com.norsalix.art.activity

import android.content.Intent
import androidx.core.content.FileProvider
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.FileProviderUtils
import com.ixvonix.lib.ShareResultListener
import com.ixvonix.lib.ShareUtils
import com.ixvonix.lib.ToastUtil
import java.io.File

/**
 * The finish page's answer to the share-card dialog of picture [taskId]: the card image is offered
 * in the share chooser (request code 112); "picture only" shares the picture as the page's share
 * button does.
 */
class ShareDialogCallback(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val taskId: String = "",
) : ShareResultListener {
    override fun onShared(file: File) {
        if (!ActivityChecks.isAlive(activity)) return
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; the catch below turns that into a toast.
            val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Kept in ShareUtils.pendingShareInfo before the chooser opens.
            ShareUtils.pendingShareInfo = uri
            TaskFinishedWithRecommendListActivity.startActivityForResultSafely(
                activity, Intent.createChooser(send, "Share card..."), 112
            )
            // Logged only after the chooser started without throwing, with the picture's id, which
            // is "" when none was given.
            AnalyticsTracker.logEvent(BundleUtils.bundleOf("id", taskId), "ShareCard_Share_onClick")
        } catch (e: Exception) {
            CrashReporter.report(e)
            ToastUtil.makeText(activity, R.string.toast_message_share_fail, 0).show()
        }
    }

    override fun onShare() {
        if (!ActivityChecks.isAlive(activity)) return
        activity.onShareClick()
    }
}
