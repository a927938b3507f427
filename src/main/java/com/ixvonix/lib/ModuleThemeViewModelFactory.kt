/*
 * Lets a ViewModelProvider build a ModuleThemeViewModel with a theme key, which a no-argument
 * factory could not pass.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the [ModuleThemeViewModel] of one theme key. */
class ModuleThemeViewModelFactory(private val application: Application, private val themeKey: String) :
    ViewModelProvider.Factory {

    /**
     * A ModuleThemeViewModel is returned whatever class is asked for, so the cast holds only when
     * the caller asks for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ModuleThemeViewModel(application, themeKey) as T
}
