/*
 * Handles developer clicks that need only the clicked view's context. Kind 0 turns on a static
 * flag on DeveloperActivity and confirms by toast. Any other kind takes the click and does
 * nothing.
 */
package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.DeveloperActivity

/**
 * Click handler of the developer screen that needs no activity; kind 0 fills with the bucket
 * tool on its own, 1 (the password panel) only takes the click so it does not reach the views
 * below.
 */
class DeveloperIndexClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // This listener only sets the flag to true, so a second click leaves it on.
                DeveloperActivity.autoFillBucketEnabled = true
                ToastHelper.ToastFactory.makeText(view.context, "Enable Auto Fill Bucket", 0, 0).show()
            }
            else -> {
            }
        }
    }
}
