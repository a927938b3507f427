/*
 * Handles uncaught exceptions in one of two modes chosen by kind. Kind 0 passes the delegate and
 * the exception to d5.a. Any other kind reads the delegate as a CrashMonitor, logs whether its
 * crash filters claimed the throwable, then chains to the previous handler or exits the process.
 */
package com.ixvonix.lib

import com.chartboost.sdk.impl.d5
import com.moloco.sdk.internal.MolocoLogger
import kotlin.system.exitProcess

class CrashReportingHandler(
    private val delegate: Any,
    private val kind: Int
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        when (kind) {
            // The delegate must be a Thread.UncaughtExceptionHandler when kind is 0 and a
            // CrashMonitor otherwise. Any other type throws ClassCastException inside this
            // handler.
            0 -> d5.a(delegate as Thread.UncaughtExceptionHandler, thread, e)
            else -> {
                val monitor = delegate as CrashMonitor
                val crashReportingManager = monitor.crashManager
                // A crash counts as the SDK's own when any filter claims it
                val isSdkCrash = crashReportingManager.filters.any { it.matches(e) }
                if (isSdkCrash) {
                    crashReportingManager.track("crash_detected")
                    MolocoLogger.error(crashReportingManager.sdkLogger.tag, "SDK Crashed", e)
                } else {
                    MolocoLogger.error(crashReportingManager.appTag, "App Crashed")
                }
                // This local shadows the constructor's delegate. Chaining lets the earlier handler
                // still run, and with no earlier handler the process ends with status 2.
                val delegate = monitor.previousHandler
                if (delegate != null) {
                    delegate.uncaughtException(thread, e)
                } else {
                    exitProcess(status = 2)
                }
            }
        }
    }
}
