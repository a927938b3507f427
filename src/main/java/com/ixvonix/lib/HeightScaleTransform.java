/*
 * Corner size provider whose size follows the rectangle's height. Equality and hashing depend on
 * the scale alone, so providers with the same scale compare equal.
 */
package com.ixvonix.lib;

import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import java.util.Arrays;

public final class HeightScaleTransform implements CornerSizeProvider {
    public final float scale;

    public HeightScaleTransform(@FloatRange float scale) {
        this.scale = scale;
    }

    @Override
    public final float getSize(@NonNull RectF rect) {
        // Example: a scale of 0.5 on a rectangle 40 tall gives 20, and the width is ignored.
        return rect.height() * this.scale;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightScaleTransform)) {
            return false;
        }
        if (this.scale != ((HeightScaleTransform) obj).scale) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.scale)});
    }
}
