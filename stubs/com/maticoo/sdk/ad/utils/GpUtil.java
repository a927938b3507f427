// Stand-in for Maticoo's Google Play helper (com.maticoo.sdk.ad.utils.GpUtil): it holds the last
// value it is handed.
package com.maticoo.sdk.ad.utils;

import android.content.Context;

public final class GpUtil {
    public static String lastValue;

    private GpUtil() {
    }

    public static void b(Context context, String value) {
        lastValue = value;
    }
}
