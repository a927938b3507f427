/*
 * Answers a ViewModelProvider request with a BriefViewModel bound to the taskId fixed at
 * construction.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a [BriefViewModel] for one task. */
class BriefViewModelFactory(private val application: Application, private val taskId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // BriefViewModel or a supertype of it gets a new instance with that id; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(BriefViewModel::class.java)) {
            return BriefViewModel(application, taskId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
