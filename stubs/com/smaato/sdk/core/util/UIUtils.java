// Stand-in for com.smaato.sdk.core.util.UIUtils of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.util;

import android.graphics.Point;
import android.util.DisplayMetrics;

public final class UIUtils {
    private UIUtils() {
    }

    /** The screen size in dp held by the display metrics. */
    public static Object a(DisplayMetrics metrics) {
        return new Point(Math.round(metrics.widthPixels / metrics.density), Math.round(metrics.heightPixels / metrics.density));
    }
}
