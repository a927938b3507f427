/*
 * Two static helpers for Java callers that set a view's click listener; each replaces any listener
 * the view had.
 */
package com.ixvonix.lib

import android.view.View

object ClickUtils {
    /** A tap on the view runs the action with the tapped view. */
    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    /** Sets [listener] as the view's click listener. */
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
