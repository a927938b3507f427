/*
 * Observes the RxJava Completable that writes the GIF. onSubscribe hands the Disposable to the
 * activity's taskDisposable, where the page holds the running save. Either outcome leaves the
 * sharing state before the toast, so the page is never left in that state.
 */
package com.norsalix.art.activity

import android.os.Bundle
import com.color.by.numbers.coloring.events.R
import com.ixvonix.lib.AnalyticsTracker
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.ToastUtil
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * The end of saving an animated picture's GIF to Downloads from the finish page: the page leaves
 * its sharing state and the user is told whether it was saved.
 */
class SaveAnimationObserver(private val activity: TaskFinishedWithRecommendListActivity) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        activity.taskDisposable = d
    }

    override fun onComplete() {
        activity.hideSharingState()
        ToastUtil.makeText(activity, R.string.toast_message_download_complete, 0).show()
    }

    override fun onError(e: Throwable) {
        // Failures go to the crash reporter and are logged as "ErrorMessage_onCreate" with type
        // "Download gif failed".
        CrashReporter.report(e)
        activity.hideSharingState()
        ToastUtil.makeText(activity, R.string.toast_message_download_fail, 0).show()
        val bundle = Bundle()
        bundle.putString("type", "Download gif failed")
        AnalyticsTracker.logEvent(bundle, "ErrorMessage_onCreate")
    }
}
