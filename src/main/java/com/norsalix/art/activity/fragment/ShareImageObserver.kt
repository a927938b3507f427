/*
 * Receives the result of the image-sharing work as an RxJava single observer: a content Uri on
 * success, a Throwable on failure. Both paths hide the dialog's loading indicator. Success opens
 * the system share chooser for the Uri; failure reports the error, shows a toast and logs an
 * analytics event.
 */
package com.norsalix.art.activity.fragment

import android.app.Activity
import android.net.Uri
import androidx.core.app.ShareCompat
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.BundleUtils
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.ToastUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Shares the image made by ShareImageCallable from the task detail dialog ([mimeType], chooser
 * [chooserTitle]), or tells that it failed (reported as [failType]).
 */
open class ShareImageObserver(
    private val activity: Activity,
    private val fragment: TaskDetailDialogFragment,
    private val mimeType: String = "image/jpeg",
    private val chooserTitle: String = "Share image...",
    private val failType: String = "Share image failed",
) : SingleObserver<Uri> {
    override fun onSubscribe(d: Disposable) {
        // Stored on the dialog, so the dialog holds the handle for cancelling this subscription.
        fragment.downloadBitmapDisposable = d
    }

    override fun onSuccess(t: Uri) {
        fragment.hideLoading()
        // Loading is hidden before the liveness check, so it never stays on screen when the
        // activity is gone; only the chooser needs a live activity.
        if (!ActivityChecks.isAlive(activity)) return
        ShareCompat.IntentBuilder(activity)
            .addStream(t)
            .setType(mimeType)
            .setChooserTitle(chooserTitle)
            .startChooser()
    }

    override fun onError(e: Throwable) {
        CrashReporter.report(e)
        fragment.hideLoading()
        ToastUtil.makeText(activity, R.string.toast_message_share_fail, 0).show()
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("type", failType), "ErrorMessage_onCreate")
    }
}
