/*
 * The weak reference lets view turn null once the view has been collected, so every read must
 * handle null.
 */
package com.ixvonix.lib

import android.view.View
import java.lang.ref.WeakReference

/** Stands for a live ad view in the app's registry, without keeping the view alive. */
class AdRegistryToken(view: View) {
    private val viewRef = WeakReference(view)

    val view: View?
        get() = viewRef.get()
}
