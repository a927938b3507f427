/*
 * Called on a worker thread: copies the GIF at gifPath into a "share" folder under the app cache,
 * names the copy with the task id plus ".gif", and returns a FileProvider uri for it. A missing
 * source file or a failed copy throws IllegalStateException, so the caller's error path runs
 * instead of a share.
 */
package com.ixvonix.lib

import android.app.Activity
import android.net.Uri
import androidx.core.content.FileProvider
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.util.concurrent.Callable

/**
 * Readies an animated picture's GIF ([gifPath]) for sharing, off the main thread ([kind] 4, the
 * task detail dialog): copied to the cache under the picture's id and returned as a content uri.
 */
class AnimGifCallable(
    private val kind: Int,
    private val gifPath: String,
    private val activity: Activity,
    private val task: PaintingTask
) : Callable<Uri> {
    override fun call(): Uri {
        val source = File(gifPath)
        val folder = File(activity.cacheDir, "share").apply { mkdirs() }
        val target = File(folder, task.id + ".gif")
        if (!source.exists() || !FileUtils.copy(source, target)) {
            throw IllegalStateException("No animation to share for ${task.id}")
        }
        // FileProvider only serves files under the paths configured for this authority and throws
        // IllegalArgumentException for any other file, so the cache "share" folder must be among
        // them.
        return FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), target)
    }
}
