// Stand-in for com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker of the Smaato SDK: a plain local replacement with only the members the app calls.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

public class OMImageViewabilityTracker {
    /** No measurement here: registering a view does nothing. */
    public static void a(View view) {
    }
}
