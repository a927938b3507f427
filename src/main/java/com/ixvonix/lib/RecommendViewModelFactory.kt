/*
 * Lets a ViewModelProvider build a RecommendViewModel with the category, list name and
 * done-picture flag that the screen passes in; other classes are refused.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a [RecommendViewModel]. */
class RecommendViewModelFactory(
    private val application: Application,
    private val category: String,
    private val from: String,
    private val includeDone: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when the asked class is a supertype such as ViewModel, in which case a
        // RecommendViewModel is still returned; the unchecked cast is needed because T is erased.
        if (modelClass.isAssignableFrom(RecommendViewModel::class.java)) {
            return RecommendViewModel(application, category, from, includeDone) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
