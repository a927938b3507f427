// Stand-in for the Singular attribution SDK's running instance (compiled into the app under this
// name): holds the config and a worker thread. No attribution server is reached.
package com.ixvonix.lib

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import java.io.IOException

class AttributionInstance private constructor(val context: Context, val config: AttributionConfig) {
    val worker = Worker()

    /** Logs the event [name] (with its arguments as JSON text); nothing is sent. */
    fun logEvent(name: String, args: String?): Boolean {
        Log.d("Singular", "event $name ${args ?: ""}")
        return true
    }

    /** The SDK's background thread. */
    class Worker {
        private val thread = HandlerThread("attribution-worker").apply { start() }
        private val handler = Handler(thread.looper)

        fun getHandler(): Handler = handler
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun create(context: Context, config: AttributionConfig): AttributionInstance {
            val instance = AttributionInstance(context.applicationContext ?: context, config)
            val uri = config.openUri
            // A link the app was opened with goes to the handler on the worker thread.
            if (uri != null && config.isOpenedWithDeepLink) {
                instance.worker.getHandler().post(PendingLinkRunnable(instance))
            }
            return instance
        }
    }
}
