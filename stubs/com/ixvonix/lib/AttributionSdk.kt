// Stand-in for the Singular attribution SDK's entry point (compiled into the app under this name):
// the running instance and its logger. Nothing is sent anywhere.
package com.ixvonix.lib

import android.content.Context
import android.util.Log
import org.json.JSONObject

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

    /** Whether the SDK runs (init() made an instance). */
    @JvmStatic
    fun isEnabled(): Boolean = instance != null

    /** The running instance; only asked for once isEnabled() said yes. */
    @JvmStatic
    val client: AttributionInstance
        get() = instance ?: throw IllegalStateException("Singular is not initialized")

    /** Logs the event [name] with its [args] when the SDK runs. */
    @JvmStatic
    fun trackEvent(name: String, args: JSONObject) {
        if (isEnabled()) client.logEvent(name, args.toString())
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
