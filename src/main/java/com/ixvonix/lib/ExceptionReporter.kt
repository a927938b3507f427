/*
 * Records the throwable with Crashlytics as a non-fatal report and returns at once.
 */
package com.ixvonix.lib

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Hands a caught exception to the crash reporter, so it is counted without ending the app. */
object ExceptionReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
