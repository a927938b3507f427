/*
 * Downloads a preview on a background thread into a temporary file, then renames it into place.
 * Progress goes to a LiveData supplied by the caller. The running set stops two downloads of one
 * id from overlapping. The executor and the client live in the companion, so all instances share
 * them and downloads run one after another.
 */
package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Fetches a picture's finished preview from its brief's address into the picture's folder, for a
 * picture finished on another device. The progress goes into the state handed in: 0 to 100 while it
 * runs, 100 when the file is there, -1 when it failed.
 */
class TaskDownloadViewModel : ViewModel() {
    /**
     * Holds the ids of downloads that are queued or running. It is guarded by its own lock because
     * the worker thread removes entries.
     */
    private val running = HashSet<String>()

    fun download(context: Context, brief: PaintingTaskBrief?, taskId: String, state: MutableLiveData<Int>) {
        val target = File(PaintingTask.getPreviewPath(context, taskId))
        // An existing file counts as done because it only appears through the rename after a full
        // download.
        if (target.exists()) {
            state.postValue(100)
            return
        }
        val url = brief?.getPreview(true, false).orEmpty()
        if (url.isEmpty()) {
            state.postValue(-1)
            return
        }
        // A second call for an id that is already downloading returns here without posting
        // anything to its state.
        synchronized(running) {
            if (!running.add(taskId)) return
        }
        state.postValue(0)
        executor.execute {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code}")
                    val total = body.contentLength()
                    // Bytes go to a .part file first, so a failed download never leaves a partial
                    // file at the target path.
                    val part = File(target.path + ".part")
                    part.outputStream().use { out ->
                        body.byteStream().use { input ->
                            val buffer = ByteArray(8192)
                            var read = 0L
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                read += n
                                // Progress stops at 99 until the rename. For example, 1000 of 2000
                                // bytes gives 1000*99/2000 = 49. With an unknown length (-1),
                                // nothing is posted and the state stays 0 until 100. postValue can
                                // merge quick updates.
                                if (total > 0) state.postValue((read * 99 / total).toInt())
                            }
                        }
                    }
                    if (!part.renameTo(target)) throw IllegalStateException("Cannot keep $target")
                }
                state.postValue(100)
            } catch (e: Exception) {
                CrashReporter.report(e)
                state.postValue(-1)
            } finally {
                // Removed in finally, so a later call can retry after a failure.
                synchronized(running) { running.remove(taskId) }
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
        val client = OkHttpClient()
    }
}
