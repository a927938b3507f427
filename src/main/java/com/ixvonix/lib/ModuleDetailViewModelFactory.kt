/*
 * Builds a ModuleDetailViewModel from the module key and type given at construction, whatever
 * class is asked for; the cast is unchecked, so asking for another ViewModel class fails only
 * where the result is used.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the [ModuleDetailViewModel] of one module or theme. */
class ModuleDetailViewModelFactory(
    private val application: Application,
    private val moduleKey: String,
    private val moduleType: Int,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ModuleDetailViewModel(application, moduleKey, moduleType) as T
}
