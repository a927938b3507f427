// Stand-in for com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.appbgdetection;

public class AppBackgroundAwareHandler {
    private boolean paused;

    /** Resumes the handler after the app came back to the foreground. */
    public static void b(AppBackgroundAwareHandler handler) {
        handler.paused = false;
    }
}
