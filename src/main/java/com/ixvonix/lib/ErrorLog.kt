/*
 * A top-level function that Java calls as ErrorLog.logError; it forwards the throwable to the
 * crash reporter.
 */
@file:JvmName("ErrorLog")

package com.ixvonix.lib

/** Reports a caught error that the screen goes on without. */
fun logError(error: Throwable) {
    CrashReporter.report(error)
}
