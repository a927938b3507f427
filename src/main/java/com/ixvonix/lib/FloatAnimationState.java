/*
 * Base for indicators whose drawing reads a fixed-size float array; notifyValuesChanged turns each
 * array update into a redraw request.
 */
package com.ixvonix.lib;

/**
 * An indicator drawn from an array of animated values: each animator writes its slot, then asks
 * for a redraw.
 */
public abstract class FloatAnimationState extends BaseIndicator {
    public float[] values;

    /**
     * count fixes the array length, so every slot an animator writes must be below it.
     */
    public FloatAnimationState(int count) {
        this.values = new float[count];
    }

    public final void notifyValuesChanged() {
        invalidateSelf();
    }
}
