/*
 * A static helper for Java; the listener ignores the tapped view and only calls orElse.
 */
package com.ixvonix.lib

import android.view.View

object ViewHelper {
    /** A tap on the view runs [orElse]: the view has no action of its own. */
    @JvmStatic
    fun attachClickHandler(view: View, orElse: () -> Unit) {
        view.setOnClickListener { orElse() }
    }
}
