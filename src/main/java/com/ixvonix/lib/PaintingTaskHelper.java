/*
 * detach clears the screen only if it is the one given, so a stale screen's detach cannot untie a
 * newer screen.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.Nullable;

/** A helper tied to the painting screen while it runs; detach unties it from that screen. */
public class PaintingTaskHelper {
    /** The screen the helper is tied to. */
    @Nullable
    public Activity activity;

    public void detach(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
