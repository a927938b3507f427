/*
 * getViewModel checks for a host first, because ViewModelProvider throws for a fragment that is
 * not attached. For an attached fragment, the provider returns the same instance for a class on
 * every call.
 */
package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** View helpers of the dialogs. */
object ViewUtils {
    /** The view model of [modelClass] kept by [owner] (made on first use); null once [owner] has no host. */
    @JvmStatic
    fun <T : ViewModel> getViewModel(modelClass: Class<T>, owner: Fragment): T? =
        if (owner.host == null) null else ViewModelProvider(owner).get(modelClass)

    /** Sets [listener] on [view]. */
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) {
        // Replaces any earlier listener on the view.
        view.setOnClickListener(listener)
    }
}
