/*
 * Whenever a reported system UI visibility lacks the fullscreen flag, sets the fullscreen,
 * hidden-navigation and sticky-immersive flags again on the host activity's decor view.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialogFragment

/** Keeps the task detail dialog's window in full screen when the system bars come back. */
@Suppress("DEPRECATION")
class SystemUiVisibilityListener(private val fragment: TaskDetailDialogFragment) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // A visibility that is still fullscreen needs nothing, and this return also ends the round
        // started by the reset below.
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0) return
        val decorView = fragment.activity?.window?.decorView ?: return
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
