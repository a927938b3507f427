// Stand-in for the Singular attribution SDK's entry point (compiled into the app under this name):
// the running instance and its logger. Nothing is sent anywhere.
package com.ixvonix.lib

import android.content.Context
import android.util.Log

object AttributionSdk {
    @JvmField
    var wasInitialized: Boolean = false

    @JvmField
    var instance: AttributionInstance? = null

    @JvmField
    var appContext: Context? = null

    @JvmField
    var extraSettings: Map<String, String>? = null

    /** Whether init() has ended, with or without an instance. */
    @JvmField
    var initFinished: Boolean = false

    @JvmField
    val logger = SdkLogger("Singular")

    @JvmStatic
    fun reportException(e: Throwable) {
        logger.error("exception: $e")
    }

    @JvmStatic
    fun onInitFinished() {
        initFinished = true
    }

    class SdkLogger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
