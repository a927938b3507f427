/*
 * One shared helper for bare dialogs.
 */
package com.ixvonix.lib

import android.app.Dialog
import android.content.Context
import android.view.Window

/** Makes the plain, title-less dialog that a custom content view is set into. */
object DialogFactory {
    @JvmStatic
    fun create(context: Context): Dialog = Dialog(context).apply {
        // This has to run before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
