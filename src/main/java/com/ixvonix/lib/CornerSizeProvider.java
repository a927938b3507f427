/*
 * Lets a shape work out its corner size from the bounds it is drawn in.
 */
package com.ixvonix.lib;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Gives the size of a shape's corner for the rectangle it is drawn in.
 */
public interface CornerSizeProvider {
    float getSize(@NonNull RectF rect);
}
