/*
 * Turns every change in the model_store preferences into a LiveData value that holds the changed
 * key, for as long as the view model lives.
 */
package com.ixvonix.lib

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Shared by a screen and its dialogs: [data] tells the key of each event state that changed (the
 * states kept in the "model_store" preferences, such as "prefConstellationInfo").
 */
class SharedViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs: SharedPreferences = application.getSharedPreferences("model_store", Context.MODE_PRIVATE)

    private val changes = MutableLiveData<String>()

    val data: LiveData<String> get() = changes

    /**
     * The listener is kept in a field because SharedPreferences holds its listeners only weakly.
     * Because postValue is used, when two keys change before the main thread runs, only the last
     * key is delivered.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null) changes.postValue(key)
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onCleared() {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
