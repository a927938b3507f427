/*
 * Shares one main-looper Handler, which is built on first use, and writes debug, info and error
 * lines to the Android log under the tag "Ads".
 */
package com.ixvonix.lib

import android.os.Handler
import android.os.Looper
import android.util.Log

/** The main thread's handler, and the ad debug log written from it. */
object MainHandlerHolder {
    private const val TAG = "Ads"

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
