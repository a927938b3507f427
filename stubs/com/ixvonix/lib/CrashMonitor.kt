// Stand-in for the Moloco SDK's crash handler (compiled into the app under this name): the
// handler that was installed before it, and the crash manager that tells the SDK's own crashes
// (by its filters) from the app's and counts them. Nothing is sent.
package com.ixvonix.lib

import android.util.Log

class CrashMonitor(
    @JvmField val crashManager: CrashManager,
    @JvmField val previousHandler: Thread.UncaughtExceptionHandler?
) {
    /** Tells whether a crash came from the SDK. */
    fun interface CrashFilter {
        fun matches(error: Throwable): Boolean
    }

    class SdkLogger(@JvmField val tag: String)

    class CrashManager(
        @JvmField val filters: List<CrashFilter>,
        @JvmField val sdkLogger: SdkLogger,
        @JvmField val appTag: String
    ) {
        /** How often each metric event was recorded. */
        @JvmField
        val counts: MutableMap<String, Int> = HashMap()

        /** Records one count of the metric event [name]. */
        fun track(name: String) {
            synchronized(counts) { counts[name] = (counts[name] ?: 0) + 1 }
            Log.d(sdkLogger.tag, "metric $name")
        }
    }
}
