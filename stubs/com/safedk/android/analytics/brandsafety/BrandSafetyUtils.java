// Stand-in for SafeDK's brand-safety hook (com.safedk.android.analytics.brandsafety.BrandSafetyUtils).
// The app calls it before starting an intent and then starts the intent itself, so the hook adds
// nothing to the wrapped call.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
