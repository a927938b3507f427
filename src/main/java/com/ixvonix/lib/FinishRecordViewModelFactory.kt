/*
 * Gives ViewModelProvider a FinishRecordViewModel built from the application and one task id; any
 * other requested class is refused with an IllegalArgumentException naming it.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a [FinishRecordViewModel] for one picture. */
class FinishRecordViewModelFactory(private val application: Application, private val taskId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test asks whether the requested class is FinishRecordViewModel or one of its
        // supertypes, so a request for ViewModel itself also passes the unchecked cast.
        if (modelClass.isAssignableFrom(FinishRecordViewModel::class.java)) {
            return FinishRecordViewModel(application, taskId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
