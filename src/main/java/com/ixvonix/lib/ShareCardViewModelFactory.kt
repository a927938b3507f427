/*
 * Lets a ViewModelProvider build ShareCardViewModel and refuses every other class.
 */
package com.ixvonix.lib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a [ShareCardViewModel]. */
class ShareCardViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel itself, which then gets a ShareCardViewModel;
        // unrelated classes throw.
        if (modelClass.isAssignableFrom(ShareCardViewModel::class.java)) {
            return ShareCardViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
