package com.ixvonix.lib;

import android.util.Log;

import org.json.JSONObject;

/** An error report: its message, the stack where it was made, and the time it was made. */
public final class ErrorReportData {
    public final String tag = "ErrorReport";
    public final String message;
    public final String stack;
    public final long timestamp;

    public ErrorReportData(String message) {
        this.message = message;
        this.stack = Log.getStackTraceString(new Throwable(message));
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    @Override
    public String toString() {
        return "{\"timestamp\":" + timestamp + ",\"message\":" + JSONObject.quote(message) + ",\"stack\":" + JSONObject.quote(stack) + "}";
    }
}
