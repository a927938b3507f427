/*
 * Static device queries that hold no state; the only stored value is the fallback install id that
 * DimensionUtils keeps in preferences.
 */
package com.ixvonix.lib;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

/** Facts about the device: its id, whether it is a tablet, whether it has memory to preload. */
public final class DeviceUtils {
    /** The device's SDK level. */
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private DeviceUtils() {
    }

    /** The device's Android id, or this install's own id where the device gives none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty Android id falls back to the install's UUID, so the result is never
        // empty.
        return id == null || id.isEmpty() ? DimensionUtils.getUuid(context) : id;
    }

    /** A tablet is a screen whose smallest width is at least 600 dp. */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Example: 411 dp gives false, while 600 dp or 800 dp gives true.
        return configuration.smallestScreenWidthDp >= 600;
    }

    /**
     * Same test as isTablet.
     */
    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }

    /** Preloading is skipped on low-memory devices. */
    public static boolean shouldPreload() {
        ActivityManager manager = (ActivityManager) AppContextProvider.get().getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the answer defaults to preloading.
        return manager == null || !manager.isLowRamDevice();
    }
}
