/*
 * Runs as the body of a Completable. It checks that the GIF exists, copies it into cache/share,
 * gets a content Uri for the copy and opens the chooser through ShareChooser, then completes; any
 * failure goes to onError.
 */
package com.ixvonix.lib

import androidx.core.content.FileProvider
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.model.PaintingTaskBrief
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File

/**
 * Shares an animated picture's GIF ([gifPath]) from the finish page ([kind] 7): the GIF is copied
 * into the cache under the picture's id, handed out through the app's FileProvider and offered in
 * the share chooser (request code 112).
 */
class ShareGifAction(
    private val kind: Int,
    private val gifPath: String,
    private val activity: TaskFinishedWithRecommendListActivity,
    private val brief: PaintingTaskBrief,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            val source = File(gifPath)
            if (!source.exists()) throw IllegalStateException("No animation of ${brief.id}")
            val dir = File(activity.cacheDir, "share").apply { mkdirs() }
            val file = File(dir, brief.id + ".gif")
            // Overwrite is on, so sharing the same picture again replaces its earlier copy.
            source.copyTo(file, true)
            // FileProvider serves only files under its configured roots and throws for any other
            // file; the catch turns that into onError.
            val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
            ShareChooser.open(activity, uri, "image/gif", "Share animation...")
            // The disposal check keeps a cancelled subscriber from getting a late signal.
            if (!emitter.isDisposed) emitter.onComplete()
        } catch (e: Exception) {
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }
}
