/*
 * Only the restart callback lives here; PaintingTaskViewModel.restartTask calls it on the main
 * thread.
 */
package com.ixvonix.lib

/** The colouring of pictures; a restart request answers through [RestartCallback]. */
class PaintingTaskRepository {
    /** Hears whether restarting a picture (dropping its progress) worked. */
    fun interface RestartCallback {
        fun onRestartResult(success: Boolean)
    }
}
