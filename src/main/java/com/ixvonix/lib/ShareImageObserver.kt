/*
 * Ends a Completable share on the finish page. The subscription is kept on the activity, and
 * either outcome takes the page out of its sharing state. A failure is also reported, shown in a
 * toast and logged as an analytics event.
 */
package com.ixvonix.lib

import android.os.Bundle
import com.color.by.numbers.coloring.events.R
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * The end of a share from the finish page (ShareImageAction): the page leaves its sharing state;
 * a failed share is told and reported as [failType].
 */
open class ShareImageObserver(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val failType: String = "Share image failed",
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        // The disposable is stored so the activity can dispose of the share while it is still
        // running.
        activity.taskDisposable = d
    }

    override fun onComplete() {
        activity.hideSharingState()
    }

    override fun onError(e: Throwable) {
        CrashReporter.report(e)
        activity.hideSharingState()
        ToastUtil.makeText(activity, R.string.toast_message_share_fail, 0).show()
        val bundle = Bundle()
        bundle.putString("type", failType)
        AnalyticsTracker.logEvent(bundle, "ErrorMessage_onCreate")
    }
}
