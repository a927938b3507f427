/*
 * A ViewModel with no state whose only member is a static formatting helper, callable without an
 * instance.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Formats a value between a prefix and an optional unit suffix.
 */
public final class LabelFormatViewModel extends ViewModel {
    @NotNull
    public static String formatLabel(float value, @NotNull String prefix, @NotNull String unit) {
        // A unit of length zero picks the two-slot pattern, so nothing is appended after the
        // value; any non-empty unit, even a single space, uses the three-slot pattern.
        boolean z = unit.length() > 0;
        if (z) {
            return StringFormatter.format(new Object[]{prefix, Float.valueOf(value), unit}, 3, "%s%s%s", "format(...)");
        }
        return StringFormatter.format(new Object[]{prefix, Float.valueOf(value)}, 2, "%s%s", "format(...)");
    }
}
