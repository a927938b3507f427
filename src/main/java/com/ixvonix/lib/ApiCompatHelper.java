/*
 * Wraps two platform setters in static methods, the audio capture policy on an attributes builder
 * and the magnifier zoom, passing each argument unchanged.
 */
package com.ixvonix.lib;

import android.media.AudioAttributes;
import android.widget.Magnifier;

public final class ApiCompatHelper {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void setZoom(Magnifier magnifier, float f) {
        magnifier.setZoom(f);
    }
}
