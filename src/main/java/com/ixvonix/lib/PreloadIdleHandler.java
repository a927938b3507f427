/*
 * An idle-time callback that preloads the interstitial only if the dialog fragment is still
 * attached and its activity isn't finishing.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.MessageQueue;

import androidx.fragment.app.Fragment;

/**
 * Once the main thread is idle, loads the "continue" interstitial that opening a picture from the
 * task detail dialog shows, while the dialog is still attached. Runs once.
 */
public final class PreloadIdleHandler implements MessageQueue.IdleHandler {
    public final Activity activity;
    public final Fragment fragment;

    public PreloadIdleHandler(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final boolean queueIdle() {
        if (this.fragment.isAdded() && !this.activity.isFinishing()) {
            InterstitialPreloader.preload(this.activity, "continue");
        }
        // Returning false removes this handler from the queue after its first call, even when no
        // preload happened.
        return false;
    }
}
