/*
 * The Facebook SDK is initialized only if it is not already, so repeat calls skip it. onReady then
 * runs on the calling thread, or is skipped when null.
 */
package com.ixvonix.lib

import android.content.Context
import com.facebook.FacebookSdk

/** Starts the SDK configuration the splash needs (the Facebook SDK), then runs the callback. */
object ViewModelHelper {
    @JvmStatic
    fun setup(context: Context, onReady: Runnable?) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context)
        }
        onReady?.run()
    }
}
