/*
 * Every context check funnels into isAlive(Context), and the other context methods return its
 * result unchanged. The fragment checks test the fragment's own state before asking about its
 * activity.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Checks made before touching a view, dialog or image load: whether the activity behind a context
 * is still alive (not finishing, not destroyed), and two plain comparisons.
 */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    /**
     * False for a null context and for an activity (or a context wrapping one) that is finishing or
     * destroyed; true for any other context, such as the application.
     */
    public static boolean isAlive(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        // Unwraps wrappers such as a ContextThemeWrapper until an Activity turns up or a context
        // that wraps nothing further. The application, a wrapper over a non-wrapper base, ends the
        // loop and is reported alive.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            // Stops on a null base or on a wrapper that returns itself, which would otherwise loop
            // forever.
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** A fragment is alive while it is added to a live activity. */
    public static boolean isAlive(Fragment fragment) {
        return isFragmentAlive(fragment);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        // isAdded is tested first, so a fragment that is not added gives false before its activity
        // is looked at. A null activity also gives false.
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isAlive(fragment.getActivity());
    }

    public static boolean isValid(Context context) {
        return isAlive(context);
    }

    public static boolean isValidContext(Context context) {
        return isAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return isAlive(context);
    }

    public static boolean isContextAlive(Context context) {
        return isAlive(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isAlive(context);
    }

    public static boolean isUsable(Context context) {
        return isAlive(context);
    }

    public static boolean isActive(Context context) {
        return isAlive(context);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /**
     * Like a comparator, returns a negative number, zero or a positive number. Long.compare avoids
     * the overflow a subtraction would hit, as with Long.MIN_VALUE minus 1.
     */
    public static int compareValues(long a, long b) {
        return Long.compare(a, b);
    }
}
