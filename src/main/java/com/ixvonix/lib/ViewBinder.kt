/*
 * A static entry for Java; setting a listener replaces any earlier one.
 */
package com.ixvonix.lib

import android.view.View

/** Binds click handlers to views. */
object ViewBinder {
    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
