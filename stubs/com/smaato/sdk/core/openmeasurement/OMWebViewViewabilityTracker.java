// Stand-in for com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.openmeasurement;

import android.webkit.WebView;

public class OMWebViewViewabilityTracker {
    private boolean started;

    /** Marks tracking started. */
    public static void a(OMWebViewViewabilityTracker tracker) {
        tracker.started = true;
    }

    /** No measurement here: registering a web view does nothing. */
    public static void b(WebView webView) {
    }
}
