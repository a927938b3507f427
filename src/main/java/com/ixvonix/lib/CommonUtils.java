/*
 * Gathers small static helpers that other code calls by name: a string builder shortcut, Bundle
 * shortcuts, a thread starter and dialog window setup. The Bundle helpers pass straight to
 * BundleUtils. The window helpers set the background and the feature in a fixed order.
 */
package com.ixvonix.lib;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.Window;

/** Small shared helpers: text builders, event bundles, a started handler thread, dialog windows. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static Bundle bundleOf(String key, Object value) {
        return BundleUtils.bundleOf(key, value);
    }

    public static Bundle bundleOfString(String key, String value) {
        // Same as bundleOf, typed for String values.
        return bundleOf(key, value);
    }

    /** A handler thread of this name, already started. */
    public static HandlerThread startHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread is started before it is returned, so callers can take its Looper at once.
        thread.start();
        return thread;
    }

    /**
     * Sets a dialog's window background to the colour (0: transparent) and asks for the window
     * feature (1: Window.FEATURE_NO_TITLE).
     */
    public static void setupWindow(int backgroundColor, Window window, int feature) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        // requestFeature must run before the window's content is set, or Android throws, so call
        // this before the dialog shows its content.
        window.requestFeature(feature);
    }

    public static void setupDialogWindow(int backgroundColor, Window window, int feature) {
        // Same as setupWindow under another name.
        setupWindow(backgroundColor, window, feature);
    }
}
