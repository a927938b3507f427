/*
 * Wraps a weakly held fragment so that GuideManager can check whether the screen is still alive.
 */
package com.ixvonix.lib

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The screen whose popups the guide queue shows; held weakly so the queue does not keep it. */
class FragmentPopViewsHost(private val fragment: WeakReference<Fragment>) {
    /**
     * Returns false once the fragment has been collected or is no longer added, and
     * GuideManager.show then drops that screen's popups.
     */
    fun isAlive(): Boolean = fragment.get()?.isAdded == true
}
