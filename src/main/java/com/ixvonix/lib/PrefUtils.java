/*
 * Wraps one preferences file per app, named after the package plus "_preferences". Many getter and
 * setter names lead to the same few calls. Each Context form resolves the file through
 * getSharedPreferences, and the key-only forms pass AppContextProvider's context to it. Writes use
 * apply, so the in-memory value changes at once and reaches disk later.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes the app's default shared preferences under the keys the callers give. The forms
 * without a Context use the application context.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // Prefers the application context so the preferences are not tied to a short-lived
        // context. A null application context falls back to the given one.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // This file name matches the one PreferenceManager's default preferences use, so both see
        // the same values.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs() {
        return getSharedPreferences(AppContextProvider.get());
    }

    public static SharedPreferences getPrefs() {
        return prefs();
    }

    public static SharedPreferences getPreferences() {
        return prefs();
    }

    /**
     * The preferences keep no strong reference to the listener, so the caller must hold it while
     * registered and unregister with the same object.
     */
    public static void registerListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getSharedPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

    public static boolean contains(Context context, String key) {
        return getSharedPreferences(context).contains(key);
    }

    /** The stored string under key, or null when none is stored. */
    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static void remove(Context context, String key) {
        // apply returns before the disk write finishes, but a read right after still sees the
        // removal.
        getSharedPreferences(context).edit().remove(key).apply();
    }

    public static void remove(String key) {
        remove(AppContextProvider.get(), key);
    }

    // Booleans

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // A key stored with another type makes this throw ClassCastException rather than return
        // defValue.
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(AppContextProvider.get(), key, defValue);
    }

    public static boolean getPreferenceB(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static boolean getGlobalBoolean(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(AppContextProvider.get(), key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void putPreferenceB(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    // Ints (value before key, as the callers pass them)

    public static int getInt(Context context, int defValue, String key) {
        // Value comes before key in every int method. getInt(ctx, 0, "k") returns 0 while "k" is
        // unset, and returns 5 after putInt(ctx, 5, "k").
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, int value, String key) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putGlobalInt(int value, String key) {
        putInt(value, key);
    }

    public static void putInt(int value, String key) {
        putInt(AppContextProvider.get(), value, key);
    }

    public static void saveInt(int value, String key) {
        putInt(value, key);
    }

    public static void savePref(Context context, int value, String key) {
        putInt(context, value, key);
    }

    public static void putPreference(Context context, int value, String key) {
        putInt(context, value, key);
    }

    // Longs

    public static long getLong(Context context, String key) {
        // A missing long reads as 0, the same as a stored 0.
        return getSharedPreferences(context).getLong(key, 0L);
    }

    public static void putLong(long value, Context context, String key) {
        getSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static void setPref(String key, long value) {
        putLong(value, AppContextProvider.get(), key);
    }

    // Strings (null when none is stored)

    public static String getString(Context context, String key) {
        // Returns null only when no value is stored under the key.
        return getSharedPreferences(context).getString(key, null);
    }

    public static String getString(String key) {
        return getString(AppContextProvider.get(), key);
    }

    public static String readString(Context context, String key) {
        return getString(context, key);
    }

    public static String getGlobalString(String key) {
        return getString(key);
    }

    public static void putString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        putString(AppContextProvider.get(), key, value);
    }

    public static void putGlobalString(String key, String value) {
        putString(key, value);
    }

    // String sets: a fresh, changeable copy (empty when none is stored)

    public static HashSet<String> getStringSet(Context context, String key) {
        Set<String> stored = getSharedPreferences(context).getStringSet(key, null);
        // The stored set must not be changed in place, so a copy is returned. Adding to the copy
        // stores nothing until putStringSet is called.
        return stored == null ? new HashSet<>() : new HashSet<>(stored);
    }

    public static HashSet<String> getStringSet(String key) {
        return getStringSet(AppContextProvider.get(), key);
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        // The value is copied so later changes to the caller's set don't touch the stored one. A
        // null value removes the key.
        getSharedPreferences(context).edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    public static void putStringSet(String key, Set<String> value) {
        putStringSet(AppContextProvider.get(), key, value);
    }

    public static HashSet<String> getGlobalStringSet(String key) {
        return getStringSet(key);
    }

    public static void putGlobalStringSet(String key, Set<String> value) {
        putStringSet(key, value);
    }
}
