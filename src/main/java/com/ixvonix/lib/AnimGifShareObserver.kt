package com.ixvonix.lib

import android.app.Activity
import android.net.Uri
import androidx.core.app.ShareCompat
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** Shares the GIF readied by [AnimGifCallable] from the task detail dialog, or tells that it failed. */
class AnimGifShareObserver(
    private val activity: Activity,
    private val fragment: TaskDetailDialogFragment
) : SingleObserver<Uri> {
    override fun onSubscribe(d: Disposable) {
        fragment.downloadBitmapDisposable = d
    }

    override fun onSuccess(t: Uri) {
        fragment.hideLoading()
        if (!ActivityChecks.isAlive(activity)) return
        ShareCompat.IntentBuilder(activity)
            .addStream(t)
            .setType("image/gif")
            .setChooserTitle("Share GIF...")
            .startChooser()
    }

    override fun onError(e: Throwable) {
        CrashReporter.report(e)
        fragment.hideLoading()
        ToastUtil.makeText(activity, R.string.toast_message_share_fail, 0).show()
        Analytics.AnalyticsLogger.logEvent(BundleUtils.of("type", "Share gif failed"), "ErrorMessage_onCreate")
    }
}
