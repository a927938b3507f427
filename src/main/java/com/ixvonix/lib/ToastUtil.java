/*
 * Creates toasts against the application context whenever one exists, so a toast does not hold on
 * to the caller's context. The extra static methods and the Maker class are aliases, and each ends
 * in one of the two makeText methods.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Makes the app's toasts (shown by the caller with show()). The same maker is reachable as
 * INSTANCE, Companion, factory and Maker; the int fields are unused markers that read as 0.
 */
public final class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();
    public static final ToastUtil Companion = INSTANCE;
    public static final ToastUtil factory = INSTANCE;
    public static final ToastUtil Factory = INSTANCE;

    public static final int STATE = 0;
    public static final int toastState = 0;
    public static final int INIT_TRIGGER = 0;
    public static final int FLAG = 0;
    public static final int FLAGS = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int mode = 0;
    public static final int DURATION = 0;

    /**
     * Private, so INSTANCE and its aliases are the only object.
     */
    private ToastUtil() {
    }

    /** A toast of a string resource; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static Toast makeText(Context context, int resId, int duration) {
        // Falls back to the given context when getApplicationContext returns null. An unknown
        // resId makes Toast.makeText throw Resources.NotFoundException.
        return Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, resId, duration);
    }

    /** A toast of a text; gravity 0 keeps the system's place, any other value is used as the gravity. */
    public static Toast makeText(Context context, CharSequence text, int duration, int gravity) {
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        if (gravity != 0) {
            // Example: Gravity.CENTER gets a y offset of 0, and Gravity.BOTTOM sits 100 pixels
            // above the bottom edge; the x offset is always 0.
            toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 100);
        }
        return toast;
    }

    /**
     * Alias of the text makeText.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration, int gravity) {
        return makeText(context, text, duration, gravity);
    }

    /**
     * Goes through makeTextFromRes to the resource makeText.
     */
    public static Toast fromResource(Context context, int resId, int duration) {
        return makeTextFromRes(context, resId, duration);
    }

    public static Toast makeTextFromRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    /**
     * Another alias of the text makeText, with the same arguments.
     */
    public static Toast fromText(Context context, CharSequence text, int duration, int gravity) {
        return makeText(context, text, duration, gravity);
    }

    /**
     * Holds one static make, which is the resource makeText under another name.
     */
    public static final class Maker {
        private Maker() {
        }

        public static Toast make(Context context, int resId, int duration) {
            return makeText(context, resId, duration);
        }
    }
}
