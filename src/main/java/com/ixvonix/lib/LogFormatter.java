/*
 * Appends last to the caller's builder in place, then sends the whole text to AppLog.error.
 */
package com.ixvonix.lib;

/** Ends a log line that a builder holds and writes it to the error log. */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static void appendAndLog(StringBuilder builder, String last, String tag) {
        builder.append(last);
        AppLog.error(tag, builder.toString());
    }
}
