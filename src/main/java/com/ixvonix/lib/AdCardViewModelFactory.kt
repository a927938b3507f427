/*
 * Checks the requested class and builds the view model with the application.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds an [AdCardViewModel]. */
class AdCardViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for AdCardViewModel or a supertype passes; anything else throws
        // IllegalArgumentException naming the class.
        if (modelClass.isAssignableFrom(AdCardViewModel::class.java)) {
            return AdCardViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
