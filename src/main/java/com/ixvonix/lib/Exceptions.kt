/*
 * Java calls it as ExceptionsKt.logException; it only forwards to CrashReporter.log.
 */
package com.ixvonix.lib

/** Writes the error to the crash log and goes on. */
fun logException(e: Throwable) {
    CrashReporter.log(e)
}
