/*
 * Static helpers for ripple colors taken from a ColorStateList. One derives a ripple color for a
 * state by doubling its alpha. Another puts a transparent list in place of null and, on older API
 * levels, warns about a transparent default. A third tests whether a state set is both enabled and
 * active. The shared state arrays and the log tag are built once in the static initializer.
 */
package com.ixvonix.lib;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

/**
 * Restricted to the library group; every member is static, so callers never need an instance.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ColorStateListUtils {

    @VisibleForTesting
    public static final String TAG;

    public static final int[] STATE_PRESSED;
    public static final int[] STATE_ENABLED_PRESSED;
    public static final int[] STATE_SELECTED;
    public static final int[] STATE_SELECTED_PRESSED;

    static {
        // Attribute sets for selector lookups; ensureNonTransparent probes with
        // STATE_ENABLED_PRESSED.
        STATE_PRESSED = new int[]{android.R.attr.state_pressed};
        STATE_SELECTED_PRESSED =
                new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        STATE_SELECTED = new int[]{android.R.attr.state_selected};
        STATE_ENABLED_PRESSED =
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        // Log tag for the transparency warning in ensureNonTransparent.
        TAG = ColorStateListUtils.class.getSimpleName();
    }

    /**
     * Returns the list's color for the given state (transparent for a null list) with its alpha
     * doubled, capped at 255.
     */
    public static @ColorInt int getRippleColorForState(@Nullable ColorStateList colorStateList, int[] state) {
        // Zero is fully transparent black, so a null list yields 0 and the doubled alpha stays 0.
        int defaultRippleColor = 0;
        if (colorStateList != null) {
            defaultRippleColor = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        }
        // Only alpha changes: an alpha of 64 becomes 128, while 144 doubles to 288 and is capped
        // at 255.
        return ColorUtils.setAlphaComponent(defaultRippleColor, Math.min(Color.alpha(defaultRippleColor) * 2, 255));
    }

    /**
     * Never returns null: a null list becomes a single-color transparent list, and any other list
     * comes back as the same object.
     */
    @NonNull
    public static ColorStateList ensureNonTransparent(@Nullable ColorStateList colorStateList) {

        if (colorStateList != null) {
            // Applies on API 27 and below only: it warns when the default color has zero alpha but
            // the enabled-pressed color does not. The warning only logs, and the list is returned
            // either way.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(colorStateList.getDefaultColor()) == 0
                    && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations."
                );
            }
            return colorStateList;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    /**
     * True only when the array holds state_enabled and at least one of focused, pressed or
     * hovered, in any order. For example, {enabled, pressed} gives true, while {pressed} or an
     * empty array gives false.
     */
    public static boolean hasEnabledActiveState(@NonNull int[] states) {
        boolean enabled = false;
        boolean activeState = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                activeState = true;
            }
        }
        return enabled && activeState;
    }
}
