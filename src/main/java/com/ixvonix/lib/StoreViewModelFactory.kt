/*
 * Builds a new StoreViewModel for any requested class that StoreViewModel can be assigned to, and
 * rejects every other class. JvmOverloads with the default argument also gives Java a constructor
 * that takes no argument.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a [StoreViewModel]; the application is accepted as the splash hands it. */
class StoreViewModelFactory @JvmOverloads constructor(
    @Suppress("unused") private val application: Application? = null
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // StoreViewModel too.
        if (modelClass.isAssignableFrom(StoreViewModel::class.java)) {
            return StoreViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
