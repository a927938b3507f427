/*
 * Creates TaskDownloadViewModel instances for ViewModelProvider. A request for an unrelated class
 * throws IllegalArgumentException.
 */
package com.ixvonix.lib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a [TaskDownloadViewModel]. */
class TaskDownloadViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(TaskDownloadViewModel::class.java)) {
            return TaskDownloadViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
