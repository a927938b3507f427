/*
 * Runs as the body of a Completable that writes the finish page's picture as a JPEG into
 * cache/share, stores its FileProvider Uri in the caller's Ref and opens the chooser. ShareChooser
 * is the last step of both this class and ShareGifAction: it builds the intent on the calling
 * thread and starts it on the UI thread, setting ShareUtils.pendingShareInfo just before.
 */
package com.ixvonix.lib

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.PaintingTask
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Shares the finished picture from the finish page: the picture is written as a JPEG ([fileName])
 * into the cache, handed out through the app's FileProvider ([shareUri] keeps its address) and
 * offered in the share chooser, which reports back with request code 112.
 */
class ShareImageAction(
    private val activity: TaskFinishedWithRecommendListActivity,
    private val fileName: String,
    private val shareUri: Ref.ObjectRef<Uri>,
    private val task: PaintingTask,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            // A missing image becomes an exception, so the catch turns it into onError.
            val bitmap = task.getFinishImage(activity) ?: throw IllegalStateException("No finished image of ${task.id}")
            val dir = File(activity.cacheDir, "share").apply { mkdirs() }
            val file = File(dir, fileName)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            bitmap.recycle()
            val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
            // Set before the chooser is asked for, so the Ref holds the Uri even when the activity
            // has gone and no chooser starts.
            shareUri.element = uri
            ShareChooser.open(activity, uri, "image/jpeg", "Share image...")
            // Completion only means the chooser was handed to the UI thread, not that anything was
            // shared.
            if (!emitter.isDisposed) emitter.onComplete()
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}

/** Opens the share chooser for one file from the finish page (request code 112). */
internal object ShareChooser {
    fun open(activity: TaskFinishedWithRecommendListActivity, uri: Uri, type: String, title: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, title)
        activity.runOnUiThread {
            // If the activity finished first, nothing starts and pendingShareInfo keeps its old
            // value.
            if (!ActivityChecks.isAlive(activity)) return@runOnUiThread
            // Set before the start, so it is in place before any result for 112 can return.
            ShareUtils.pendingShareInfo = uri
            TaskFinishedWithRecommendListActivity.startActivityForResultSafely(activity, chooser, 112)
        }
    }
}
