/*
 * A view model that only hands out LiveData owned by SharedPrefsHelper. SharedPrefsHelper is
 * reached only when a Lazy is first read. The factory builds this model for any class that is
 * requested.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The account panels of the My Works page: which device last wrote the account's data
 * ([loginState]) and the state of the last sync ([syncState]), both as SharedPrefsHelper keeps them.
 */
class AccountViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val loginState: Lazy<MutableLiveData<String>> = lazy { SharedPrefsHelper.deviceStateHolder.value.state }

    @JvmField
    val syncState: Lazy<MutableLiveData<SyncStatus>> = lazy { SharedPrefsHelper.syncStateHolder.value.state }
}

class AccountViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AccountViewModel(application) as T
}
