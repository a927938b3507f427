// Stand-in for Fetch2's FetchLogger: writes to the Android log.
package com.ixvonix.lib;

import android.util.Log;

public class FetchLogger {
    private final String tag;

    public FetchLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Always logs here, while Fetch2's logger writes only when enabled.
     */
    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
