package com.ixvonix.lib

import android.view.View
import kotlinx.coroutines.flow.distinctUntilChanged

class ViewVisibilityCollector(private val visibleValue: jd3<Boolean>, private val view: View) {
    suspend fun collect(value: Boolean) {
        // Only false is forwarded directly; true goes through a flow built on the view.
        if (value != false) {
            viewShownFlow(view).distinctUntilChanged().collect { visibleValue.send(it) }
        } else {
            visibleValue.send(false)
        }
    }
}
