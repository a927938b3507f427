/*
 * A function object called with no arguments. It finds the animation file of the fragment's task,
 * then on the IO scheduler creates the public Downloads folder if needed and copies the file
 * there, named by the task id plus ".gif". The outcome is delivered on the main thread to a
 * DownloadObserver.
 */
package com.norsalix.art.activity.fragment

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.FileUtils
import com.norsalix.art.model.PaintingTask
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The download of the task detail dialog's animated picture, run once the ad flow allows it: the
 * picture's GIF is copied to the Downloads folder off the main thread, and [DownloadObserver]
 * tells how it went.
 */
class DownloadAnimationAction(
    private val activity: FragmentActivity,
    private val fragment: TaskDetailDialogFragment
) : () -> Unit {
    override fun invoke() {
        // With no task there is no download and no observer call.
        val task = fragment.task ?: return
        val gif = File(PaintingTask.getAnimGif(activity, task.id))
        Completable.fromAction {
            @Suppress("DEPRECATION")
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            downloads.mkdirs()
            if (!gif.exists() || !FileUtils.copy(gif, File(downloads, task.id + ".gif"))) {
                // A missing source or a failed copy becomes an error, so the observer gets onError
                // instead of completion. For task id "abc", the target is Downloads/abc.gif.
                throw IllegalStateException("Cannot copy the animation of ${task.id}")
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadObserver(activity, fragment))
    }
}
