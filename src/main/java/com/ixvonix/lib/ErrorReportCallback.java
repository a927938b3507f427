/*
 * ErrorReporter callback: on an enabled result it parses the stored message into ErrorReportData
 * and logs it to CrashReporter under the parsed tag, but only when parsing gives both a message
 * and a stack; any exception is swallowed.
 */
package com.ixvonix.lib;

public final class ErrorReportCallback implements ErrorReporter.Callback {
    public final String message;

    public ErrorReportCallback(String str) {
        this.message = str;
    }

    @Override
    public final void onResult(boolean enabled) {
        if (enabled) {
            try {
                ErrorReportData reportData = new ErrorReportData(this.message);
                boolean hasDetails = true;
                if (reportData.message == null || reportData.stack == null) {
                    hasDetails = false;
                }
                if (hasDetails) {
                    CrashReporter.logError(reportData.tag, reportData.toString());
                }
            } catch (Exception unused) {
            }
        }
    }
}
