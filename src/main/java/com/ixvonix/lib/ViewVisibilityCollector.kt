package com.ixvonix.lib

import android.view.View

class ViewVisibilityCollector(private val visibleValue: jd3<Boolean>, private val view: View) {
    suspend fun collect(value: Boolean) {
        // Only false is forwarded directly; true goes through a flow built on the view.
        if (value != false) {
            lt3(v05(view, null)).j().k(s05(visibleValue, null))
        } else {
            visibleValue.d(false)
        }
    }
}
