/*
 * Lets any thread announce that the fetched remote config has been applied, through a LiveData
 * that keeps the last value.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/** Tells whoever watches [configApplied] that the fetched remote config has been applied. */
object RemoteConfigObservers {
    @JvmField
    val configApplied = MutableLiveData<Boolean>()

    @JvmStatic
    fun onConfigApplied() {
        // postValue is safe from any thread; observers get true on the main thread, and those who
        // subscribe later still see it, since the LiveData keeps it.
        configApplied.postValue(true)
    }
}
