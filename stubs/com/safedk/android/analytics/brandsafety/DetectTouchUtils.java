// Stand-in for SafeDK's touch hook (com.safedk.android.analytics.brandsafety.DetectTouchUtils).
// The app calls it before dispatching a touch and then dispatches the touch itself, so the hook
// adds nothing to the wrapped call.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

public final class DetectTouchUtils {
    private DetectTouchUtils() {
    }

    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
    }

    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    }
}
