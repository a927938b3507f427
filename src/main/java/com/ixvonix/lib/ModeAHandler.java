/*
 * Runs a Runnable on the main thread: inline when the caller is already there, and otherwise
 * posted through one shared Handler on the main looper.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs list updates on the main thread: at once when called there, else posted to it, so an
 * observer's update lands in order with the other view work.
 */
public final class ModeAHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ModeAHandler() {
    }

    public static void execute(Runnable runnable) {
        // Inline work finishes before execute returns; posted work runs later, after any messages
        // already queued on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
