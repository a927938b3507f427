/*
 * Builds an AdDebugViewModel for whatever class is requested; the unchecked cast holds only for
 * that class or a supertype.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the developer screen's [AdDebugViewModel] for the application. */
class AdDebugViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AdDebugViewModel(application) as T
}
