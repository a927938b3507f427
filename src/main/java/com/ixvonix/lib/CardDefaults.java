/*
 * Holds fixed styling values, computed once when the class loads: an unspecified label font size,
 * a 24 by 24 icon size, padding of 4, black at 20 percent alpha for overlays, and a circle shape
 * for corners.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.shape.RoundedCornerShape;

import org.jetbrains.annotations.NotNull;

public final class CardDefaults {
    public static final long labelFontSize;
    public static final long iconSize;
    public static final float padding;
    public static final long overlayColor;
    @NotNull
    public static final RoundedCornerShape cornerShape;

    static {
        float size = 24;
        float spacing = 4;
        padding = spacing;
        labelFontSize = ComposeValues.unspecifiedTextUnit();
        iconSize = ComposeValues.dpSize(size, size);
        overlayColor = ComposeValues.copyAlpha(ComposeValues.black(), 0.2f);
        cornerShape = ComposeValues.circleShape();
    }
}
