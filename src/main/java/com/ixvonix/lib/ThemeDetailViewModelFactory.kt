/*
 * Ignores the requested class and always builds a ThemeDetailViewModel for the stored theme.
 * Asking for another type fails with ClassCastException where the result is used.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the [ThemeDetailViewModel] of one theme. */
class ThemeDetailViewModelFactory(private val application: Application, private val themeId: String) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ThemeDetailViewModel(application, themeId) as T
}
