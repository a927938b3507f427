/*
 * Run as a coroutine body, it hides and pauses the picture's animation view. It then launches a
 * child coroutine that polls isPreviewPlaying every 100 ms and restores the animation once the
 * replay ends.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs beside the task detail dialog's replay (a coroutine body on the main dispatcher): the
 * picture's own animation is paused and hidden while the replay plays, and comes back once it has
 * stopped.
 */
class PreviewLoopJob(
    private val fragment: TaskDetailDialogFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // A picture without its own animation needs nothing here. Returning Unit means the body
        // completes at once without suspending.
        if (!fragment.isAnimation) return Unit
        val lottie = fragment.lottiePreviewAnimation
        lottie.pauseAnimation()
        lottie.visibility = View.INVISIBLE
        scope.launch {
            while (fragment.isPreviewPlaying) {
                delay(100L)
            }
            // The dialog may have closed, or its animation been turned off, during the wait, so
            // both are checked before the animation is shown again.
            if (fragment.activity != null && fragment.isAnimation) {
                lottie.visibility = View.VISIBLE
                lottie.resumeAnimation()
            }
        }
        return Unit
    }
}
