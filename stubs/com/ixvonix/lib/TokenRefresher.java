// Stand-in for Firebase Auth's background token refresher: its log, used while a refresh runs.
package com.ixvonix.lib;

import android.util.Log;

public final class TokenRefresher {
    public static final Logger LOGGER = new Logger("TokenRefresher");

    private TokenRefresher() {
    }

    /** Writes to the platform log under one tag. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void v(String message) {
            Log.v(tag, message);
        }

        public void e(String message, Throwable error) {
            Log.e(tag, message, error);
        }
    }
}
