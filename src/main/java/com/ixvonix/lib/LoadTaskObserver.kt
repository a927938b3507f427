/*
 * Receives one read of the finish page's picture brief and applies it to the activity on success.
 * onSubscribe stores the subscription on the activity so the page can dispose of it; each retry's
 * new observer overwrites it.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

/**
 * The brief of the finish page's picture: the page keeps it, shows the wallpaper tag on wallpaper
 * pictures and loads the picture's own animation, where it has one.
 */
class LoadTaskObserver(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val taskId: String,
) : SingleObserver<PaintingTaskBrief> {
    override fun onSubscribe(d: Disposable) {
        activity.taskDisposable = d
    }

    override fun onSuccess(t: PaintingTaskBrief) {
        if (!ActivityChecks.isAlive(activity)) return
        activity.taskBrief = t
        activity.isAnimatedTask = t.isAnimTask
        // The tag is hidden on any picture that is not a wallpaper, and the animation is loaded by
        // the taskId given here.
        activity.ivTagLabel?.visibility = if (t.isWallPaper()) View.VISIBLE else View.GONE
        activity.loadPreviewAnimation(taskId)
    }

    /** A failed read is tried again, up to three times in a row. */
    override fun onError(e: Throwable) {
        DebugLog.log("TaskFinishedWithRecommendListActivity", "load brief failed $e")
        // retryCount lives on the activity, so it counts across retries. Failures at counts 0, 1
        // and 2 retry and the fourth failure stops, four reads in all. Each retry starts at once,
        // reads on the io scheduler and delivers on the main thread.
        if (activity.retryCount < 3 && ActivityChecks.isAlive(activity)) {
            activity.retryCount++
            Single.create(LoadTaskOnSubscribe(0, activity, taskId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadTaskObserver(activity, taskId))
        }
    }
}
