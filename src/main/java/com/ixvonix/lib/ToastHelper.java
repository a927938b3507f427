/*
 * Wraps a Toast from ToastUtil, so callers hold a ToastHelper and call show(). All creation goes
 * through the static ToastFactory methods. The Companion, Factory and instance fields are one
 * object, which serves only to reach those statics.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * One toast made by the app ({@link ToastUtil} makes it), shown with show(). The makers are
 * reachable as Companion, Factory, instance and ToastFactory; the int fields are unused markers
 * that read as 0.
 */
public final class ToastHelper {
    public static final ToastFactory Companion = new ToastFactory();
    public static final ToastFactory Factory = Companion;
    public static final ToastFactory instance = Companion;

    public static final int STABLE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STYLE = 0;
    public static final int defaultStyle = 0;
    public static final int defaultValue = 0;
    public static final int toastFlag = 0;
    public static final int toastDuration = 0;

    /**
     * The wrapped toast already uses the application context that ToastUtil picks.
     */
    private final Toast toast;

    private ToastHelper(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    /** The toast's own view, or null where the system draws the text itself. */
    public View getView() {
        return toast.getView();
    }

    /** A toast of a string resource; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static ToastHelper makeText(Context context, int resId, int duration) {
        // Same as ToastFactory.makeText with a resource id.
        return ToastFactory.makeText(context, resId, duration);
    }

    public static final class ToastFactory {
        /**
         * Private, so Companion is the only instance.
         */
        private ToastFactory() {
        }

        public static ToastHelper makeText(Context context, int resId, int duration) {
            return new ToastHelper(ToastUtil.makeText(context, resId, duration));
        }

        /** A toast of a text; gravity 0 keeps the system's place, any other value is used as the gravity. */
        public static ToastHelper makeText(Context context, CharSequence text, int duration, int gravity) {
            // Example: Gravity.CENTER centres the toast, while another non-zero gravity sits 100
            // pixels off that edge, as ToastUtil sets it.
            return new ToastHelper(ToastUtil.makeText(context, text, duration, gravity));
        }
    }
}
