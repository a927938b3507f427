package com.norsalix.art.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes CollectDialogViewModel with the application. */
class CollectDialogViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    /**
     * Builds CollectDialogViewModel whatever class is requested. The unchecked cast holds only
     * when modelClass is CollectDialogViewModel, so use this factory for that view model alone.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CollectDialogViewModel(application) as T
}
