// Stand-in for Mintegral's log helper (com.mbridge.msdk.foundation.tools.af): writes a debug line.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class af {
    private af() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
