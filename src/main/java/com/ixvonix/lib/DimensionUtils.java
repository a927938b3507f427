/*
 * Static helpers with no shared state apart from the install id kept in preferences. dpToPx and
 * its aliases convert units with the system display metrics. getUuid creates and stores the
 * install id on first use, and DeviceUtils and getUserKey reuse it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;

import java.util.UUID;

/**
 * Display-unit conversions with the system display metrics, the install's own id, and a short
 * vibration.
 */
public final class DimensionUtils {
    private static final String PREF_UUID = "prefInstallUuid";

    private DimensionUtils() {
    }

    /** Pixels for the given density-independent pixels on this display. */
    public static float dpToPx(float dp) {
        // Uses the system resources' metrics rather than a context's. Example: at density 2.0, 16
        // dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    /** A step of an action chain run with a context: nothing to do here, so the chain goes on. */
    public static void handleAction(Context context, ActionChain.Callback callback) {
        // Proceeds at once with no work, so the chain never waits on this step.
        callback.proceed();
    }

    public static float getDp(float dp) {
        return dpToPx(dp);
    }

    /** A random id made once for this install and kept in the preferences. */
    public static synchronized String getUuid(Context context) {
        // The method is synchronized so two first calls cannot each create and save a different
        // id. An empty stored value counts as missing.
        String uuid = PrefUtils.getString(context, PREF_UUID);
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PrefUtils.putString(context, PREF_UUID, uuid);
        }
        return uuid;
    }

    /** The key the server knows this user by: the install's id. */
    public static String getUserKey(Context context) {
        return getUuid(context);
    }

    /** One short vibration, where the device has a vibrator. */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            // API 26 and up takes a VibrationEffect, while older versions use the millisecond
            // overload; both vibrate for 60 ms.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(60L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(60L);
            }
        } catch (SecurityException ignored) {
            // No VIBRATE permission: nothing to do.
        }
    }
}
