/*
 * Sets its value from the processor's snapshot in onActive, which runs each time the LiveData
 * gains its first active observer. Before that it holds no value.
 */
package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The pictures the app is processing (preparing to open) as a screen sees them: read again from
 * [AppServices.taskProcessor] each time the screen comes to the front.
 */
class TaskStateViewModel : ViewModel() {
    private val state = object : LiveData<Set<String>>() {
        override fun onActive() {
            value = AppServices.taskProcessor.snapshot()
        }
    }

    fun getState(): LiveData<Set<String>> = state
}
