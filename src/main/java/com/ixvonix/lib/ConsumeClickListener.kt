/*
 * Swallows clicks on the view it is set on.
 */
package com.ixvonix.lib

import android.view.View

/** Takes a click and does nothing with it, so views under a mask ([kind] tells which) get none. */
class ConsumeClickListener(private val kind: Int) : View.OnClickListener {
    /**
     * Setting any click listener makes the view clickable, so the touch stops here.
     */
    override fun onClick(v: View) {}
}
