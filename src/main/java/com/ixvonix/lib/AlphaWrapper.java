/*
 * Wraps a CornerSizeProvider in an AdjustedSizeValue carrying alpha, except a
 * HeightScaleTransform, which is returned unchanged and not wrapped.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public final class AlphaWrapper {

    public final float alpha;

    public AlphaWrapper(float alpha) {
        this.alpha = alpha;
    }

    @NonNull
    public final CornerSizeProvider wrap(@NonNull CornerSizeProvider value) {
        if (value instanceof HeightScaleTransform) {
            return value;
        }
        return new AdjustedSizeValue(this.alpha, value);
    }
}
