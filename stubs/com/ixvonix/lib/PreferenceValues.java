// Stand-in for the push SDK's typed preference reader (compiled into the app under this name).
package com.ixvonix.lib;

import android.content.SharedPreferences;

public final class PreferenceValues {
    private PreferenceValues() {
    }

    /** The value stored under key read as the given type, or the default when there is none. */
    public static Object read(String key, Object defaultValue, Class<?> type, SharedPreferences preferences) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        if (type == String.class) {
            return preferences.getString(key, (String) defaultValue);
        } else if (type == Integer.class) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (type == Long.class) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (type == Boolean.class) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (type == Float.class) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        return preferences.getAll().get(key);
    }
}
