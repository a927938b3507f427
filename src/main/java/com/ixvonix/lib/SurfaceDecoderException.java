/*
 * Builds a decoder failure from an IllegalStateException and optional codec info, both handed to
 * the superclass; the surface may be null.
 */
package com.ixvonix.lib;

import android.view.Surface;

import androidx.annotation.Nullable;

public final class SurfaceDecoderException extends DecoderFailedException {
    public SurfaceDecoderException(IllegalStateException cause, @Nullable CodecInfo codecInfo, @Nullable Surface surface) {
        super(cause, codecInfo);
        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
