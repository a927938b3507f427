/*
 * Every entry point ends in bundleOf, which picks the Bundle setter from the runtime type of the
 * value.
 */
package com.ixvonix.lib;

import android.os.Bundle;

/** A bundle holding one key and value (as an int, long, boolean or text, by the value's type). */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle bundleOf(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value == null) {
            // A null value is stored as a null string, so the key is still present.
            bundle.putString(key, null);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else {
            bundle.putString(key, value.toString());
        }
        return bundle;
    }

    public static Bundle create(String key, Object value) {
        return bundleOf(key, value);
    }

    public static Bundle single(String key, Object value) {
        return bundleOf(key, value);
    }

    public static Bundle of(String key, Object value) {
        return bundleOf(key, value);
    }
}
