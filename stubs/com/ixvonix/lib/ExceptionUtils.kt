// Stand-in for the Singular attribution SDK's exception helper (compiled into the app under this
// name): the stack trace of an exception as text, and the empty-text check.
package com.ixvonix.lib

import java.io.PrintWriter
import java.io.StringWriter

object ExceptionUtils {
    @JvmStatic
    fun isNullOrEmpty(s: String?): Boolean = s == null || s.isEmpty()

    @JvmStatic
    fun stackTraceOf(e: Throwable): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
