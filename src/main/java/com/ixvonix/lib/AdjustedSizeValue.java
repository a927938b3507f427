/*
 * Wraps another CornerSizeProvider and shifts its size by a fixed adjustment, clamped at zero. A
 * size of 10 with adjustment -4 gives 6, and with -14 gives 0.
 */
package com.ixvonix.lib;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Another corner size moved by a fixed amount, never below zero.
 */
public final class AdjustedSizeValue implements CornerSizeProvider {
    public final float adjustment;
    public final CornerSizeProvider other;

    public AdjustedSizeValue(float adjustment, @NonNull CornerSizeProvider other) {
        this.adjustment = adjustment;
        this.other = other;
    }

    @Override
    public final float getSize(@NonNull RectF rect) {
        return Math.max(0.0f, other.getSize(rect) + adjustment);
    }
}
