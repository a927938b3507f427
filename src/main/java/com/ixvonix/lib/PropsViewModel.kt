/*
 * Seeds a live count from the stored preference and keeps it current through a preference listener
 * for the view model's lifetime.
 */
package com.ixvonix.lib

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The events' props the user holds ("prefEventsPropsCount" in the app's preferences), as it
 * changes.
 */
class PropsViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs: SharedPreferences = PrefUtils.getSharedPreferences(application)

    /**
     * Starts at 0 when the preference has never been written.
     */
    private val count = MutableLiveData(prefs.getInt(KEY, 0))

    val state: LiveData<Int> get() = count

    /**
     * postValue hands the new count to observers on the main thread, whichever thread wrote the
     * preference. Changes to other keys are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { shared, key ->
        if (key == KEY) count.postValue(shared.getInt(KEY, 0))
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Unregistering pairs with the registration in init, so no update is posted after the view
     * model is cleared.
     */
    override fun onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private companion object {
        const val KEY = "prefEventsPropsCount"
    }
}
