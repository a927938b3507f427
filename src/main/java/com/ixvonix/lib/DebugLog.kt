/*
 * Writes debug-level messages to the Android log, either under a given tag or joined under the
 * fixed tag DebugLog.
 */
package com.ixvonix.lib

import android.util.Log

/** Debug log lines of the app; the pieces of a message are joined in the order given. */
object DebugLog {
    /** Logs [message] under [tag]. */
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Logs the pieces joined together, under the app's tag. */
    @JvmStatic
    fun log(vararg parts: Any?) {
        // No separator is added and nulls join as "null", so ("a", 1, null) gives "a1null".
        Log.d("DebugLog", parts.joinToString(""))
    }
}
