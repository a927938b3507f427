/*
 * Wraps a Material CornerSize and adds a fixed offset to the size it computes, clamping the result
 * at zero. Nested wrappers are merged in the constructor, so an instance never wraps another
 * OffsetCornerSize, and equality and hashing work on that flat form.
 */
package com.ixvonix.lib;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCornerSize implements CornerSize {

    public final CornerSize cornerSize;
    public final float offset;

    public OffsetCornerSize(float offset, @NonNull CornerSize cornerSize) {
        // Flattens chains by summing offsets. Trace: new OffsetCornerSize(2, new
        // OffsetCornerSize(3, base)) stores base with offset 5.
        while (cornerSize instanceof OffsetCornerSize) {
            offset += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(@NonNull RectF bounds) {
        // Negative offsets cannot give a negative corner. Trace: base size 4 with offset -6 gives
        // max(0, -2), which is 0.
        return Math.max(0f, cornerSize.getCornerSize(bounds) + offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize other = (OffsetCornerSize) obj;
        // Two wrappers built from the same base and the same total offset compare equal, however
        // they were nested.
        return cornerSize.equals(other.cornerSize) && offset == other.offset;
    }

    @Override
    public final int hashCode() {
        // The float offset is boxed into the array, so hashing follows the base size and the
        // summed offset together.
        return Arrays.hashCode(new Object[]{cornerSize, offset});
    }
}
