/*
 * Exposes whether ads are on, which is true only when both the service switch and the ad setting
 * allow them.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether ads are shown to the user, as a screen watches it (off once ads were removed). */
class StatusViewModel(application: Application) : AndroidViewModel(application) {
    private val status = MutableLiveData(ServiceLocator.instance.enabled && AdSettings.isAdEnabled)

    fun getStatus(): LiveData<Boolean> = status

    /** Reads the state anew. */
    fun refresh() {
        // postValue lets refresh run on any thread; the new value reaches observers on the main
        // thread.
        status.postValue(ServiceLocator.instance.enabled && AdSettings.isAdEnabled)
    }
}
