/*
 * Fetches one picture's brief off the main thread and hands it to the task detail dialog. invoke
 * looks in the local repository first, falls back to a blocking server call and caches what it
 * receives, then posts the result to the UI thread, where the dialog stores it and updates its
 * label.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.ActivityChecks
import com.ixvonix.lib.CrashReporter
import com.ixvonix.lib.TaskBriefRepository
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.request.RequestManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the brief of the task detail dialog's picture [taskId] (a coroutine body on the I/O
 * dispatcher): the one a list loaded, else the server's. On the main thread the dialog keeps it
 * and marks a rare picture with its tag label.
 */
class TaskLoadJob(
    private val activity: FragmentActivity,
    private val fragment: TaskDetailDialogFragment,
    private val taskId: String,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        var brief: PaintingTaskBrief? = TaskBriefRepository.findBrief(taskId)
        if (brief == null) {
            try {
                // execute() blocks this thread. A failed call or an empty body leaves brief null,
                // and exceptions are reported, not rethrown.
                brief = RequestManager.getService().getTaskBrief(taskId).execute().body()?.data
                brief?.let { TaskBriefRepository.putBriefs(listOf(it)) }
            } catch (e: Exception) {
                CrashReporter.report(e)
            }
        }
        // When no brief is found, the dialog is left unchanged.
        val loaded = brief ?: return Unit
        activity.runOnUiThread {
            // The dialog may have closed while the request ran. A detached fragment or a dead
            // activity gets no update.
            if (!ActivityChecks.isAlive(activity) || fragment.activity == null) return@runOnUiThread
            fragment.brief = loaded
            fragment.tagLabel?.visibility = if (loaded.isRare) View.VISIBLE else View.GONE
        }
        return Unit
    }
}
