/*
 * Lets any caught error be passed on with error.report().
 */
package com.ixvonix.lib

/** Sends this error to the crash report. */
fun Throwable.report() {
    CrashReporter.report(this)
}
