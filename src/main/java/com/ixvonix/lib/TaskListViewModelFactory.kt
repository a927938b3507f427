/*
 * Passes the list key and source screen to TaskListViewModel's constructor. @JvmOverloads gives
 * Java callers versions with one, two or three arguments.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.tasklist.LibraryTaskData

/** Makes the [TaskListViewModel] of one list key (the full picture list by default). */
class TaskListViewModelFactory @JvmOverloads constructor(
    private val application: Application,
    private val key: String = LibraryTaskData.DEFAULT_KEY,
    private val from: String? = null,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // ViewModelProvider caches by class, not by key, so within one owner the first key is kept
        // unless a distinct provider key is used.
        if (modelClass.isAssignableFrom(TaskListViewModel::class.java)) {
            return TaskListViewModel(application, key, from) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
